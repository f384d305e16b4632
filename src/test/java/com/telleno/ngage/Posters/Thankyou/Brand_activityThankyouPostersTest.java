/*
 * Covers the thank-you and CRM poster screens, then the footer that all seven poster screens
 * share. The first test checks that the lone CRM poster previews itself, previews the second
 * thank-you poster, and flips between the two footer layouts with the slide arrows. It then shares
 * the poster and decodes the shared file to compare its size with the poster container. The second
 * test builds each poster screen in turn and requires both footer layouts to show the same client
 * fields from PosterClient's session.
 */
package com.telleno.ngage.Posters.Thankyou;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static com.telleno.ngage.TestSupport.imageUri;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telleno.ngage.Posters.Anniversary.Brand_activityAnniversaryPosters;
import com.telleno.ngage.Posters.Birthday.Brand_activityBirthdayPosters;
import com.telleno.ngage.Posters.Brand_activityFestivals;
import com.telleno.ngage.Posters.CRM.BrandActivity_CRMPosters;
import com.telleno.ngage.Posters.Congratulations.Brand_activityCongratulations;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Posters.PosterClient;
import com.telleno.ngage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** Thank-you and CRM posters listed and previewed; the client's footer, its two styles, and share. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activityThankyouPostersTest {

    /**
     * Must equal the client_logo value that PosterClient saves, since the footer logo URI is
     * compared with it directly.
     */
    private static final String LOGO = "https://vendor.example/miniweb/brandsms_profile/asha@example.com_.jpg";

    @Before
    public void signIn() {
        PosterClient.signIn();
    }

    /**
     * Returns a TextView's text as a plain String; a view of any other type fails the cast.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPreviewsSwitchesFootersAndSharesThePoster() throws Exception {
        Activity crm = Robolectric.buildActivity(BrandActivity_CRMPosters.class).setup().get();
        RecyclerView crmGrid = crm.findViewById(R.id.postersView);
        idleUntil(() -> crmGrid.getAdapter().getItemCount() == 1);
        // With a single CRM poster, the preview shows it without any tap.
        assertEquals(seedPixel("posters/crm-posters/1.png"), shownPixel(crm.findViewById(R.id.greeting_poster_imageview)));

        Activity screen = Robolectric.buildActivity(Brand_activityThankyouPosters.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.postersView);
        // The wait covers both the count and a laid-out second holder, so the click never targets
        // a holder that is not there yet.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(seedPixel("posters/thankyou-posters/2.png"), shownPixel(screen.findViewById(R.id.greeting_poster_imageview)));

        View footer = screen.findViewById(R.id.footer_layout), footer2 = screen.findViewById(R.id.footer_layout2);
        // slide_right hides the first footer and shows the second, and slide_left restores the
        // first, so in this flow only one of the two is visible at a time.
        screen.findViewById(R.id.slide_right).performClick();
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(View.VISIBLE, footer2.getVisibility());
        // The second layout has its own name field, filled from the same session.
        assertEquals("Asha Rao", text(screen, R.id.footer_name1));
        screen.findViewById(R.id.slide_left).performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.GONE, footer2.getVisibility());

        screen.findViewById(R.id.share_greeting).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share goes through a chooser, so the ACTION_SEND intent sits nested under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream comes from a content provider with this authority and is opened through the
        // content resolver, as a receiving app would open it.
        assertEquals("com.karumi.dexter.fileprovider", poster.getAuthority());
        try (InputStream in = screen.getContentResolver().openInputStream(poster)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            View container = screen.findViewById(R.id.greeting_poster_container);
            // The shared bitmap must match the container's pixel size exactly, so the whole poster
            // container is what gets captured.
            assertEquals(container.getWidth() + "x" + container.getHeight(), shared.getWidth() + "x" + shared.getHeight());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.slide_right).getVisibility());
    }

    @Test
    public void everyPosterScreenShowsTheClientsFooter() {
        for (Class<? extends Activity> kind : java.util.List.of(Brand_activityDailyPosters.class, Brand_activityFestivals.class,
                Brand_activityBirthdayPosters.class, Brand_activityAnniversaryPosters.class, Brand_activityCongratulations.class,
                Brand_activityThankyouPosters.class, BrandActivity_CRMPosters.class)) {
            Activity screen = Robolectric.buildActivity(kind).setup().get();
            // The five fields are joined with "|", so one assertion reports every field that
            // differs.
            String shown = text(screen, R.id.footer_name) + "|" + text(screen, R.id.footer_designation) + "|" + text(screen, R.id.footer_contact)
                    + "|" + text(screen, R.id.footer_whatsapp) + "|" + imageUri(screen.findViewById(R.id.footer_logo));
            String shown2 = text(screen, R.id.footer_name1) + "|" + text(screen, R.id.footer_designation1) + "|" + text(screen, R.id.footer_contact1)
                    + "|" + text(screen, R.id.footer_whatsapp1) + "|" + imageUri(screen.findViewById(R.id.footer_logo1));
            String expected = "Asha Rao|Insurance Advisor|9876543210|9123456780|" + LOGO;
            // The screen class's simple name is the failure message, so a failure names the screen
            // that showed the wrong footer.
            assertEquals(kind.getSimpleName(), expected, shown);
            assertEquals(kind.getSimpleName(), expected, shown2);
        }
    }
}
