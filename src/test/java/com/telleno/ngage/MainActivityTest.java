/*
 * Tests the home screen and its gates, starting from session keys written straight into Smorix.
 * trialClient sets up a trial session, and "client_details" set to "exist" skips the details form;
 * trialDetailsFormSendsDivisionBranchAndEnablesMenu leaves that key unset on purpose. started()
 * consumes one started intent per call, so every click is followed by exactly one read, in order.
 * Network-backed parts (posters, divisions, the dealer lookup) finish asynchronously, and
 * idleUntil waits for them. One test swaps the global HTTPS socket factory to simulate a failing
 * server and restores it in a finally block. The locale test does the same with the default
 * Locale.
 */
package com.telleno.ngage;

import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.seedPixel;
import static com.telleno.ngage.TestSupport.shownPixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.telleno.ngage.Bulk.WhatsApp.Brand_activityChatbot;
import com.telleno.ngage.Bulk.WhatsApp.Brand_activityWhatsApp;
import com.telleno.ngage.Bulk_WhatsApp.BulkWhatsAppActivity;
import com.telleno.ngage.History.CallLogActivity;
import com.telleno.ngage.History.SMSHistory;
import com.telleno.ngage.Posters.Brand_activityFestivals;
import com.telleno.ngage.Posters.Brand_activityMarketingPosters;
import com.telleno.ngage.Posters.DailyPosters.Brand_activityDailyPosters;
import com.telleno.ngage.Profile.Brand_activityDealerInfo;
import com.telleno.ngage.Profile.Brand_activityLicense;
import com.telleno.ngage.Profile.Brand_activityProfile;
import com.telleno.ngage.Receivers.BrandSMS_BroadcastNotifyer;
import com.telleno.ngage.Reminder.Brand_activityReminder;
import com.telleno.ngage.Settings.BlockedContacts.BlockContactsActivity;
import com.telleno.ngage.Settings.Brand_activitySettings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.Util.LocaleHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home's cards, drawer, daily posters, language, promo notification; the trial details form; the expiry gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A week ahead, so CheckUserExpiry returns false. The last test shows that even the next day
     * is still valid.
     */
    private static final String FUTURE = LocalDate.now().plusDays(7).toString();

    @After
    public void tearDown() {
        // Releases Glide's shared state after each test, so later tests start with fresh image
        // loading.
        Glide.tearDown();
    }

    /** The session keys registration (Brand_activity200) saves for a trial client. */
    private static Smorix trialClient(String email, String mobile, String validity) {
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        session.save("client_id", email);
        session.save("client_email", email);
        session.save("client_mobile", mobile);
        session.save("client_mode", "trial_version");
        session.save("client_session", LocalDate.now().toString());
        session.save("client_status", "active");
        session.save("client_validity", validity);
        return session;
    }

    /**
     * Builds MainActivity through create, start and resume, so its startup checks and requests run
     * before the test looks at it.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are reported by class name, implicit ones as "action data". The result
        // is null once the queue is empty, which lets tests assert that a click started nothing.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    /** The text of the snackbar shown, then lets it go. */
    private static String snackbar(Activity activity) {
        // The snackbar is posted, so the looper runs once before its text is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Letting five seconds pass dismisses this snackbar, so the next lookup finds the new one
        // and not a leftover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text == null ? null : text.getText().toString();
    }

    private static int receiverState() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads whether the SMS broadcast receiver component is enabled. The expiry test expects
        // it disabled.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BrandSMS_BroadcastNotifyer.class));
    }

    @Test
    public void cardsAndDrawerOpenTheirScreensBehindTheirGates() {
        Smorix session = trialClient("owner@shop.example", "9876543210", FUTURE);
        session.save("client_details", "exist");
        MainActivity home = home();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
        // Startup first asks for permissions. This read removes that request from the queue before
        // the card clicks are checked.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS null", started(home));

        Map<Integer, Class<?>> cards = Map.ofEntries(
                Map.entry(R.id.profile_card, Brand_activityProfile.class), Map.entry(R.id.license_card, Brand_activityLicense.class),
                Map.entry(R.id.message_setup_card, Brand_activitySettings.class), Map.entry(R.id.bulk_whatsapp_card, BulkWhatsAppActivity.class),
                Map.entry(R.id.call_history_card, CallLogActivity.class), Map.entry(R.id.chatbot_card, Brand_activityChatbot.class),
                Map.entry(R.id.direct_whatsapp_card, Brand_activityWhatsApp.class), Map.entry(R.id.block_contacts_card, BlockContactsActivity.class),
                Map.entry(R.id.sms_history_card, SMSHistory.class), Map.entry(R.id.scheduler_card, Brand_activityScheduler.class),
                Map.entry(R.id.reminder_card, Brand_activityReminder.class), Map.entry(R.id.festivals_card, Brand_activityFestivals.class),
                Map.entry(R.id.pdf_card, Brand_activityPDFConverter.class), Map.entry(R.id.marketing_posters_card, Brand_activityMarketingPosters.class),
                Map.entry(R.id.daily_posters, Brand_activityDailyPosters.class), Map.entry(R.id.profile_cardview, Brand_activityProfile.class),
                Map.entry(R.id.license_cardview, Brand_activityLicense.class), Map.entry(R.id.sms_settings, Brand_activitySettings.class));
        assertEquals("Configure Messages", ((TextView) ((ViewGroup) home.findViewById(R.id.message_setup_card)).getChildAt(0)).getText().toString());
        // Each click is followed by one started() read, so a card that starts nothing, or two
        // screens, breaks every later comparison.
        cards.forEach((card, screen) -> {
            home.findViewById(card).performClick();
            assertEquals(screen.getName(), started(home));
        });
        home.findViewById(R.id.chatbot).performClick();
        assertEquals("android.intent.action.VIEW https://chatgpt.com", started(home));

        // These three cards are gated: with no web URL or package saved in the session, each shows
        // a snackbar and starts nothing.
        home.findViewById(R.id.mini_website_card).performClick();
        assertEquals("Please go to your profile and fill your details first!", snackbar(home));
        home.findViewById(R.id.website_posters_card).performClick();
        assertEquals("Please go to your Profile and fill in your details!", snackbar(home));
        home.findViewById(R.id.whatsapp_status_card).performClick();
        assertEquals("Please purchase a WhatsApp Package!", snackbar(home));
        assertNull(started(home));
        // Once the web URL key is saved, the mini website opens that URL in a browser and the
        // website posters card opens its screen.
        session.save("service_input_extra@web_url", "https://vendor.example/miniweb/site/owner@shop.example");
        home.findViewById(R.id.mini_website_card).performClick();
        assertEquals("android.intent.action.VIEW https://vendor.example/miniweb/site/owner@shop.example", started(home));
        home.findViewById(R.id.website_posters_card).performClick();
        assertEquals(Brand_activityWebPosters.class.getName(), started(home));

        NavigationView drawer = home.findViewById(R.id.navigation_view);
        assertEquals("Subscription: Trial", ((TextView) drawer.getHeaderView(0).findViewById(R.id.profile_details)).getText().toString());
        drawer.getMenu().performIdentifierAction(R.id.license, 0);
        assertEquals(Brand_activityLicense.class.getName(), started(home));
        drawer.getMenu().performIdentifierAction(R.id.profile, 0);
        assertEquals(Brand_activityProfile.class.getName(), started(home));
        drawer.getMenu().performIdentifierAction(R.id.update, 0);
        assertEquals("android.intent.action.VIEW https://vendor.example/app/latest.apk", started(home));
        drawer.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.smorix_promotion), share.getStringExtra(Intent.EXTRA_TEXT));
        // Logout must clear the session, go to onboarding and finish home, so that back does not
        // return to a signed-out home.
        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        assertEquals(Brand_activityOnboarding.class.getName(), started(home));
        assertNull(session.get("client_id"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void postersFromServerThenCacheWhenServerFailsPopupOnceADayNotificationOnce() throws Exception {
        Smorix session = trialClient("owner@shop.example", "9876543210", FUTURE);
        session.save("client_details", "exist");
        MainActivity first = home();
        ViewPager2 posters = first.findViewById(R.id.poster_view_pager);
        // The server is expected to return three posters; the URLs are also cached in the session
        // as a JSON array.
        idleUntil(() -> posters.getAdapter().getItemCount() == 3);
        assertTrue(new JSONArray(session.get("cached_posters")).getString(0).startsWith("https://vendor.example/files/posters/daily-posters/"));
        RecyclerView pages = (RecyclerView) posters.getChildAt(0);
        // Compares the image actually drawn with the pixel seeded for that file, which proves the
        // first page shows the server's first poster.
        assertEquals(seedPixel("posters/daily-posters/2025-06-01.png"), shownPixel((SimpleDraweeView) pages.getChildAt(0)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.daily_posters_overlay).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.daily_posters_container).getVisibility());
        // The popup records today in yyyyMMdd format, and this is how it is limited to once a day.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()), session.get("daily_poster_date"));
        first.findViewById(R.id.close_daily_posters).performClick();
        idleUntil(() -> first.findViewById(R.id.daily_posters_overlay).getVisibility() == View.GONE);
        assertEquals(View.GONE, first.findViewById(R.id.daily_posters_container).getVisibility());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The promotional notification is posted once, on this first start.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(R.drawable.ngage_logo, shadowOf(notifications).getAllNotifications().get(0).getSmallIcon().getResId());
        notifications.cancelAll();

        // Same day, and the server fails: no popup, no second notification, the cached posters.
        session.save("cached_posters", "[\"https://vendor.example/files/cached.png\"]");
        SSLSocketFactory reachable = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Every HTTPS connection now fails, so the second home screen must fall back to the cached
        // list of one URL.
        HttpsURLConnection.setDefaultSSLSocketFactory(new Unreachable());
        try {
            MainActivity second = home();
            ViewPager2 cached = second.findViewById(R.id.poster_view_pager);
            idleUntil(() -> cached.getAdapter().getItemCount() == 1);
            assertEquals(View.GONE, second.findViewById(R.id.daily_posters_overlay).getVisibility());
            assertEquals(View.GONE, second.findViewById(R.id.daily_posters_container).getVisibility());
            assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        } finally {
            // Restores the real factory even if an assertion fails, so other tests can still reach
            // the server.
            HttpsURLConnection.setDefaultSSLSocketFactory(reachable);
        }

        // An earlier stored day makes today's popup due again.
        session.save("daily_poster_date", "20000101");
        assertEquals(View.VISIBLE, home().findViewById(R.id.daily_posters_overlay).getVisibility());
    }

    @Test
    public void languageChoiceRestartsTheAppInThatLanguage() {
        // The restart changes the default Locale, so it is saved here and restored in finally.
        Locale before = Locale.getDefault();
        try {
            Smorix session = trialClient("owner@shop.example", "9876543210", FUTURE);
            session.save("client_details", "exist");
            MainActivity home = home();
            home.findViewById(R.id.language_settings).performClick();
            assertEquals(View.VISIBLE, home.findViewById(R.id.languages_layout).getVisibility());
            home.findViewById(R.id.radio_marathi).performClick();
            assertEquals(View.VISIBLE, home.findViewById(R.id.language_loader).getVisibility());
            // Switching language shows a loader, stores "mr" and finishes home once that is done.
            idleUntil(home::isFinishing);
            assertEquals("mr", LocaleHelper.getLocale(home));
            Intent restart = shadowOf(home).getNextStartedActivity();
            assertEquals(Brand_activityOnboarding.class.getName(), restart.getComponent().getClassName());

            // The restart goes through onboarding, which forwards to MainActivity. The rebuilt
            // home must show its labels in Marathi.
            Activity onboarding = Robolectric.buildActivity(Brand_activityOnboarding.class, restart).setup().get();
            Intent again = shadowOf(onboarding).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
            MainActivity restarted = Robolectric.buildActivity(MainActivity.class, again).setup().get();
            assertEquals("मराठी", ((TextView) restarted.findViewById(R.id.language_name)).getText().toString());
            assertEquals("कॉल इतिहास", ((TextView) ((ViewGroup) restarted.findViewById(R.id.call_history_card)).getChildAt(0)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void trialDetailsFormSendsDivisionBranchAndEnablesMenu() throws Exception {
        // Signs in without "client_details", so the details form shows and the license item stays
        // disabled until the form is sent.
        TestSupport.signIn("trial_version");
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());

        MainActivity home = home();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_details).getVisibility());
        assertFalse(drawer.getMenu().findItem(R.id.license).isEnabled());

        Spinner divisions = home.findViewById(R.id.selectDivision);
        Spinner branches = home.findViewById(R.id.selectBranch);
        // Both spinners are filled from asynchronous loads, so the test waits for both adapters.
        idleUntil(() -> divisions.getAdapter() != null && branches.getAdapter() != null);
        assertEquals("Select Division", divisions.getAdapter().getItem(0));
        for (int i = 0; i < divisions.getAdapter().getCount(); i++)
            if ("West".equals(divisions.getAdapter().getItem(i))) divisions.setSelection(i);
        idleUntil(() -> branches.getAdapter().getCount() > 0 && branches.getVisibility() == View.VISIBLE);
        // Choosing a division loads its branches. The code in parentheses is what gets stored:
        // "Mumbai Fort (MB01)" is saved as "MB01".
        assertEquals("Mumbai Fort (MB01)", branches.getSelectedItem());

        ((EditText) home.findViewById(R.id.user_name)).setText("Asha Advisor");
        ((EditText) home.findViewById(R.id.dealer_id)).setText("D101");
        ((Spinner) home.findViewById(R.id.selectClientProfession)).setSelection(1);
        home.findViewById(R.id.submit).performClick();
        idleUntil(() -> "exist".equals(session.get("client_details")));
        assertEquals("Asha Advisor", session.get("client_name"));
        assertEquals("MB01", session.get("client_branch"));
        assertEquals("D101", session.get("client_dealer"));
        // Profession position 1 is expected to be saved as "insurance_advisor".
        assertEquals("insurance_advisor", session.get("client_profession"));
        assertTrue(drawer.getMenu().findItem(R.id.license).isEnabled());
        idleUntil(() -> home.findViewById(R.id.user_details).getVisibility() == View.GONE);
    }

    @Test
    public void expiredValidityBlocksSettingsAndOpensDealerScreen() {
        // Validity ends yesterday, so the startup check must mark the trial expired.
        Smorix session = trialClient("late@shop.example", "9876500002", LocalDate.now().minusDays(1).toString());
        session.save("client_details", "exist");
        session.save("client_name", "Late Owner");
        session.save("client_dealer", "D101");
        session.save("SERVICE@brand_sms_service", "enabled");
        MainActivity home = home();

        // Expiry sets the status to "expired", clears the saved SMS service flag, disables the
        // license item and disables the receiver, all before the test looks.
        assertEquals("expired", session.get("client_status"));
        assertNull(session.get("SERVICE@brand_sms_service"));
        assertFalse(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.license).isEnabled());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
        assertEquals("Dear Customer, your trial period has been expired! Please Contact Support!", ShadowToast.getTextOfLatestToast());
        // The last of the dealer screens opened (by the expiry check, then by the status gate).
        Intent dealer = shadowOf(home).getNextStartedActivity();
        assertEquals(Brand_activityDealerInfo.class.getName(), dealer.getComponent().getClassName());
        assertEquals("Your Smorix trial version has been expired!\nPlease upgrade to premium version.", dealer.getStringExtra("data"));

        Activity screen = Robolectric.buildActivity(Brand_activityDealerInfo.class, dealer).setup().get();
        // The dealer screen fills its details asynchronously, so the test waits until they are
        // visible.
        idleUntil(() -> screen.findViewById(R.id.details).getVisibility() == View.VISIBLE);
        assertEquals("Late Owner", ((TextView) screen.findViewById(R.id.customer_name)).getText().toString());
        assertEquals("Asha Traders", ((TextView) screen.findViewById(R.id.dealer_name)).getText().toString());
        assertEquals("asha.traders@dealer.example", ((TextView) screen.findViewById(R.id.dealer_email)).getText().toString());
        screen.findViewById(R.id.call_now).performClick();
        // Call now dials the dealer's number with a VIEW intent on a tel: URI.
        assertEquals("android.intent.action.VIEW tel:9876500101", started(screen));
        assertEquals("expired", session.get("client_status"));
    }

    @Test
    public void expiryHoldsOnBeforeAndAfterTheValidityDay() {
        Smorix session = trialClient("owner@shop.example", "9876543210", FUTURE);
        session.save("client_details", "exist");
        MainActivity home = home();
        LocalDate today = LocalDate.now();
        session.save("client_validity", today.plusDays(1).toString());
        // CheckUserExpiry returns true when the trial has expired. Tomorrow is still valid. Today
        // counts as expired, as do yesterday, a value that does not parse as a date, and a missing
        // key.
        assertFalse(home.CheckUserExpiry());
        session.save("client_validity", today.toString());
        assertTrue(home.CheckUserExpiry());
        session.save("client_validity", today.minusDays(1).toString());
        assertTrue(home.CheckUserExpiry());
        session.save("client_validity", "soon");
        assertTrue(home.CheckUserExpiry());
        session.remove("client_validity");
        assertTrue(home.CheckUserExpiry());
    }

    /** The server cannot be reached: every connection fails. */
    private static class Unreachable extends SSLSocketFactory {
        public String[] getDefaultCipherSuites() { return new String[0]; }
        public String[] getSupportedCipherSuites() { return new String[0]; }
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { throw new IOException("unreachable"); }
        public Socket createSocket(String host, int port) throws IOException { throw new IOException("unreachable"); }
        public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException { throw new IOException("unreachable"); }
        public Socket createSocket(InetAddress host, int port) throws IOException { throw new IOException("unreachable"); }
        public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException { throw new IOException("unreachable"); }
    }
}
