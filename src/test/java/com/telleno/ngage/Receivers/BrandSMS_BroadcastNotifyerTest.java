package com.telleno.ngage.Receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.telleno.ngage.Storage.BlockedStorage;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.Smorix;
import com.telleno.ngage.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

/** The reply after a call, from the phone-state broadcasts and the newest call-log row. */
@RunWith(RobolectricTestRunner.class)
public class BrandSMS_BroadcastNotifyerTest {
    private static final String CALLER = "9876543210";
    private Application app;
    private Smorix session;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG);
        TestSupport.TableProvider.register(CallLog.AUTHORITY);
        TestSupport.TableProvider.register("sms");
        TestSupport.smsService();
        session = new Smorix(app);
        // What Brand_activitySettings saves for an SMS reply to incoming calls.
        session.save("SERVICE@brand_sms_service", "enabled");
        session.save("SERVICE@repeat_mode", "enabled");
        session.save("SETTINGS@sending_options", "sms");
        session.save("SETTINGS@incoming_sms_settings", "enabled");
        session.save("SETTINGS@incoming_sms_content", "Thanks for calling!");
    }

    /** A call of that type from that number ends; returns the SMS sent to it (recipient and text), or null. */
    public static String endCall(Context context, String number, int type) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, type);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentMultipartTextMessageParams();
        broadcast(context, type == CallLog.Calls.OUTGOING_TYPE ? TelephonyManager.EXTRA_STATE_OFFHOOK : TelephonyManager.EXTRA_STATE_RINGING);
        broadcast(context, TelephonyManager.EXTRA_STATE_IDLE);
        ShadowSmsManager.TextMultipartParams sent = sms.getLastSentMultipartTextMessageParams();
        // The sent flags are released 5 s later, before the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return sent == null ? null : sent.getDestinationAddress() + ": " + String.join("", sent.getParts());
    }

    static void broadcast(Context context, String state) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void endedCallGetsTheReplyOfItsTypeBySmsAndWhatsApp() {
        assertEquals("+919876543210: Thanks for calling!", endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));

        session.save("SETTINGS@sending_options", "all");
        session.save("SETTINGS@incoming_whatsapp_settings", "enabled");
        session.save("SETTINGS@incoming_whatsapp_content", "Hello from us");
        session.save("SETTINGS@whatsapp_via", "whatsapp");
        assertEquals("+919876543210: Thanks for calling!", endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hello+from+us", chat.getDataString());
        // The marker BrandSMS_WhatsappService waits for before it presses send.
        assertEquals("com.telleno.smorix", session.get("SESSION@launched_from"));
    }

    @Test
    public void randomModeRepliesOnWhatsAppWithNoSavedSmsText() {
        session.save("SERVICE@random_service", "enabled");
        session.save("SETTINGS@sending_options", "whatsapp");
        session.save("SETTINGS@whatsapp_via", "whatsapp");
        new Chats(app).AddRandomMessage("Offer", "Ten percent off today");
        endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE);
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Ten+percent+off+today",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void callTypePicksItsOwnSetting() {
        session.save("SETTINGS@outgoing_sms_settings", "enabled");
        session.save("SETTINGS@outgoing_sms_content", "Nice talking to you");
        session.save("SETTINGS@missed_sms_settings", "enabled");
        session.save("SETTINGS@missed_sms_content", "Sorry I missed you");
        assertEquals("+919876543210: Nice talking to you", endCall(app, CALLER, CallLog.Calls.OUTGOING_TYPE));
        assertEquals("+919876543210: Sorry I missed you", endCall(app, CALLER, CallLog.Calls.MISSED_TYPE));
        assertEquals("+919876543210: Thanks for calling!", endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
        session.save("SETTINGS@missed_sms_settings", "disabled");
        assertNull(endCall(app, CALLER, CallLog.Calls.MISSED_TYPE));
        assertNull("rejected calls get no reply", endCall(app, CALLER, CallLog.Calls.REJECTED_TYPE));
    }

    @Test
    public void repeatOffSkipsANumberAlreadyAnsweredToday() {
        session.save("SERVICE@repeat_mode", "disabled");
        sentSms("+919876543210", System.currentTimeMillis() - 2 * 86_400_000L);
        assertEquals("+919876543210: Thanks for calling!", endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
        sentSms("+919876543210", System.currentTimeMillis());
        assertNull(endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
        assertEquals("+911234567890: Thanks for calling!", endCall(app, "1234567890", CallLog.Calls.INCOMING_TYPE));
        session.save("SERVICE@repeat_mode", "enabled");
        assertEquals("+919876543210: Thanks for calling!", endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
    }

    /** The sent box as the system keeps it for the app's SMS. */
    private void sentSms(String address, long date) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.DATE, date);
        app.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, sms);
    }

    @Test
    public void blockedNumberAndServiceOffGetNoReply() {
        new BlockedStorage(app).blockNewContact("Asha", "+919876543210");
        assertNull(endCall(app, CALLER, CallLog.Calls.INCOMING_TYPE));
        assertEquals("+911234567890: Thanks for calling!", endCall(app, "1234567890", CallLog.Calls.INCOMING_TYPE));

        session.save("SERVICE@brand_sms_service", "disabled");
        assertNull(endCall(app, "1234567890", CallLog.Calls.INCOMING_TYPE));
    }

    @Test
    public void smsSentFlagLetsOneSmsOutPerCall() {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, CALLER);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        broadcast(app, TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(app.getSharedPreferences("SMS_Preferences", Context.MODE_PRIVATE).getBoolean("smsSent", false));
        sms.clearLastSentMultipartTextMessageParams();
        // Android repeats the idle broadcast of a call (once with the number, once without).
        broadcast(app, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(sms.getLastSentMultipartTextMessageParams());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(app.getSharedPreferences("SMS_Preferences", Context.MODE_PRIVATE).getBoolean("smsSent", true));
        broadcast(app, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("+919876543210", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
    }
}
