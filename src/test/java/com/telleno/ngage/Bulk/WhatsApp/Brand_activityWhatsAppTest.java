/*
 * A Robolectric test sends one WhatsApp message through the gateway. It takes the number from the
 * contact picker and attaches an image through a gallery pick and a UCrop crop, supplying both
 * results itself. It then checks the record the stub logged for the message. The screen opens
 * twice: first fresh, to fetch the package and start the picker, then from the picker's started
 * intent, which carries the chosen number. Send shows a progress dialog that must be gone once the
 * success toast appears.
 */
package com.telleno.ngage.Bulk.WhatsApp;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Bulk.SMS.ContactActivity;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityWhatsAppTest {

    @Test
    public void numberFromContactsAndCroppedImageAreSentThroughTheGateway() throws Exception {
        TestSupport.registerClient("9811100023", true);
        TestSupport.contacts("Ravi", "+91 99887 76655");
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());

        // Opened from home's direct WhatsApp card; the screen fetches the package itself.
        Brand_activityWhatsApp first = Robolectric.buildActivity(Brand_activityWhatsApp.class).setup().get();
        // The screen fetches the package asynchronously; waiting for gateway_instance makes sure
        // it is stored before the number field is touched.
        idleUntil(() -> session.get("gateway_instance") != null);
        EditText number = first.findViewById(R.id.whatsapp_no);
        // A touch released at the field's right edge (x equals its width) starts the contact
        // picker with search set to "mobile".
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getWidth(), 1, 0));
        Intent pick = shadowOf(first).getNextStartedActivity();
        assertEquals("mobile", pick.getStringExtra("search"));

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        RecyclerView rows = contacts.findViewById(R.id.contactsRecycler);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Ticks the only contact before pressing Done.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((Toolbar) contacts.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);

        Brand_activityWhatsApp activity = Robolectric.buildActivity(Brand_activityWhatsApp.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        // The picked number arrives normalised: "+91 99887 76655" becomes "+919988776655".
        assertEquals("+919988776655", ((EditText) activity.findViewById(R.id.whatsapp_no)).getText().toString());
        ((EditText) activity.findViewById(R.id.message_input)).setText("Offer ends today");

        // Gallery pick, then the square crop; the test plays both other apps.
        activity.findViewById(R.id.attach_btn).performClick();
        ShadowActivity screen = shadowOf(activity);
        // Answers the gallery pick with a content URI. The screen then starts UCrop, whose request
        // code is checked next.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Writes a 40x40 JPEG to the cache and returns its file URI under UCrop.EXTRA_OUTPUT_URI,
        // as a real crop would.
        File cropped = new File(activity.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The "Server Connected!" toast marks the end of the screen's handling of the cropped
        // image, and send is pressed only after it.
        idleUntil(() -> "Server Connected!".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.send).performClick();
        // The progress dialog must be showing as soon as send is pressed, before the reply
        // arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> "Message Sent Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The stub logs each message under "sent"; the last entry belongs to this send.
        JSONArray sent = new JSONObject(stub("/stub/sent", null)).getJSONArray("sent");
        JSONObject last = sent.getJSONObject(sent.length() - 1);
        assertEquals("vendor.example/gateway/whatsapp_bulk_api", last.getString("gateway"));
        assertEquals("+919988776655", last.getString("to"));
        assertEquals("Offer ends today", last.getString("text"));
        String media = last.getString("media");
        assertTrue(media, media.startsWith("https://media-upload.example/files/up/"));
        // Stripping the scheme and host turns the media URL into a stub path, and the stub must
        // actually hold that uploaded file.
        assertTrue(!stub(media.replaceFirst("https://[^/]+", ""), null).startsWith("no such file"));
    }
}
