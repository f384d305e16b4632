package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** What the tests share: waiting for the app's asynchronous work, and a test's own calls to the stand-in server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper (and its clock) until done holds: Volley, OkHttp and AsyncTask answer from other threads. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /**
     * A test's own call to the stand-in server: GET when form is null, else a form POST. Returns the body
     * (for an HTTP error too), e.g. stub("/stub/otp?whatsapp_no=9876543210", null), stub("/stub/paid", "client_id=a@b.c").
     */
    public static String stub(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://vendor.example" + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
            in.close();
        }
        return body.toString(StandardCharsets.UTF_8);
    }

    /**
     * Registers a new client through the stand-in (OTP, then register.php) and saves the session keys that
     * Authentication/Brand_activity200 saves; "premium_version" stands for a client the vendor registered as
     * premium (status 100, which the stand-in never gives). Returns the client's email (client_id).
     */
    public static String signIn(String mode) throws Exception {
        String mobile = String.valueOf(7000000000L + (long) (Math.random() * 2999999999L));
        String email = "client" + mobile + "@mail.example";
        stub("/api/otp.php", "email_id=" + email + "&whatsapp_no=" + mobile);
        String answer = stub("/api/register.php", "brand_001=" + email + "&brand_002=" + mobile + "&brand_otp="
                + stub("/stub/otp?whatsapp_no=" + mobile, null));
        org.json.JSONObject registered = new org.json.JSONObject(answer).getJSONArray("response").getJSONObject(0);
        com.telleno.ngage.Storage.Smorix session = new com.telleno.ngage.Storage.Smorix(org.robolectric.RuntimeEnvironment.getApplication());
        session.save("client_id", email);
        session.save("client_email", email);
        session.save("client_mobile", mobile);
        session.save("client_mode", mode);
        session.save("client_session", java.time.LocalDate.now().toString());
        session.save("client_status", "active");
        session.save("client_validity", registered.getString("validity"));
        if (mode.equals("premium_version")) session.save("client_token", registered.getString("id"));
        return email;
    }

    /** A real 400x300 JPEG in the app's cache, as a gallery hands it back. */
    public static Uri galleryImage(Context context, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, x < 200 ? rgb : 0xffffff);
        File file = new File(context.getCacheDir(), "gallery" + System.nanoTime() + ".jpg");
        ImageIO.write(image, "jpg", file);
        return Uri.fromFile(file);
    }

    /** The user picks the image in the gallery; returns the crop request the app then starts, checked to be uCrop's. */
    public static Intent pick(Activity activity, Uri image) {
        Intent pickIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(image));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(image, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        return crop.intent;
    }

    /** Stands for uCrop's screen: hands the cropped file back to the app as its result. */
    public static void cropped(Activity activity, Intent crop, Uri image) {
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, image));
    }
}
