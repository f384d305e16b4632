/*
 * Runs the profile screen through creating and updating the mini website, adding banners and a
 * happy customer, changing profession and logo, form validation, and the profile sync that only
 * paid clients get. TestSupport helpers sign in, produce gallery images, answer the pick intent
 * and deliver crop results; stub with a null body yields the site text the assertions search, and
 * stub with a body puts an earlier site in place. Results are read from the shared Smorix session.
 * createSite fills the form and waits for the init marker, so any test that needs an existing site
 * calls it first. settle is used where nothing should happen, giving a stray request time to
 * arrive before the test asserts that none did.
 */
package com.telleno.ngage.Profile;

import static com.telleno.ngage.TestSupport.cropped;
import static com.telleno.ngage.TestSupport.galleryImage;
import static com.telleno.ngage.TestSupport.idleUntil;
import static com.telleno.ngage.TestSupport.pick;
import static com.telleno.ngage.TestSupport.signIn;
import static com.telleno.ngage.TestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.telleno.ngage.MatrixSelfSetShadow;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.ProfileStore;
import com.telleno.ngage.Storage.Smorix;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class Brand_activityProfileTest {

    /**
     * The tests read every value the screens save through this instance.
     */
    private final Smorix session = new Smorix(org.robolectric.RuntimeEnvironment.getApplication());

    /**
     * Email and mobile are absent, so fill leaves them to the session, and the validation test
     * blanks email on its own.
     */
    static final int[] FORM = {R.id.name, R.id.whatsapp_no, R.id.designation, R.id.address, R.id.website, R.id.about,
            R.id.services, R.id.url_1, R.id.url_2, R.id.url_3, R.id.url_4, R.id.url_5};

    /** Fills the form as a user would (email and mobile come filled from the session); skips the field given. */
    static void fill(Activity activity, int skipped) {
        // Each field gets a URL built from its own id, so none is empty; name then gets a real
        // name, and designation is set after the loop even when it was the skipped field.
        for (int id : FORM) if (id != skipped) ((TextView) activity.findViewById(id)).setText(id == R.id.name ? "Asha Rao" : "https://x.example/" + id);
        ((TextView) activity.findViewById(R.id.designation)).setText("Insurance Advisor");
    }

    /**
     * Returns null when the layout shows no error, so assertNull means the field passed
     * validation.
     */
    static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string
     * exactly, and stops at the first match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        return false;
    }

    /** Lets a second of real time pass with the main looper running, time enough for any request to be answered. */
    static void settle() throws InterruptedException {
        // Each round moves both the looper clock and the wall clock on by 25 ms, 40 × 25 ms = 1 s
        // in all; idling the looper alone would not wait for work on other threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /**
     * Passing 0 skips no field, because resource ids are never 0; the save is taken as done once
     * ClientMiniWeb_Init appears, and the site URL the screen stored is returned.
     */
    String createSite(Brand_activityProfile profile) {
        fill(profile, 0);
        profile.findViewById(R.id.createMySiteBtn).performClick();
        idleUntil(() -> session.get("ClientMiniWeb_Init") != null);
        return session.get("service_input_extra@web_url");
    }

    @Test
    @Config(shadows = MatrixSelfSetShadow.class)
    public void logoIsCroppedByUCropThenSentWithTheNewSiteWhichUpdates() throws Exception {
        // signIn returns the client's email, which forms both the site path and the logo file
        // name.
        String email = signIn("trial_version");
        Brand_activityProfile profile = Robolectric.buildActivity(Brand_activityProfile.class).setup().get();
        profile.findViewById(R.id.change_logo).performClick();
        Uri picked = galleryImage(profile, 0x1e5eff);
        // As its use below shows, pick returns the intent the app started for the crop, which is
        // then fed to uCrop unchanged.
        Intent cropRequest = pick(profile, picked);

        // uCrop's own screen, from the very intent the app started, crops the picked file.
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        com.yalantis.ucrop.view.GestureCropImageView cropView = ((com.yalantis.ucrop.view.UCropView) ucrop.findViewById(com.yalantis.ucrop.R.id.ucrop)).getCropImageView();
        // Zooming and cropping need a laid-out view with its image decoded, so both are awaited.
        idleUntil(() -> cropView.getDrawable() != null && cropView.getWidth() > 0);
        cropView.zoomInImage(cropView.getCurrentScale() * 2); // the user's pinch: the crop frame now holds a quarter of the image
        ucrop.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        idleUntil(ucrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        Uri output = UCrop.getOutput(shadowOf(ucrop).getResultIntent());
        BufferedImage croppedImage = ImageIO.read(new File(output.getPath()));
        assertEquals(50, croppedImage.getWidth()); // uCrop sees the pick as 100x100 (legacy graphics); the pinch halves it
        assertEquals(50, croppedImage.getHeight());
        // uCrop's own result code and intent go to the profile screen unchanged, so the app reads
        // real crop output.
        shadowOf(profile).receiveResult(cropRequest, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());

        SimpleDraweeView logo = profile.findViewById(R.id.profile_logo);
        // The controller text must contain the output URI followed by a comma, so a longer URI
        // with the same prefix does not match.
        assertTrue(logo.getController().toString().contains("uri=" + output + ","));
        String site = createSite(profile);
        assertEquals("https://vendor.example/miniweb/site/" + email, site);
        assertEquals("https://vendor.example/miniweb/brandsms_profile/" + email + "_.jpg", session.get("client_logo"));
        // The server's copy of the logo is read back and must keep the 50 px crop width.
        assertEquals(50, ImageIO.read(new java.net.URL(session.get("client_logo"))).getWidth());
        assertTrue(stub("/miniweb/site/" + email, null).contains("<h1>Asha Rao</h1>"));

        // Opened again, the screen shows the site; the same button sends the changed form as an update.
        profile = Robolectric.buildActivity(Brand_activityProfile.class).setup().get();
        TextView designation = profile.findViewById(R.id.designation);
        assertEquals("Insurance Advisor", designation.getText().toString());
        assertEquals("Update My Mini Website", ((TextView) profile.findViewById(R.id.createMySiteBtn)).getText().toString());
        designation.setText("Senior Advisor");
        profile.findViewById(R.id.createMySiteBtn).performClick();
        // The update counts as done when the session holds the new designation; the success
        // message is then searched for in the view tree.
        idleUntil(() -> "Senior Advisor".equals(session.get("client_designation")));
        assertTrue(shows(profile.getWindow().getDecorView(), "Profile Data Updated Successfully!"));
        assertTrue(stub("/miniweb/site/" + email, null).contains("<p>Senior Advisor</p>"));

        profile.findViewById(R.id.viewMySiteBtn).performClick();
        // The view button must open the stored site URL as the started intent's data.
        assertEquals(Uri.parse(site), shadowOf(profile).getNextStartedActivity().getData());
    }

    @Test
    public void bannersHappyCustomerProfessionThenLogo() throws Exception {
        String email = signIn("trial_version");
        Brand_activityProfile profile = Robolectric.buildActivity(Brand_activityProfile.class).setup().get();
        createSite(profile);
        int[][] banners = {{R.id.banner_1, R.id.banner_img1, R.id.progress1}, {R.id.banner_2, R.id.banner_img2, R.id.progress2},
                {R.id.banner_3, R.id.banner_img3, R.id.progress3}};
        for (int[] banner : banners) {
            profile.findViewById(banner[0]).performClick();
            cropped(profile, pick(profile, galleryImage(profile, 0xff8f00)), galleryImage(profile, 0xff8f00));
            // The progress view must be visible right after the crop and gone once the banner is
            // done, and the check icon is set at that point.
            assertEquals(View.VISIBLE, profile.findViewById(banner[2]).getVisibility());
            idleUntil(() -> profile.findViewById(banner[2]).getVisibility() == View.GONE);
            assertNotNull(((ImageView) profile.findViewById(banner[1])).getDrawable()); // the check icon
        }
        // split on width="200" gives n + 1 pieces for n occurrences, so three banners on the site
        // give length 4 and count 3.
        assertEquals(3, stub("/miniweb/site/" + email, null).split("width=\"200\"").length - 1);

        profile.findViewById(R.id.add_hc_view).performClick();
        // The happy-customer form is the latest AlertDialog, and its views are looked up on the
        // dialog, not on the activity.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        SimpleDraweeView customerLogo = dialog.findViewById(R.id.customer_logo);
        customerLogo.performClick();
        Uri customerCrop = galleryImage(profile, 0x6a1b9a);
        // The crop arrives while the dialog is open, so it must land on the dialog's customer_logo
        // and not on the profile logo.
        cropped(profile, pick(profile, galleryImage(profile, 0x6a1b9a)), customerCrop);
        assertTrue(customerLogo.getController().toString().contains("uri=" + customerCrop + ","));
        ((TextView) dialog.findViewById(R.id.name)).setText("Ravi");
        ((TextView) dialog.findViewById(R.id.address)).setText("Pune");
        ((TextView) dialog.findViewById(R.id.feedback)).setText("Quick claim support");
        dialog.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Happy customer added!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stub("/miniweb/site/" + email, null).contains("Quick claim support — Ravi, Pune"));
        // The customer entry must not add a fourth 200-wide image to the site.
        assertEquals(3, stub("/miniweb/site/" + email, null).split("width=\"200\"").length - 1);
        // An update keeps neither a banner nor the customer's photo as the profile logo.
        profile.findViewById(R.id.createMySiteBtn).performClick();
        idleUntil(() -> shows(profile.getWindow().getDecorView(), "Profile Data Updated Successfully!"));
        // checkImageInDB must report false after the update, so neither a banner nor the customer
        // photo remains stored as the logo.
        assertFalse(new ProfileStore(profile).checkImageInDB());

        profile.findViewById(R.id.profile_settings).performClick();
        dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The profession spinner is the second child of the dialog's view, and position 1 must
        // store insurance_advisor.
        android.widget.Spinner professions = (android.widget.Spinner) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
        professions.setSelection(1);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "insurance_advisor".equals(session.get("client_profession")));
        assertEquals("Profession updated!", ShadowToast.getTextOfLatestToast());

        // A logo picked after those goes to the profile logo.
        profile.findViewById(R.id.change_logo).performClick();
        Uri logoCrop = galleryImage(profile, 0x1e5eff);
        cropped(profile, pick(profile, galleryImage(profile, 0x1e5eff)), logoCrop);
        assertTrue(((SimpleDraweeView) profile.findViewById(R.id.profile_logo)).getController().toString().contains("uri=" + logoCrop + ","));
        // A happy customer with no photo of its own is not sent with the logo.
        profile.findViewById(R.id.add_hc_view).performClick();
        dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.name)).setText("Meera");
        ((TextView) dialog.findViewById(R.id.address)).setText("Nashik");
        ((TextView) dialog.findViewById(R.id.feedback)).setText("Kind advice");
        dialog.findViewById(R.id.submit).performClick();
        // The refusal shows up only as the dialog staying open; no toast or request is checked.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void everyEmptyRequiredFieldIsNamedAndNothingIsSent() throws Exception {
        String email = signIn("trial_version");
        Brand_activityProfile profile = Robolectric.buildActivity(Brand_activityProfile.class).setup().get();
        profile.findViewById(R.id.createMySiteBtn).performClick();
        // Errors are read from the TextInputLayout wrappers, whose ids differ from the field ids
        // in FORM.
        assertEquals("Name is required", error(profile, R.id.txt_001));
        assertNull(error(profile, R.id.txt_002)); // email and mobile come from the registration
        assertNull(error(profile, R.id.txt_003));
        assertEquals("Address is required", error(profile, R.id.txt_006));
        assertEquals("Website is required", error(profile, R.id.txt_007));
        assertEquals("YouTube is required", error(profile, R.id.txt__005));

        fill(profile, R.id.url_4);
        ((TextView) profile.findViewById(R.id.email_id)).setText("  ");
        profile.findViewById(R.id.createMySiteBtn).performClick();
        assertEquals("Email is required", error(profile, R.id.txt_002));
        // url_4 is the skipped field, and its wrapper txt__003 must report the Twitter error.
        assertEquals("Twitter is required", error(profile, R.id.txt__003));
        assertNull(error(profile, R.id.txt_001));
        assertNull(error(profile, R.id.txt_006));
        // After the failed validation a full second passes, so a stray request would have time to
        // land before the session and the site are checked.
        settle();
        assertNull(session.get("ClientMiniWeb_Init"));
        // The site path must still give its no-site answer for this email.
        assertTrue(stub("/miniweb/site/" + email, null).startsWith("no mini website"));
    }

    @Test
    public void serverProfileIsSyncedOnlyForAPaidClient() throws Exception {
        // Both modes get the same sign-in and the same seeded site; only the premium client may
        // pull it into the form.
        for (String mode : new String[]{"trial_version", "premium_version"}) {
            String email = signIn(mode);
            // The site this client made earlier, as the server holds it.
            stub("/miniweb/site.php", "access_type=init&dg_email=" + email + "&dg_name=Meera+Shah&dg_designation=Agent");
            Brand_activityProfile profile = Robolectric.buildActivity(Brand_activityProfile.class).setup().get();
            TextView name = profile.findViewById(R.id.name);
            if (mode.equals("trial_version")) {
                // A trial client must make no sync request, so the test waits a second and then
                // checks that nothing was filled or stored.
                settle();
                assertEquals("", name.getText().toString());
                assertEquals(View.GONE, profile.findViewById(R.id.sync_profile).getVisibility());
                assertNull(session.get("service_input_extra@web_url"));
            } else {
                // profile_sync_session becoming done marks the sync as finished; the name field,
                // the designation and the site URL must then come from the seeded site.
                idleUntil(() -> "done".equals(session.get("profile_sync_session")));
                assertEquals("Meera Shah", name.getText().toString());
                assertEquals("Agent", session.get("client_designation"));
                assertEquals(View.VISIBLE, profile.findViewById(R.id.sync_profile).getVisibility());
                assertEquals("https://vendor.example/miniweb/site/" + email, session.get("service_input_extra@web_url"));
            }
        }
    }
}
