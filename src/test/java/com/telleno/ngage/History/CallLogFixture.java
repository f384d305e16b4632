/*
 * Builds the device call log a test reads and the signed-in trial session the app expects, using
 * Robolectric's in-memory storage. Call install() first: it registers the CallLog.AUTHORITY table
 * with TestSupport.TableProvider, so the content-resolver inserts that add() makes have somewhere
 * to land. contacts() then writes the shared calls through add(). Every time is taken relative to
 * System.currentTimeMillis(), so the day grouping and date ranges the tests check stay stable on
 * any day they run.
 */
package com.telleno.ngage.History;

import android.content.ContentValues;
import android.provider.CallLog;

import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Path;

/** The device's call log in a test (TestSupport.TableProvider) and the calls the tests share. */
public final class CallLogFixture {
    public static final String ASHA = "+919876543210";
    public static final String RAVI = "9123456780";

    /** Registers the call log, the shared storage (public directories inside it, as on a device) and a registered trial client, as Authentication/Brand_activity200 leaves it. */
    public static void install() {
        // Without this registration the insert in add() has no provider behind
        // CallLog.Calls.CONTENT_URI.
        TestSupport.TableProvider.register(CallLog.AUTHORITY);
        // One directory serves as both the external storage root and the public directory, so
        // files written to either end up in the same place.
        Path storage = ShadowEnvironment.addExternalDir("emulated").toPath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Smorix session = new Smorix(RuntimeEnvironment.getApplication());
        // client_validity is set far ahead, so the expiry check in MainActivity sees a valid
        // trial.
        String[][] client = {{"client_id", "asha@shop.example"}, {"client_email", "asha@shop.example"}, {"client_mobile", "9876543210"},
                {"client_mode", "trial_version"}, {"client_session", "2026-01-01"}, {"client_status", "active"}, {"client_validity", "2099-12-31"}};
        for (String[] key : client) session.save(key[0], key[1]);
    }

    /** Asha: received 125 s and missed now, dialled 185 s two days ago; Ravi: received 3725 s now. */
    public static void contacts() {
        // ASHA's counted talk time is 125 + 185 = 310 s, because the missed call lasts 0 s. The
        // outgoing call is two days old, so ASHA's calls span two calendar days.
        long now = System.currentTimeMillis();
        add("Asha Rao", ASHA, CallLog.Calls.INCOMING_TYPE, now - 1000, 125);
        add("Asha Rao", ASHA, CallLog.Calls.MISSED_TYPE, now - 2000, 0);
        add("Ravi", RAVI, CallLog.Calls.INCOMING_TYPE, now - 3000, 3725);
        add("Asha Rao", ASHA, CallLog.Calls.OUTGOING_TYPE, now - 2 * 86_400_000L, 185);
    }

    /**
     * Writes one call row through the application's content resolver. The values go into a fresh
     * ContentValues, so the caller's arguments are stored exactly as given.
     */
    public static void add(String name, String number, int type, long date, int seconds) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.CACHED_NAME, name);
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, type);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, seconds);
        call.put(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME, "com.android.phone/TelephonyConnectionService");
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }
}
