/*
 * A Robolectric test runs the mini-web screen against the stub for one signed-in client. It first
 * seeds one poster, one video and one product for that client. It then adds a video, a poster and
 * a product through the UI, copies links, replaces a product image and deletes one item of each
 * kind. After every change the server accepts, the screen finishes and starts itself again.
 * reopened follows that restart and waits for the expected list sizes, so every step depends on
 * the counts left by the step before it. Server state is also read back directly through
 * TestSupport.stub requests.
 */
package com.telleno.ngage;

import static com.telleno.ngage.TestSupport.cropped;
import static com.telleno.ngage.TestSupport.galleryImage;
import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.pick;
import static com.telleno.ngage.TestSupport.signIn;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityWebPostersTest {

    /** Opens the screen as the home card does; waits for the three lists the server holds. */
    static Brand_activityWebPosters open(Intent intent, int posters, int videos, int products) {
        // The three lists fill from the server asynchronously, so the helper polls until all three
        // adapters report the expected sizes at the same time.
        Brand_activityWebPosters screen = Robolectric.buildActivity(Brand_activityWebPosters.class, intent).setup().get();
        idleUntil(() -> count(screen, R.id.postersView) == posters && count(screen, R.id.videosView) == videos
                && count(screen, R.id.productsView) == products);
        return screen;
    }

    /** After a change the server took, the screen starts itself again with fresh lists. */
    static Brand_activityWebPosters reopened(Brand_activityWebPosters screen, int posters, int videos, int products) {
        // The old screen finishes first; the new one is then built from the intent it started, so
        // it opens with lists freshly loaded.
        idleUntil(screen::isFinishing);
        return open(shadowOf(screen).getNextStartedActivity(), posters, videos, products);
    }

    static int count(Brand_activityWebPosters screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    static View row(Brand_activityWebPosters screen, int list, int position, int child) {
        RecyclerView view = screen.findViewById(list);
        // Idling 100 ms allows a layout pass. findViewHolderForAdapterPosition returns null for
        // rows that have not been laid out yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a layout pass
        return view.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    static void yes() {
        // Confirms the latest alert dialog by pressing its positive button; every upload and
        // delete below waits on this.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void postersVideosAndProductsAreListedAddedReplacedCopiedAndRemoved() throws Exception {
        // signIn returns the email, which serves as the account identifier in every request below.
        String email = signIn("trial_version");
        Context app = RuntimeEnvironment.getApplication();
        // The image bytes are Base64-encoded so they can go in a form field. Uri.encode below
        // escapes the '+', '/' and '=' characters that Base64 output can contain.
        String image = Base64.encodeToString(Files.readAllBytes(Path.of(galleryImage(app, 0xe53935).getPath())), Base64.DEFAULT);
        // What the server already holds for this client.
        stub("/miniweb/posters.php", "account_uid=" + email + "&required_data=add_video&video_url=https://youtu.be/aaaaaaaaaaa");
        stub("/miniweb/posters.php", "account_uid=" + email + "&required_data=add_poster&poster=" + Uri.encode(image));
        stub("/miniweb/products.php", "account_id=" + email + "&required_data=add_product&product=" + Uri.encode(image));
        // Each list starts with one item, so the screen is opened expecting counts of 1, 1 and 1.
        Brand_activityWebPosters screen = open(new Intent(app, Brand_activityWebPosters.class), 1, 1, 1);

        screen.findViewById(R.id.addVideoBtn).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.attachment_url)).setText(" https://youtu.be/bbbbbbbbbbb ");
        ShadowDialog.getLatestDialog().findViewById(R.id.addBtn).performClick();
        // Adding the video raises only the video count, giving 1, 2, 1.
        screen = reopened(screen, 1, 2, 1);

        screen.findViewById(R.id.addPosterBtn).performClick();
        AlertDialog upload = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the poster preview starts a gallery pick. pick answers it, and cropped then
        // answers the crop with the poster URI.
        upload.findViewById(R.id.poster).performClick();
        Uri poster = galleryImage(app, 0x10b981);
        cropped(screen, pick(screen, galleryImage(app, 0x10b981)), poster);
        // The Fresco controller's toString includes the URI it loads, so finding "uri=<poster>,"
        // shows the preview displays the cropped image.
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) upload.findViewById(R.id.poster)).getController().toString().contains("uri=" + poster + ","));
        upload.findViewById(R.id.upload).performClick();
        yes();
        screen = reopened(screen, 2, 2, 1);

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(View.GONE, screen.findViewById(R.id.posters_tab).getVisibility());
        screen.findViewById(R.id.product).performClick();
        cropped(screen, pick(screen, galleryImage(app, 0x6a1b9a)), galleryImage(app, 0x6a1b9a));
        screen.findViewById(R.id.uploadProductBtn).performClick();
        yes();
        screen = reopened(screen, 2, 2, 2);

        // Copy links: the second video is the one added above; replace the first product, then remove one of each.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Video row 1 is the one added above, so copying it puts the trimmed URL on the clipboard.
        row(screen, R.id.videosView, 1, R.id.copyPath).performClick();
        assertEquals("https://youtu.be/bbbbbbbbbbb", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        row(screen, R.id.productsView, 0, R.id.copyPath).performClick();
        String product = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied product link must appear in quotes in the server's product list, which means
        // it matches one whole stored value.
        String products = stub("/miniweb/products.php", "account_id=" + email + "&required_data=get_products");
        assertTrue(products, products.contains("\"" + product + "\""));
        // Long-pressing a product logo starts a replace through pick and crop. The count stays at
        // 2, but the old link leaves the server's list.
        row(screen, R.id.productsView, 0, R.id.productLogo).performLongClick();
        cropped(screen, pick(screen, galleryImage(app, 0xff8f00)), galleryImage(app, 0xff8f00));
        screen = reopened(screen, 2, 2, 2);
        products = stub("/miniweb/products.php", "account_id=" + email + "&required_data=get_products");
        assertTrue(products, !products.contains("\"" + product + "\""));

        row(screen, R.id.postersView, 0, R.id.copyPath).performClick();
        String poster0 = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Deleting asks for confirmation, then the screen restarts with one poster fewer: 1, 2, 2.
        row(screen, R.id.postersView, 0, R.id.deletePoster).performClick();
        yes();
        screen = reopened(screen, 1, 2, 2);
        assertTrue(!stub("/miniweb/posters.php", "account_uid=" + email + "&required_data=posters").contains(poster0));
        row(screen, R.id.videosView, 0, R.id.deleteVideo).performClick();
        yes();
        screen = reopened(screen, 1, 1, 2);
        // Video row 0 is the seeded video, so its id must no longer appear in the server's video
        // list.
        assertTrue(!stub("/miniweb/posters.php", "account_uid=" + email + "&required_data=videos").contains("aaaaaaaaaaa"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        row(screen, R.id.productsView, 0, R.id.deleteProduct).performClick();
        yes();
        // Removing the last remaining product extra leaves 1, 1, 1; the returned screen is not
        // needed after this.
        reopened(screen, 1, 1, 1);
    }
}
