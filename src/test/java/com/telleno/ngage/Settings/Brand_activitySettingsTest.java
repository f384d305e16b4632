/*
 * Tests the auto-reply settings screen by acting on one instance and then opening a fresh one, so
 * every check on the second instance proves the state was saved and reloaded. The first test
 * covers the switches, the saved texts, the greeting spinner and the footer link; the greeting and
 * footer rewrite the SMS texts but not the WhatsApp one. The second test drives picking, cropping
 * and uploading an attachment. The third picks from saved Chats messages and checks that back
 * closes the panel. Glide is torn down after each test.
 */
package com.telleno.ngage.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The auto-reply settings screen. */
@RunWith(RobolectricTestRunner.class)
public class Brand_activitySettingsTest {
    /**
     * Built on the shared application, so this object reads and writes the same store the screen
     * saves to.
     */
    private final Smorix session = new Smorix(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down keeps one test's image loads
        // from reaching the next.
        Glide.tearDown();
    }

    private static Activity open() {
        return Robolectric.buildActivity(Brand_activitySettings.class).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static boolean on(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAndTextsAreShownAgainAndWishesAndFooterChangeTheTexts() {
        // Both WhatsApp packages are installed before the screen opens; the whatsapp_2 choice is
        // clicked later and must stay checked.
        for (String app : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // Seeds the sending option, so the reopened screen is expected to show the SMS option
        // checked.
        session.save("SETTINGS@sending_options", "sms"); // as BrandSMS_AccessibilityService saves it on connect
        Activity screen = open();
        int[] switches = {R.id.brand_sms_service_enable_btn, R.id.repeat_mode_enable_btn, R.id.add_mini_website_link_btn,
                R.id.sms_incoming_call_btn, R.id.wa_missed_call_btn};
        // Each switch starts off, so one click turns it on. The reopened screen must show all five
        // on, and the outgoing-call switch, which is never clicked, off.
        for (int id : switches) screen.findViewById(id).performClick();
        screen.findViewById(R.id.whatsapp_2).performClick();
        ((EditText) screen.findViewById(R.id.sms_incoming_inputBox)).setText("Thanks for calling");
        screen.findViewById(R.id.sms_incoming_save).performClick();
        ((EditText) screen.findViewById(R.id.wa_missed_inputBox)).setText("Sorry I missed you");
        screen.findViewById(R.id.wa_missed_save).performClick();

        Activity again = open();
        for (int id : switches) assertTrue(on(again, id));
        assertFalse(on(again, R.id.sms_outgoing_call_btn));
        assertTrue(on(again, R.id.whatsapp_2));
        assertTrue(on(again, R.id.sending_opt_sms));
        assertEquals("Thanks for calling", text(again, R.id.sms_incoming_inputBox));
        assertEquals("Sorry I missed you", text(again, R.id.wa_missed_inputBox));
        // Saving the incoming text also marks incoming SMS settings as enabled in the session.
        assertEquals("enabled", session.get("SETTINGS@incoming_sms_settings"));

        ((TabLayout) again.findViewById(R.id.settings_tab_layout)).getTabAt(1).select();
        Spinner wishes = again.findViewById(R.id.sms_wishesSelector);
        // Choosing a greeting writes it into the missed-call box. Choosing another replaces the
        // first rather than adding to it, as the Hi check shows.
        wishes.setSelection(1); // Hello
        TestSupport.idleUntil(() -> text(again, R.id.sms_missed_inputBox).equals("Hello"));
        wishes.setSelection(2); // Hi, in place of Hello
        TestSupport.idleUntil(() -> text(again, R.id.sms_missed_inputBox).equals("Hi"));
        ((EditText) again.findViewById(R.id.sms_footer_link)).setText("https://shop.example");
        // Submitting the footer rebuilds the SMS texts. Incoming becomes greeting, space, saved
        // text, newline, link, which gives "Hi Thanks for calling" and then the link. Outgoing has
        // no saved text and becomes greeting, newline, link. The WhatsApp missed-call text stays
        // as saved.
        again.findViewById(R.id.sms_footerSubmit).performClick();
        assertEquals("Hi Thanks for calling\nhttps://shop.example", text(again, R.id.sms_incoming_inputBox));
        assertEquals("Hi\nhttps://shop.example", text(again, R.id.sms_outgoing_inputBox));
        assertEquals("Sorry I missed you", text(again, R.id.wa_missed_inputBox));
    }

    @Test
    public void whatsAppAttachmentIsCroppedUploadedAndKeptForItsCallType() throws Exception {
        // The upload needs a client e-mail in the session.
        session.save("client_email", "asha@shop.example");
        Activity screen = open();
        screen.findViewById(R.id.incoming_attachment).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with a real JPEG makes the screen start uCrop, whose answer then
        // carries the cropped file.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(jpeg(screen, "picked.jpg")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, jpeg(screen, "cropped.jpg")));

        // The upload finishes asynchronously, so the test polls for the saved URL. The URL is kept
        // under the incoming key only, and a folder id is stored as well.
        TestSupport.idleUntil(() -> session.get("whatsapp_incoming") != null);
        assertTrue(session.get("whatsapp_incoming"), session.get("whatsapp_incoming").startsWith("https://api.example/files/"));
        assertNull(session.get("whatsapp_missed"));
        assertTrue(session.get("whatsapp_folder_id") != null);
    }

    private static Uri jpeg(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        // A 40x40 all-black image written with ImageIO, which is enough for the app to decode and
        // crop.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Uri.fromFile(file);
    }

    @Test
    public void randomMessagesArePickedFromTheSavedOnes() {
        Chats chats = new Chats(RuntimeEnvironment.getApplication());
        // Two saved messages, each a header and a text. Ticking the second one's checkbox marks
        // it, so GetRandomMessages returns only that row, with the text in column 2.
        chats.AddOther_Chats("Offer", "Ten percent off this week");
        chats.AddOther_Chats("Visit", "Visit our shop");
        Activity screen = open();
        screen.findViewById(R.id.random_whatsapp_message_btn).performClick();
        RecyclerView saved = screen.findViewById(R.id.messages_view);
        TestSupport.idleUntil(() -> saved.getAdapter() != null && saved.getChildCount() == 2);
        saved.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();

        Cursor random = chats.GetRandomMessages();
        assertTrue(random.moveToFirst());
        assertEquals("Visit our shop", random.getString(2));
        assertEquals(1, random.getCount());
        // While the messages panel is open, back hides the panel and shows the settings content
        // again.
        screen.onBackPressed(); // closes the panel, not the screen
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_content).getVisibility());
        TabLayout tabs = screen.findViewById(R.id.settings_tab_layout);
        // Switching tabs away and back refreshes the random-message grid. It then shows the single
        // marked message, with its header prefixed by #.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        RecyclerView grid = screen.findViewById(R.id.random_messages_view);
        TestSupport.idleUntil(() -> grid.getChildCount() == 1);
        assertEquals("#Visit", ((TextView) grid.getChildAt(0).findViewById(R.id.header)).getText().toString());
    }
}
