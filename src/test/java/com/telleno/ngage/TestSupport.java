package com.telleno.ngage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** The image URI a Fresco view was last given: Fresco fetches only for visible views, so tests check this, not pixels. */
    public static String imageUri(com.facebook.drawee.view.SimpleDraweeView view) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("ImageRequest\\{uri=([^,]+),").matcher(String.valueOf(view.getController()));
        return m.find() ? m.group(1) : null;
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
}
