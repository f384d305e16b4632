/*
 * Static helpers shared by the tests. They poll the main looper for asynchronous results, read
 * pixels and image URIs from Fresco views, call the test server directly, register fake system
 * services and providers, and register clients into the session. register is the common path
 * behind registerClient and signIn, pick and cropped together replay the gallery and uCrop round
 * trip, and contacts fills a TableProvider. Many helpers rely on idleUntil advancing the
 * Robolectric clock.
 */
package com.telleno.ngage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.android.internal.telephony.ISms;
import com.telleno.ngage.Storage.Smorix;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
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
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** What the tests share: waiting for the app's asynchronous work, and a test's own calls to the stand-in server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper (and its clock) until done holds: Volley, OkHttp and AsyncTask answer from other threads. */
    public static void idleUntil(BooleanSupplier done) {
        // Each round advances the looper clock by 10 ms and sleeps 15 ms of real time for other
        // threads. The 400 rounds allow about 6 s of real time and 4 s of looper time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the loop, so a condition that came true in the last round still
        // passes.
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /**
     * The centre pixel of the image a Fresco view shows once it is decoded. The view is told it is on screen, as a
     * device's window tells it: Robolectric's legacy graphics never marks a window visible, and Fresco loads only for
     * visible views.
     */
    public static int shownPixel(com.facebook.drawee.view.SimpleDraweeView view) {
        view.onVisibilityAggregated(true);
        idleUntil(() -> view.getHierarchy().hasImage());
        android.graphics.drawable.Drawable image = view.getHierarchy().getTopLevelDrawable();
        // Each pass unwraps one level: a FadeDrawable through its layer 2, and any other wrapper
        // through ForwardingDrawable. A drawable of neither kind throws ClassCastException.
        while (!(image instanceof android.graphics.drawable.BitmapDrawable)) { // the fade's layer 2 is the actual image
            image = image instanceof com.facebook.drawee.drawable.FadeDrawable ? ((com.facebook.drawee.drawable.FadeDrawable) image).getDrawable(2)
                    : ((com.facebook.drawee.drawable.ForwardingDrawable) image).getDrawable();
        }
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image).getBitmap();
        // Integer halves pick the centre; for a 400x300 bitmap that is pixel (200, 150).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The centre pixel of one of the stand-in server's seed images, e.g. seedPixel("posters/crm-posters/1.png"). */
    public static int seedPixel(String path) throws java.io.IOException {
        // The path is relative to the working directory, so tests calling this must run from the
        // project root.
        BufferedImage image = ImageIO.read(new File("stubs/server/data/" + path));
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** The image URI a Fresco view was last given. */
    public static String imageUri(com.facebook.drawee.view.SimpleDraweeView view) {
        // Parses the controller's toString for the first ImageRequest uri, up to the next comma.
        // It returns null when there is no request or the text has another shape.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("ImageRequest\\{uri=([^,]+),").matcher(String.valueOf(view.getController()));
        return m.find() ? m.group(1) : null;
    }

    /**
     * A test's own call to the stand-in server: GET when form is null, else a form POST. Returns the body
     * (for an HTTP error too), e.g. stub("/stub/otp?whatsapp_no=9876543210", null), stub("/stub/paid", "client_id=a@b.c").
     */
    public static String stub(String path, String form) throws Exception {
        // Every path goes to one fixed host, and the form is sent exactly as given, so callers
        // must encode the values themselves.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://vendor.example" + path).openConnection();
        if (form != null) {
            // Enabling output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For codes of 400 and above the body is on the error stream. That stream can be null, and
        // the body is then empty.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
            in.close();
        }
        return body.toString(StandardCharsets.UTF_8);
    }

    /** Robolectric has no SMS service, so SmsManager.divideMessage throws; this one answers with defaults. */
    public static void smsService() {
        // Registered under the isms service name. asBinder is overridden to return a real Binder,
        // because the generated Default stub returns null.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
    }

    /**
     * Stands in for a system provider (call log, SMS, contacts): one table per last path segment of the URI, its
     * columns typed from the first row put in through the content resolver, e.g. TableProvider.register(CallLog.AUTHORITY).
     */
    public static class TableProvider extends ContentProvider {
        /**
         * An in-memory database owned by this provider instance, so each new registration starts
         * empty.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        public static void register(String authority) {
            Robolectric.buildContentProvider(TableProvider.class).create(authority);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The last path segment names the table, e.g. Phone.CONTENT_URI reads the table named
            // by its final segment.
            String table = uri.getLastPathSegment();
            // A table that has never been inserted into yields an empty cursor with the requested
            // columns, not an SQL error.
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name=?", new String[]{table}) == 0) {
                return new MatrixCursor(projection != null ? projection : new String[0]);
            }
            return db.query(table, projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = uri.getLastPathSegment();
            // The schema comes from the first insert's keys: Number values become INTEGER and
            // everything else TEXT. IF NOT EXISTS keeps that first schema, so later rows must use
            // the same keys or a subset of them.
            StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY");
            for (String key : values.keySet()) {
                columns.append(", ").append(key).append(values.get(key) instanceof Number ? " INTEGER" : " TEXT");
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
            // The returned URI ends with the new row id; SQLiteDatabase.insert gives -1 when the
            // row is rejected.
            return ContentUris.withAppendedId(uri, db.insert(table, null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers a client with this mobile through the stand-in (OTP, then registration), marks it paid when asked (a
     * test's own call), and keeps the session keys the registration screen saves. Returns the client's e-mail.
     */
    public static String registerClient(String mobile, boolean paid) throws Exception {
        return register(mobile, "trial_version", paid);
    }

    /**
     * Registers a new client as registerClient does, with a new mobile; "premium_version" stands for a client the vendor
     * registered as premium (status 100, which the stand-in never gives). Returns the client's email (client_id).
     */
    public static String signIn(String mode) throws Exception {
        // Picks a ten-digit mobile from 7000000000 up to just under 9999999999, which makes a
        // clash with earlier clients unlikely.
        return register(String.valueOf(7000000000L + (long) (Math.random() * 2999999999L)), mode, false);
    }

    private static String register(String mobile, String mode, boolean paid) throws Exception {
        String email = mobile + "@client.example";
        // The OTP request must come first, so that the next call can read a code for this mobile.
        stub("/api/otp.php", "email_id=" + email + "&whatsapp_no=" + mobile);
        String otp = stub("/stub/otp?whatsapp_no=" + mobile, null);
        String answer = stub("/api/register.php", "brand_001=" + email + "&brand_002=" + mobile + "&brand_otp=" + otp);
        // The client is marked paid after registering, so the registration answer and the validity
        // saved from it describe the client before payment.
        if (paid) {
            stub("/stub/paid", "client_id=" + email);
        }
        // The first element of the response array carries the validity and the id.
        JSONObject registered = new JSONObject(answer).getJSONArray("response").getJSONObject(0);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        session.save("client_id", email);
        session.save("client_email", email);
        session.save("client_mobile", mobile);
        session.save("client_mode", mode);
        // The session date is today's date in ISO form.
        session.save("client_session", LocalDate.now().toString());
        session.save("client_status", "active");
        session.save("client_validity", registered.getString("validity"));
        // Only premium clients get a token, which is the id from the registration answer.
        if (mode.equals("premium_version")) session.save("client_token", registered.getString("id"));
        return email;
    }

    /** A real 400x300 JPEG in the app's cache, as a gallery hands it back. */
    public static Uri galleryImage(Context context, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        // Pixels with x below 200 take the given colour and the rest are white. JPEG compression
        // can shift both colours slightly.
        for (int x = 0; x < 400; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, x < 200 ? rgb : 0xffffff);
        // nanoTime in the name keeps repeated calls from overwriting one another's file.
        File file = new File(context.getCacheDir(), "gallery" + System.nanoTime() + ".jpg");
        ImageIO.write(image, "jpg", file);
        return Uri.fromFile(file);
    }

    /** The user picks the image in the gallery; returns the crop request the app then starts, checked to be uCrop's. */
    public static Intent pick(Activity activity, Uri image) {
        // The next activity started for a result must be the gallery pick. Its result makes the
        // app start uCrop, which is then checked for request code, component and input URI.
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

    /** Fills the device's contacts with these phones (name, number, name, number, ...) as typed, not normalised. */
    public static void contacts(String... nameNumber) {
        // Each call registers a new provider with its own empty database, so all contacts should
        // be passed in one call.
        TableProvider.register(ContactsContract.AUTHORITY);
        for (int i = 0; i < nameNumber.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(Phone.DISPLAY_NAME, nameNumber[i]);
            row.put(Phone.NUMBER, nameNumber[i + 1]);
            // A null value is not a Number, so the normalised-number column is still created as
            // TEXT.
            row.putNull(Phone.NORMALIZED_NUMBER);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, row);
        }
    }
}
