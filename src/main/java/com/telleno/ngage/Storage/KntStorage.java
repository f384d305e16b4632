/*
 * Every server action builds a form map holding an access key and the session's client_id, then
 * hands it to post. post queues a single-attempt Volley request on the shared MySingleton queue
 * and reports back through the callbacks it is given. Replies either change session keys
 * (client_status, the gateway keys, client_profession) or show a Toast, a Snackbar or a restarted
 * screen. The auto-reply senders send once per call, guarded by a sent flag in the preferences
 * their caller passes, and release that flag and the broadcast's PendingResult after a delay.
 * Scheduling a call stores calllog_scheduler keys, a ScheduledTasks row and an alarm.
 */
package com.telleno.ngage.Storage;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.Models.MySingleton;
import com.telleno.ngage.R;
import com.telleno.ngage.Receivers.SchedulerReceiver;
import com.telleno.ngage.Util.BrandSMS;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The app's link to its server and its shared helpers: endpoint URLs and access keys, the server
 * actions of the profile and website screens, image crop/encode/share, and the auto-reply senders.
 * Works on the same "SessionId" preferences as Smorix. The context is the calling Activity for the
 * members that show UI or start a screen; the other members work with any Context.
 */
public class KntStorage {

    /**
     * Base addresses; every endpoint method below appends a script name to one of these three.
     */
    private static final String API = "https://vendor.example/api/";
    private static final String MINIWEB = "https://vendor.example/miniweb/";
    private static final String GATEWAY = "https://vendor.example/gateway/";
    /** Marker that Services/BrandSMS_WhatsappService waits for before it presses send. */
    private static final String LAUNCH_MARKER = "com.telleno.smorix";
    /** The sent flags stop the second idle broadcast of one call from sending again. */
    private static final long SENT_FLAG_RESET_MS = 5000;

    /**
     * The constructor's Context. Members that cast it to Activity, such as startCrop, fail with
     * ClassCastException when it is not an Activity.
     */
    private final Context context;
    /**
     * A new Smorix over the same context; every read and write of a session key goes through it.
     */
    private final Smorix session;

    public KntStorage(Context context) {
        this.context = context;
        this.session = new Smorix(context);
    }

    // ------------------------------------------------------------------ session helpers

    /** "1" when the session holds the key, else "0". */
    public String checkExistance(String key) {
        // A key counts as present whenever session.get returns non-null, whatever its value.
        return session.get(key) != null ? "1" : "0";
    }

    /** The stored "enabled"/"disabled" value; "disabled" when the key is absent. */
    public String checkEnabled(String key) {
        String value = session.get(key);
        // session.disable() supplies the fallback, so the default text comes from Smorix.
        return value != null ? value : session.disable();
    }

    /**
     * Like session.get, but a missing key reads as "". Callers can therefore put it into maps and
     * URLs without null checks; for example, getMyMiniWebsite ends in "site/" rather than
     * "site/null".
     */
    private String sessionValue(String key) {
        String value = session.get(key);
        return value != null ? value : "";
    }

    // ------------------------------------------------------------------ endpoints

    public String requestOTP() { return API + "otp.php"; }
    public String requestRegistration() { return API + "register.php"; }
    public String requestSyncDetails() { return API + "client_details.php"; }
    public String getDivisions() { return API + "divisions.php"; }
    public String getBranchs() { return API + "branches.php"; }
    public String requestSyncLicense() { return API + "license.php"; }
    public String requestDealerInfo() { return API + "dealer.php"; }
    /**
     * Same URL as requestDealerInfo.
     */
    public String getDealerInfo() { return API + "dealer.php"; }
    public String getChatsServer() { return API + "chats.php"; }

    public String getMiniProfile() { return MINIWEB + "profile.php"; }
    public String miniSite() { return MINIWEB + "site.php"; }
    public String miniWebsite() { return MINIWEB; }
    /**
     * Ends with the client_id, so before a client_id is saved the path ends in "site/".
     */
    public String getMyMiniWebsite() { return MINIWEB + "site/" + sessionValue("client_id"); }
    public String requestPosters() { return MINIWEB + "posters.php"; }
    public String productsServer() { return MINIWEB + "products.php"; }

    public String getKeywords() { return GATEWAY + "keywords.php"; }
    public String getKeywordAPI() { return GATEWAY + "keyword.php"; }
    /**
     * Appends the given script name unchanged; sendWhatsApp passes "whatsapp_bulk_api".
     */
    public String getPackageAPI(String name) { return GATEWAY + name; }
    public String uploadSheetify() { return GATEWAY + "sheetify.php"; }

    // ------------------------------------------------------------------ access keys and identity

    public String getToken() { return "app-access-key"; }
    public String getLicenseToken() { return "license-access-key"; }
    public String getDealerToken() { return "dealer-access-key"; }
    public String dgToken() { return "miniweb-access-key"; }
    public String postersToken() { return "posters-access-key"; }

    /** A unique id for this installation, made once and kept in the session. */
    public String getGUIDCODE() {
        // Made on the first call and then saved, so later calls and the getDeviceID fallback
        // return the same id.
        String guid = session.get("client_guid");
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            session.save("client_guid", guid);
        }
        return guid;
    }

    public String getDevice() { return Build.MODEL; }

    public String getDeviceID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and then the installation GUID is returned instead.
        return id != null ? id : getGUIDCODE();
    }

    public String getRegDate() {
        // The device's current date in yyyy-MM-dd form; Locale.ENGLISH keeps the digits ASCII
        // whatever the phone's language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The session's client_mode in the server's words: paid_customer or trial_customer. */
    public String getClientMode() {
        // A missing client_mode reads as "", which falls to the default and also returns "".
        String mode = sessionValue("client_mode");
        switch (mode) {
            case "premium_version": return "paid_customer";
            case "trial_version": return "trial_customer";
            default: return "";
        }
    }

    /** The profession key the server and SMSPostersActivity use for a spinner label. */
    public String getProfession(String label) {
        // Labels other than these two pass through unchanged, so a new spinner label must already
        // equal its server key or get a case here.
        switch (label) {
            case "Businessman": return "businessman";
            case "Insurance Advisor": return "insurance_advisor";
            default: return label;
        }
    }

    // ------------------------------------------------------------------ licence and package

    /**
     * Called when the local validity has passed: the client counts as expired until the server
     * answers with a status of its own.
     */
    public void requestClientBlock() {
        // Saved before the request, so the client counts as expired while the request is in flight
        // and if it never returns.
        session.save("client_status", "expired");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", getLicenseToken());
        params.put("client_email", sessionValue("client_id"));
        // The answer must be JSON with a status field, and whatever text that field holds is
        // stored as is. A non-JSON reply, a missing field or a network error leaves "expired".
        post(API + "client_status.php", params, response -> {
            try {
                session.save("client_status", new JSONObject(response).getString("status"));
            } catch (Exception e) {
                session.save("client_status", "expired");
            }
        }, () -> session.save("client_status", "expired"));
    }

    /**
     * Both names run the same request, so callers may use either.
     */
    public void getGateway_BulkKey() { requestGatewayPackage(); }

    public void getGatewayKey() { requestGatewayPackage(); }

    /** Paid: keeps the gateway instance and keys. Unpaid: drops the instance, blanks the keys. */
    private void requestGatewayPackage() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", getToken());
        params.put("client_id", sessionValue("client_id"));
        // No error callback: on a network failure, whatever gateway keys were saved before stay
        // unchanged.
        post(GATEWAY + "package.php", params, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                // Only the exact status "paid" keeps the keys; any other status removes and blanks
                // them. A reply that is not JSON is only logged.
                if ("paid".equals(answer.getString("status"))) {
                    session.save("gateway_instance", answer.getString("instance"));
                    session.save("gateway2_instance_id", answer.getString("instance_id"));
                    session.save("gateway2_instance_key", answer.getString("instance_key"));
                } else {
                    // With the key removed, checkExistance("gateway_instance") returns "0", so
                    // sendWhatsApp opens the WhatsApp app instead of calling the gateway.
                    session.remove("gateway_instance");
                    // Brand_activityWhatsApp and MyScheduledWorker read "" as "no gateway keys".
                    session.save("gateway2_instance_id", "");
                    session.save("gateway2_instance_key", "");
                }
            } catch (Exception e) {
                Log.e("BRAND_SMS(GATEWAY)", "package answer", e);
            }
        }, null);
    }

    // ------------------------------------------------------------------ profile and website

    public void requestProfessionUpdate(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", dgToken());
        params.put("client_id", sessionValue("client_id"));
        params.put("profession", key);
        post(MINIWEB + "profession.php", params, response -> {
            // The key is saved only when the trimmed reply is exactly 200, so the session never
            // holds a profession the server refused.
            if ("200".equals(response.trim())) {
                session.save("client_profession", key);
                Toast.makeText(context, "Profession updated!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Profession could not be updated!", Toast.LENGTH_SHORT).show();
            }
        }, () -> Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show());
    }

    /**
     * Reports the outcome only by Toast and leaves the session unchanged; logo is sent as given,
     * for example text from encodeImage.
     */
    public void requestProfileHappyCustomer(String name, String address, String feedback, String logo) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", dgToken());
        params.put("client_id", sessionValue("client_id"));
        params.put("name", name);
        params.put("address", address);
        params.put("feedback", feedback);
        params.put("logo", logo);
        post(MINIWEB + "happy_customer.php", params, response -> Toast.makeText(context,
                        "200".equals(response.trim()) ? "Happy customer added!" : "Happy customer could not be added!",
                        Toast.LENGTH_SHORT).show(),
                () -> Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show());
    }

    /**
     * Each website action below picks its required_data verb and extra fields, then hands off to
     * websiteAction. Posters and videos go to requestPosters(); products go to productsServer().
     */
    public void requestNewVideo(View view, String videoUrl) {
        Map<String, String> params = postersParams("add_video");
        params.put("video_url", videoUrl);
        websiteAction(view, requestPosters(), params, "Video added!");
    }

    public void uploadNewPoster(View view, String poster) {
        Map<String, String> params = postersParams("add_poster");
        params.put("poster", poster);
        websiteAction(view, requestPosters(), params, "Poster added!");
    }

    public void updateOnlinePoster(View view, String poster, String oldPoster) {
        Map<String, String> params = postersParams("update_poster");
        params.put("poster", poster);
        params.put("old_poster", oldPoster);
        websiteAction(view, requestPosters(), params, "Poster updated!");
    }

    public void requestPosterRemoval(View view, String poster) {
        Map<String, String> params = postersParams("remove_poster");
        params.put("poster", poster);
        websiteAction(view, requestPosters(), params, "Poster removed!");
    }

    public void requestVideoRemoval(View view, String videoUrl) {
        Map<String, String> params = postersParams("remove_video");
        params.put("video_url", videoUrl);
        websiteAction(view, requestPosters(), params, "Video removed!");
    }

    public void uploadNewProduct(View view, String product) {
        Map<String, String> params = productsParams("add_product");
        params.put("product", product);
        websiteAction(view, productsServer(), params, "Product added!");
    }

    public void updateOnlineProduct(View view, String product, String oldProduct) {
        Map<String, String> params = productsParams("update_product");
        params.put("product", product);
        params.put("old_product", oldProduct);
        websiteAction(view, productsServer(), params, "Product updated!");
    }

    public void requestProductRemoval(View view, String product) {
        Map<String, String> params = productsParams("remove_product");
        params.put("product", product);
        websiteAction(view, productsServer(), params, "Product removed!");
    }

    /**
     * The two request kinds name the client_id field differently (account_uid here, account_id for
     * products), so one builder cannot serve both.
     */
    private Map<String, String> postersParams(String requiredData) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", postersToken());
        params.put("account_uid", sessionValue("client_id"));
        params.put("required_data", requiredData);
        return params;
    }

    private Map<String, String> productsParams(String requiredData) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", postersToken());
        params.put("account_id", sessionValue("client_id"));
        params.put("required_data", requiredData);
        return params;
    }

    /**
     * The website screen loads its lists only when it starts, so a change that the server took
     * is shown by starting the screen again; a refusal is told on the given view.
     */
    private void websiteAction(View view, String url, Map<String, String> params, String done) {
        post(url, params, response -> {
            // Only a trimmed reply of exactly 200 counts as done; any other body shows the failure
            // Snackbar.
            if ("200".equals(response.trim())) {
                Toast.makeText(context, done, Toast.LENGTH_SHORT).show();
                // Restarts with a copy of the current Intent so the same extras reach the new
                // instance. With a non-Activity context, only the Toast shows.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivity(new Intent(activity.getIntent()));
                    // Finishing the old instance removes it from the back stack, so Back does not
                    // return to the old list.
                    activity.finish();
                }
            } else {
                showFailure(view, "Request failed, please try again!");
            }
        }, () -> showFailure(view, "Please check your internet connection!"));
    }

    /**
     * Long Snackbar on the given view, tinted with the brand_failure colour and showing white
     * text.
     */
    private void showFailure(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(context.getResources().getColor(R.color.brand_failure))
                .setTextColor(context.getResources().getColor(R.color.white))
                .show();
    }

    /**
     * Success callback type for post; it receives the raw response body.
     */
    private interface Answer { void on(String response); }

    /** Volley form POST; the error callback may be null. */
    private void post(String url, Map<String, String> params, Answer answer, Runnable failed) {
        // Success passes the body straight to answer. An error is logged with the URL, then failed
        // runs if one was given.
        StringRequest request = new StringRequest(Request.Method.POST, url, answer::on, error -> {
            Log.e("BRAND_SMS(SERVER)", url + " : " + error);
            if (failed != null) failed.run();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Uploads carry whole images, and a retry would send an action twice.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    // ------------------------------------------------------------------ images

    /** Free crop of the picked image; the result returns to the Activity as UCrop.REQUEST_CROP. */
    public void startCrop(String prefix, Uri source) {
        // The cast needs context to be an Activity; the cropped file is written where cropOf
        // points.
        cropOf(prefix, source).start((Activity) context);
    }

    public void startSquareCrop(String prefix, Uri source) {
        // withAspectRatio(1, 1) locks the crop frame to a square.
        cropOf(prefix, source).withAspectRatio(1, 1).start((Activity) context);
    }

    public void startMainSquareCrop(String prefix, Uri source) {
        // Same result as startSquareCrop.
        startSquareCrop(prefix, source);
    }

    private UCrop cropOf(String prefix, Uri source) {
        // The millisecond time in the name makes every crop a new cache file; prefix "logo_" at
        // time T gives logo_T.jpg.
        File output = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        return UCrop.of(source, Uri.fromFile(output));
    }

    /** Base64 (DEFAULT) of the bitmap as JPEG; "" for no bitmap. */
    public String encodeImage(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG quality 90 of 100. Base64.DEFAULT wraps lines every 76 characters, so the returned
        // text contains newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** Draws the poster as shown into an image and shares it to WhatsApp, or through a chooser. */
    public void shareGreeting(View view) {
        try {
            // A view that has not been laid out has zero size. It is measured unconstrained and
            // laid out at that size, so drawing captures its content rather than an empty bitmap.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            // createBitmap rejects a zero size, so Math.max(1, ...) gives a 1x1 image if the view
            // still measures zero.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(context.getCacheDir(), "greeting_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a FileProvider in the manifest that covers the cache
            // directory; if not, this throws and the failure Toast shows.
            Uri uri = FileProvider.getUriForFile(context, "com.karumi.dexter.fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent start;
            // Tries WhatsApp first, then WhatsApp Business, and falls back to a chooser when
            // neither is installed.
            if (session.isPackageExisted(context, "com.whatsapp")) {
                start = share.setPackage("com.whatsapp");
            } else if (session.isPackageExisted(context, "com.whatsapp.w4b")) {
                start = share.setPackage("com.whatsapp.w4b");
            } else {
                start = Intent.createChooser(share, "Share greeting");
            }
            startScreen(start);
        } catch (Exception e) {
            Log.e("BRAND_SMS(SHARE)", "greeting", e);
            Toast.makeText(context, "The greeting could not be shared!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Fills a poster footer from the client's profile. */
    public void connect_profile(TextView name, TextView designation, TextView contact, TextView whatsapp, SimpleDraweeView logo) {
        // Missing profile keys show as empty text.
        name.setText(sessionValue("client_name"));
        designation.setText(sessionValue("client_designation"));
        contact.setText(sessionValue("client_mobile"));
        whatsapp.setText(sessionValue("client_whatsapp"));
        ProfileStore store = new ProfileStore(context);
        // A logo stored in ProfileStore takes priority over the session's client_logo; with
        // neither, the logo view is left as it was.
        if (store.checkImageInDB()) {
            store.loadImageFromDB(context, logo);
        } else if (!sessionValue("client_logo").trim().isEmpty()) {
            BrandSMS.loadImage(logo, session.get("client_logo"));
        }
    }

    public static void copyToClipboard(Context context, String text) {
        // The label "link" only describes the clip; any text may be copied.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
    }

    public void animatePopupInFromCenter(View view) {
        view.setVisibility(View.VISIBLE);
        // Made visible first, so the popup animation plays on a view that is shown.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_animation));
    }

    /** Plays the reverse popup, then hides the view and runs onEnd. */
    public void animatePopupOutFromCenter(View view, Runnable onEnd) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_reverse_animation);
        view.startAnimation(animation);
        // Waits computeDurationHint milliseconds, the animation's expected length, so the view is
        // hidden only after the reverse popup has played.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            view.clearAnimation();
            view.setVisibility(View.GONE);
            if (onEnd != null) onEnd.run();
        }, animation.computeDurationHint());
    }

    public void AskForPDFPermission() {
        // Opens the system screen where the user grants all-files access to this package; the
        // result is not awaited.
        startScreen(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }

    private void startScreen(Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ phone numbers and calls

    /** "00" becomes "+", only digits and one leading "+" stay, leading zeros go. */
    public String normalizePhoneNumber(String number) {
        // null gives "".
        if (number == null) return "";
        number = number.trim();
        // Turns the 00 prefix into +, so "0044 12" becomes "+44 12".
        if (number.startsWith("00")) {
            number = "+" + number.substring(2);
        }
        // Strips spaces, dashes, brackets and letters, keeping only digits and +.
        number = number.replaceAll("[^\\d+]", "");
        // A + after the first character is not a prefix, so every + is removed; "12+34" becomes
        // "1234".
        if (number.indexOf('+') > 0) {
            number = number.replaceAll("\\+", "");
        }
        // With a leading +, any later + is dropped, so only the first one stays.
        if (number.startsWith("+")) {
            number = "+" + number.substring(1).replaceAll("\\+", "");
        }
        // Removes leading zeros, together with a + in front of them, but never the last character:
        // "012" gives "12", "+012" gives "12", and "000" gives "0".
        return number.replaceAll("^\\+?0+(?!$)", "");
    }

    public String getValidMobileNo(String number) {
        return normalizePhoneNumber(number);
    }

    /** Opens the number's WhatsApp chat, where the voice or video call is placed. */
    public void makeWhatsAppVoiceCall(String number, String kind) {
        // A 10-digit number gets "91" put in front, so 9876543210 becomes 919876543210; other
        // lengths keep their digits as they are. kind is only logged; voice and video open the
        // same chat.
        String digits = number.replaceAll("\\D", "");
        if (digits.length() == 10) digits = "91" + digits;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits));
        // Prefers WhatsApp, then WhatsApp Business. With neither installed, any app that handles
        // the link receives it.
        if (session.isPackageExisted(context, "com.whatsapp")) {
            intent.setPackage("com.whatsapp");
        } else if (session.isPackageExisted(context, "com.whatsapp.w4b")) {
            intent.setPackage("com.whatsapp.w4b");
        }
        Log.i("BRAND_SMS(WA_CALL)", kind + " : " + digits);
        startScreen(intent);
    }

    /**
     * Asks for a date and a time, then keeps the task for Receivers/SchedulerReceiver: the
     * "calllog_scheduler" keys of that time, a call_logs row and the alarm with the "time" extra.
     */
    public void schedule(String kind, String number) {
        final Calendar now = Calendar.getInstance();
        // The date picker's callback opens the time picker; cancelling either dialog stores
        // nothing.
        new DatePickerDialog(context, (picker, year, month, day) -> new TimePickerDialog(context, (clock, hour, minute) -> {
            Calendar at = Calendar.getInstance();
            // DatePicker months are 0-based like Calendar's, so month passes through unchanged;
            // seconds and milliseconds are zeroed so the key is on a whole minute.
            at.set(year, month, day, hour, minute, 0);
            at.set(Calendar.MILLISECOND, 0);
            long time = at.getTimeInMillis();
            // A time that is now or already past is refused with a Toast, and nothing is stored.
            if (time <= System.currentTimeMillis()) {
                Toast.makeText(context, "Please pick a time in the future!", Toast.LENGTH_SHORT).show();
                return;
            }
            String type = kind.toUpperCase(Locale.ENGLISH);
            String clockTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(at.getTime());
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(at.getTime());
            // Every key is prefixed with the alarm time in milliseconds, the same value the
            // alarm's "time" extra carries, so the receiver can find this task's keys. commit
            // writes them synchronously before the alarm is set.
            context.getSharedPreferences("calllog_scheduler", Context.MODE_PRIVATE).edit()
                    .putString(time + ".phone", number)
                    .putString(time + ".message", "")
                    .putString(time + ".type", type)
                    .putString(time + ".time", clockTime)
                    .putString(time + ".date", date)
                    .commit();
            new ScheduledTasks(context).AddNewCallLog(type, number, clockTime, date);
            Intent intent = new Intent(context, SchedulerReceiver.class).putExtra("time", time);
            // The request code is the alarm time in whole seconds, so tasks for different minutes
            // get different PendingIntents and do not replace each other's alarm.
            PendingIntent alarm = PendingIntent.getBroadcast(context, (int) (time / 1000), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // From Android 12 (S), exact alarms need the user's permission; without it an inexact
            // alarm is set, which may fire late.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarm);
            }
            Toast.makeText(context, "Call scheduled for " + date + " " + clockTime, Toast.LENGTH_SHORT).show();
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Posts the reminder at the given time through ReminderWorker. */
    public void scheduleNotification(String title, String message, long atMillis) {
        // A time already in the past gives a delay of 0, so the reminder shows at once.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
                .setInitialDelay(Math.max(0, atMillis - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putString("title", title).putString("message", message).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
        Toast.makeText(context, "Reminder set!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs once with the title and message from its input data and posts a high-importance
     * notification.
     */
    public static class ReminderWorker extends Worker {
        public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "com.telleno.smorix";
            // Creating a channel that already exists changes nothing, so it is created again on
            // every run.
            manager.createNotificationChannel(new NotificationChannel(channelId, "Scheduled Tasks", NotificationManager.IMPORTANCE_HIGH));
            // A random id gives each reminder its own notification rather than replacing the
            // previous one.
            manager.notify(new Random().nextInt(), new NotificationCompat.Builder(getApplicationContext(), channelId)
                    .setContentTitle(getInputData().getString("title"))
                    .setContentText(getInputData().getString("message"))
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setAutoCancel(true)
                    .build());
            return Result.success();
        }
    }

    // ------------------------------------------------------------------ call-ended auto-replies

    /** Sends the SMS template of the call type, with the link on a new line when one is given. */
    public void smsAt(String url, SmsManager smsManager, String number, SharedPreferences smsPrefs, String type) {
        // For type T the template is read from the SETTINGS@T_sms_content key; a missing template
        // sends only the link, or "".
        String message = withLink(sessionValue("SETTINGS@" + type + "_sms_content"), url);
        SmsManager manager = smsManagerFor(smsManager);
        // divideMessage splits text too long for one SMS into the parts sendMultipartTextMessage
        // expects.
        sendSms(manager, number, message, manager.divideMessage(message), smsPrefs);
    }

    /** Sends the parts the receiver already split (random mode). */
    public void smsAt(String url, SmsManager smsManager, String number, SharedPreferences smsPrefs, String type, ArrayList<String> parts) {
        // The parts are joined with no separator only for the history record; the SMS itself goes
        // out as the given parts.
        sendSms(smsManagerFor(smsManager), number, String.join("", parts), parts, smsPrefs);
    }

    private SmsManager smsManagerFor(SmsManager fallback) {
        // A stored subscription_id selects that SIM; a value that is not a number falls back to
        // the manager passed in.
        if ("1".equals(checkExistance("subscription_id"))) {
            try {
                return SmsManager.getSmsManagerForSubscriptionId(Integer.parseInt(session.get("subscription_id")));
            } catch (NumberFormatException e) {
                Log.e("BRAND_SMS(SMS)", "subscription_id", e);
            }
        }
        return fallback;
    }

    private void sendSms(SmsManager manager, String number, String message, ArrayList<String> parts, SharedPreferences smsPrefs) {
        // commit writes the flag before the send starts; it is cleared SENT_FLAG_RESET_MS later
        // whether the send worked or not.
        smsPrefs.edit().putBoolean("smsSent", true).commit();
        try {
            manager.sendMultipartTextMessage(number, null, parts, null, null);
            // Logged to ChatHistory only when sendMultipartTextMessage did not throw; delivery is
            // not confirmed.
            new ChatHistory(context).RegisterHistory(number, message, "sms");
        } catch (Exception e) {
            Log.e("BRAND_SMS(SMS)", "send", e);
        }
        // With a null PendingResult, only the flag is reset here and no broadcast is ended.
        releaseSentFlag(smsPrefs, "smsSent", null);
    }

    /** Sends the WhatsApp template of the call type when it is enabled; always ends the broadcast. */
    public void whatsAppAt(Context ctx, boolean enabled, String number, String url, String content, String type,
                           SharedPreferences waPrefs, BroadcastReceiver.PendingResult pendingResult) {
        // A disabled type or a null template ends the broadcast at once, without touching the
        // flag.
        if (!enabled || content == null) {
            finish(pendingResult);
            return;
        }
        // The media is the session's whatsapp_<type> value, or "" when that key is unset.
        sendWhatsApp(ctx, number, withLink(content, url), sessionValue("whatsapp_" + type), waPrefs, pendingResult);
    }

    /** Random mode: sends the drawn WhatsApp message, or the drawn SMS text when there is none. */
    public void whatsAppAt(Context ctx, Smorix smorix, ArrayList<String> randomMessages, int smsIndex,
                           ArrayList<String> whatsappMessages, int whatsappIndex, ArrayList<String> smsMessages,
                           String url, String number, SharedPreferences waPrefs, String type,
                           BroadcastReceiver.PendingResult pendingResult) {
        String text = null;
        // The WhatsApp text at whatsappIndex is used first. The SMS list is read at smsIndex only
        // when the WhatsApp list is null or too short.
        if (whatsappMessages != null && whatsappIndex < whatsappMessages.size()) {
            text = whatsappMessages.get(whatsappIndex);
        } else if (smsMessages != null && smsIndex < smsMessages.size()) {
            text = smsMessages.get(smsIndex);
        }
        if (text == null) {
            finish(pendingResult);
            return;
        }
        // Read through the smorix passed in; null becomes "".
        String media = smorix.get("whatsapp_" + type);
        sendWhatsApp(ctx, number, withLink(text, url), media != null ? media : "", waPrefs, pendingResult);
    }

    /**
     * A client with a WhatsApp package sends through the gateway; otherwise the chat opens in the
     * WhatsApp app chosen in the settings, where BrandSMS_WhatsappService presses send.
     */
    private void sendWhatsApp(Context ctx, String number, String message, String media,
                              SharedPreferences waPrefs, BroadcastReceiver.PendingResult pendingResult) {
        // Already sent for this call: the broadcast ends without sending and without scheduling
        // another flag reset.
        if (waPrefs.getBoolean("whatsappSent", false)) {
            finish(pendingResult);
            return;
        }
        // commit, not apply, so the flag is stored before the slower send begins.
        waPrefs.edit().putBoolean("whatsappSent", true).commit();
        ChatHistory history = new ChatHistory(ctx);
        // A gateway_instance key, saved by requestGatewayPackage for paid clients, sends the
        // message through the gateway as a GET with the fields as query parameters.
        if ("1".equals(checkExistance("gateway_instance"))) {
            // Uri.Builder encodes each value, so text containing spaces or & reaches the API
            // intact.
            String url = Uri.parse(getPackageAPI("whatsapp_bulk_api")).buildUpon()
                    .appendQueryParameter("to", normalizePhoneNumber(number))
                    .appendQueryParameter("caption", message)
                    .appendQueryParameter("media", media)
                    .appendQueryParameter("token", session.get("gateway_instance"))
                    .build().toString();
            StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
                try {
                    // Recorded in history only when the JSON reply has success true; every outcome
                    // releases the flag and ends the broadcast after the delay.
                    if (new JSONObject(response).getBoolean("success")) {
                        history.RegisterHistory(number, message, "whatsapp");
                    }
                } catch (Exception e) {
                    Log.e("BRAND_SMS(WHATSAPP)", response, e);
                }
                releaseSentFlag(waPrefs, "whatsappSent", pendingResult);
            }, error -> {
                Log.e("BRAND_SMS(WHATSAPP)", "gateway", error);
                releaseSentFlag(waPrefs, "whatsappSent", pendingResult);
            });
            // A 5000 ms timeout with no retry, so each call sends through the gateway at most
            // once.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            MySingleton.getInstance(ctx).addToRequestQueue(request);
            // Returns here so the WhatsApp-app path below does not also run.
            return;
        }
        try {
            // Only the digits of the number are used. The text is URL-encoded as UTF-8, so spaces
            // become +.
            Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                    + number.replaceAll("\\D", "") + "&text=" + URLEncoder.encode(message, "UTF-8")));
            // Any other setting value sets no package, and Android chooses the app that opens the
            // link.
            String via = session.get("SETTINGS@whatsapp_via");
            if ("whatsapp".equals(via)) {
                chat.setPackage("com.whatsapp");
            } else if ("whatsapp_business".equals(via)) {
                chat.setPackage("com.whatsapp.w4b");
            }
            // NEW_TASK is set because ctx may not be an Activity.
            chat.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Saved before the chat opens, so the marker is already there when WhatsApp comes up.
            session.save("SESSION@launched_from", LAUNCH_MARKER);
            ctx.startActivity(chat);
            // Recorded as soon as the chat has opened; the actual send happens later in the
            // service, so a failure there does not show here.
            history.RegisterHistory(number, message, "whatsapp");
        } catch (Exception e) {
            Log.e("BRAND_SMS(WHATSAPP)", "chat", e);
        }
        releaseSentFlag(waPrefs, "whatsappSent", pendingResult);
    }

    private static String withLink(String text, String url) {
        // A null or empty url leaves the text unchanged; otherwise "Hi" and "U" give "Hi\nU".
        return url == null || url.isEmpty() ? text : text + "\n" + url;
    }

    /** Clears the sent flag once the call's repeated broadcasts are over, then ends the broadcast. */
    private static void releaseSentFlag(SharedPreferences prefs, String key, BroadcastReceiver.PendingResult pendingResult) {
        // Posted to the main looper. The flag stays true for SENT_FLAG_RESET_MS (5000 ms) after
        // the send, and only then does the broadcast end.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            prefs.edit().putBoolean(key, false).apply();
            finish(pendingResult);
        }, SENT_FLAG_RESET_MS);
    }

    private static void finish(BroadcastReceiver.PendingResult pendingResult) {
        // null means there is no broadcast to end, as when sendSms calls this.
        if (pendingResult != null) pendingResult.finish();
    }
}
