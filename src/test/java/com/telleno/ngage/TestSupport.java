package com.telleno.ngage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.provider.ContactsContract;

import com.android.internal.telephony.ISms;

import com.telleno.ngage.Storage.Smorix;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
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
     * Registers a client with this mobile through the stand-in (OTP, then registration), marks it paid when asked (a
     * test's own call), and keeps the session keys the registration screen saves. Returns the client's e-mail.
     */
    public static String registerClient(String mobile, boolean paid) throws Exception {
        String email = mobile + "@client.example";
        stub("/api/otp.php", "email_id=" + email + "&whatsapp_no=" + mobile);
        String otp = stub("/stub/otp?whatsapp_no=" + mobile, null);
        String answer = stub("/api/register.php", "brand_001=" + email + "&brand_002=" + mobile + "&brand_otp=" + otp);
        if (paid) {
            stub("/stub/paid", "client_id=" + email);
        }
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        session.save("client_id", email);
        session.save("client_email", email);
        session.save("client_mobile", mobile);
        session.save("client_mode", "trial_version");
        session.save("client_session", java.time.LocalDate.now().toString());
        session.save("client_status", "active");
        session.save("client_validity", new JSONObject(answer).getJSONArray("response").getJSONObject(0).getString("validity"));
        return email;
    }

    /** Fills the device's contacts provider with these phone rows: name, number, name, number, ... */
    public static void contacts(String... nameNumber) {
        Contacts.rows = nameNumber;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** The contacts provider's phone rows, sorted by name as the real one sorts them. */
    public static class Contacts extends ContentProvider {
        static String[] rows = {};

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER});
            String[][] pairs = new String[rows.length / 2][];
            for (int i = 0; i < pairs.length; i++) pairs[i] = new String[]{rows[2 * i], rows[2 * i + 1], null};
            Arrays.sort(pairs, Comparator.comparing(pair -> pair[0]));
            for (String[] pair : pairs) cursor.addRow(pair);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * A device with a SIM: its SMS service answers (subscription 1), so SmsManager.divideMessage works; what the app
     * sends is then in shadowOf(SmsManager.getDefault()).
     */
    public static void smsService() {
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
                new Class<?>[]{ISms.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 1
                        : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getName().equals("asBinder") ? new Binder() : null));
    }
}
