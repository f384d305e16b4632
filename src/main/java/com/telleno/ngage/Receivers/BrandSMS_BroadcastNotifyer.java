/*
 * Sends an automatic SMS or WhatsApp message to the other party after a phone call ends, based on
 * phone-state broadcasts. onReceive builds fresh storage helpers and lists for each broadcast,
 * loads the blocked numbers, checks three permissions and an optional reminder window, then
 * records RINGING and OFFHOOK in static fields. On IDLE, handleCallEnded reads the newest call-log
 * entry and maps its type to incoming, outgoing or missed. CallSettings applies the repeat rule,
 * then CallSMS_Server picks either a random stored message or the configured template and hands
 * the sending to KntStorage. The instance fields are filled in onReceive and read by every later
 * method, so those methods depend on onReceive having run first on the same object.
 */
package com.telleno.ngage.Receivers;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.telleno.ngage.R;
import com.telleno.ngage.Storage.BlockedStorage;
import com.telleno.ngage.Storage.Chats;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class BrandSMS_BroadcastNotifyer extends BroadcastReceiver  {
    /**
     * Set at the start of onReceive and used afterwards for content-resolver queries, shared
     * preferences and notifications; every helper below expects it to be non-null.
     */
    Context context;
    /**
     * Holds the value returned by CallSettings from the call-ended handlers: "sent" when
     * CallSMS_Server ran or today's message was found, otherwise null.
     */
    private String result = "";

    Chats chats;
    /**
     * These are static, so they keep their values across receiver instances in the same process.
     * lastState is compared in the OFFHOOK branch to tell an answered incoming call from an
     * outgoing one.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    /**
     * A single fixed channel and notification id are used, so each notification posted by
     * showNotification replaces the one before it.
     */
    private static final String CHANNEL_ID = "EXAMPLE CHANNEL";
    private static final int NOTIFICATION_ID = 100;
    /**
     * The three lists of each family are parallel: index i in id, header and message comes from
     * the same cursor row, and the same holds for the pvt and rand lists. blockedContacts holds
     * column 2 of the blocked-storage rows.
     */
    ArrayList<String> id, message, header,pvtId, pvtMessage, pvtHeader, randId, randMessage, randHeader, blockedContacts;

    BlockedStorage blockedStorage;
    KntStorage kntStorage;
    Smorix session;

    @Override
    public void onReceive(Context context, Intent intent) {
        // All fields are reassigned on every broadcast, so no list contents carry over from an
        // earlier call on the same object.
        this.context = context;
        chats = new Chats(context);
        blockedStorage = new BlockedStorage(context);
        kntStorage = new KntStorage(context);
        session = new Smorix(context);
        blockedContacts = new ArrayList<>();
        id = new ArrayList<>();
        header = new ArrayList<>();
        message = new ArrayList<>();
        pvtId = new ArrayList<>();
        pvtHeader = new ArrayList<>();
        pvtMessage = new ArrayList<>();
        randId = new ArrayList<>();
        randHeader = new ArrayList<>();
        randMessage = new ArrayList<>();
        kntStorage.checkExistance("SERVICE@brand_sms_service");
        kntStorage.checkEnabled("SERVICE@brand_sms_service");
        try {
            // The blocked list is loaded before the state is examined, so that handleCallEnded can
            // filter numbers against it on IDLE.
            GetBlockedContacts();
        }catch(Exception e){
            e.printStackTrace();
        }

        // All three permissions are required. If any one is missing, the broadcast is ignored
        // without logging.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED){
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // Phone-state intents without EXTRA_STATE are dropped before any reminder or call
            // handling.
            if (state == null) return;
            // The reminder gate applies only when both keys are stored ("1"). It suppresses all
            // handling until reminder_date plus reminder_days. For example, a date D with 7 days
            // blocks every broadcast until midnight at the start of D+7, because the parsed date
            // falls at local midnight.
            if(kntStorage.checkExistance("reminder_date").equals("1") && kntStorage.checkExistance("reminder_days").equals("1")) {
                String reminderDate = session.get("reminder_date");
                String reminderDays = session.get("reminder_days");
                // reminder_days must hold a decimal integer. parseInt throws NumberFormatException
                // otherwise, and that happens outside the ParseException handler below.
                int days = Integer.parseInt(reminderDays);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                try {
                    Date reminderDateObj = sdf.parse(reminderDate);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(reminderDateObj);
                    cal.add(Calendar.DATE, days);
                    Date futureDate = cal.getTime();
                    Date today = new Date();
                    // If today is before the computed day, the whole broadcast ends here,
                    // including IDLE handling, so no message goes out for calls during the waiting
                    // period.
                    if (today.before(futureDate)) {
                        // Date has not reached yet
                        Log.i("REMINDER", futureDate.getDate() + "Reminder date not yet reached.");
                        return;
                    }
                    else{
                        Log.i("REMINDER", "Reminder date reached or passed.");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // RINGING only records direction and start time; nothing is sent at this stage.
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                isIncoming = true;
                callStartTime = new Date();

            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                callStartTime = new Date();
                // A previous state of RINGING marks an answered incoming call, and anything else
                // marks an outgoing call. Both handlers called here have empty bodies, so the
                // visible effect is on isIncoming and callStartTime only.
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = false;
                    onOutgoingCallStarted("", callStartTime);
                } else {
                    isIncoming = true;
                    onIncomingCallAnswered("", callStartTime);
                }

            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                // IDLE is the only state that leads to a message. The call's direction is taken
                // from the call log, not from the static fields.
                handleCallEnded();
            }
        }

    }

    /**
     * Decides whether to send, then delegates to CallSMS_Server. With no repeat_mode key it always
     * sends. "enabled" sends on every call. "disabled" skips the send if the newest SMS sent to
     * this number is dated today. Any other stored value returns null without sending. If the
     * "disabled" branch throws, the exception is logged and null is returned.
     */
    private String CallSettings(String Number,String type){
        String result = null;
        if(kntStorage.checkExistance("SERVICE@repeat_mode").equals("1")){
            String repeat_mode = session.get("SERVICE@repeat_mode");
            switch (repeat_mode){
                case "enabled":
                    Log.i("repeat_mode_notifyer","repeat_mode_on");
                    result = CallSMS_Server(Number,type,kntStorage);
                    break;
                case "disabled":
                    Log.i("repeat_mode_notifyer","repeat_mode_off");
                    try {
                        // Only the most recent sent SMS is fetched, matched by exact string
                        // equality on address. An address stored in a different format from Number
                        // therefore counts as no previous message, and a send follows.
                        Cursor cursor = context.getContentResolver().query(
                                Telephony.Sms.Sent.CONTENT_URI,
                                null,
                                "address = ?",
                                new String[]{Number},
                                "date DESC LIMIT 1");
                        if (cursor != null && cursor.moveToFirst()) {
                            long dateMillis = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                            Date messageDate = new Date(dateMillis);
                            Date currentDate = new Date();
                            // Comparing the formatted day strings compares calendar days in the
                            // default time zone. A message sent at 23:50 yesterday gives a
                            // different string from today's, so a new message is sent.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String currentDateStr = sdf.format(currentDate);
                            String messageDateStr = sdf.format(messageDate);
                            if (messageDateStr.equals(currentDateStr)) {
                                // Message was sent today
                                result = "sent";
                                Log.i("repeat_mode_notifyer","message_not_sent(0)");
                            } else {
                                // Message was sent on a different day
                                Log.i("repeat_mode_notifyer","message_sent(1)");
                                result = CallSMS_Server(Number,type,kntStorage);
                            }
                        } else {
                            Log.i("epeat_mode_notifyer","message_sent(2)");
                            result = CallSMS_Server(Number,type,kntStorage);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        else{
            Log.i("repeat_mode_notifyer","repeat_mode_disabled");
            result =  CallSMS_Server(Number,type,kntStorage);
        }
        return result;
    }
    /**
     * Returns "sent" on every path, whether or not any message went out and even after a caught
     * exception. Settings checks use the parameter kntStorage, while sending uses the field
     * through kntSto; these are the same object when called from CallSettings.
     */
    public String CallSMS_Server(String Number, String type, KntStorage kntStorage) {
        try {
            final String PREF_NAME = "SMS_Preferences";
            final String PREF_NAME1 = "WhatsApp_Preferences";
            KntStorage kntSto = this.kntStorage;
            Context context = this.context;
            // The two flags are read once here. When a flag is true, that channel is skipped for
            // this call. A flag written during this method is not read again.
            SharedPreferences sendingPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences whatsappPreferences = context.getSharedPreferences(PREF_NAME1, Context.MODE_PRIVATE);
            boolean smsSent = sendingPreferences.getBoolean("smsSent", false);
            boolean whatsappSent = whatsappPreferences.getBoolean("whatsappSent", false);
            String service = kntStorage.checkExistance("SERVICE@brand_sms_service");
            // Nothing is sent unless the service key exists and its session value is exactly
            // "enabled".
            if(service.equals("1")) {
                String service_session = session.get("SERVICE@brand_sms_service");
                if (service_session.equals("enabled")){
                    SmsManager smsManager = SmsManager.getDefault();
                    String sending_options = kntStorage.checkExistance("SETTINGS@sending_options");
                    String website_settings = kntStorage.checkExistance("SERVICE_INPUT_EXTRAS@web");
                    String website_url = "";
                    // The web URL is appended only when the web extra exists and is enabled.
                    // Otherwise website_url stays empty, and the random path checks for that empty
                    // value before appending anything.
                    if(website_settings.equals("1") && session.get("SERVICE_INPUT_EXTRAS@web").equals("enabled")){
                        Log.i("BRAND_SMS(NOTIFIER)","active");
                        website_url = session.get("service_input_extra@web_url");
                        Log.i("BRAND_SMS(NOTIFIER)",website_url);
                    }
                    else{
                        Log.i("BRAND_SMS(NOTIFIER)","inactive");
                    }
                    // Each call type uses a pair of lookups: checkEnabled gives the status string
                    // and checkExistance gives "1" when the content is stored. The template for a
                    // type is used only when the status is "enabled" and the content is "1".
                    String incoming_status = kntStorage.checkEnabled("SETTINGS@incoming_sms_settings");
                    String incoming_content = kntStorage.checkExistance("SETTINGS@incoming_sms_content");
                    String outgoing_status = kntStorage.checkEnabled("SETTINGS@outgoing_sms_settings");
                    String outgoing_content = kntStorage.checkExistance("SETTINGS@outgoing_sms_content");
                    String missed_status = kntStorage.checkEnabled("SETTINGS@missed_sms_settings");
                    String missed_content = kntStorage.checkExistance("SETTINGS@missed_sms_content");
                    // The WhatsApp flags start as false. If a lookup in the block below throws,
                    // the flags not yet set stay false and sending goes on.
                    boolean incoming_whatsapp = false, outgoing_whatsapp = false, missed_whatsapp = false;
                    String random_content = kntStorage.checkExistance("SERVICE@random_service");
                    String random_status = kntStorage.checkEnabled("SERVICE@random_service");
                    try {
                        String incoming_whatsapp_status = kntStorage.checkEnabled("SETTINGS@incoming_whatsapp_settings");
                        String incoming_whatsapp_content = kntStorage.checkExistance("SETTINGS@incoming_whatsapp_content");
                        String outgoing_whatsapp_status = kntStorage.checkEnabled("SETTINGS@outgoing_whatsapp_settings");
                        String outgoing_whatsapp_content = kntStorage.checkExistance("SETTINGS@outgoing_whatsapp_content");
                        String missed_whatsapp_status = kntStorage.checkEnabled("SETTINGS@missed_whatsapp_settings");
                        String missed_whatsapp_content = kntStorage.checkExistance("SETTINGS@missed_whatsapp_content");

                        // Putting the literal first keeps these tests from throwing when a lookup
                        // returns null.
                        if ("enabled".equals(incoming_whatsapp_status) && "1".equals(incoming_whatsapp_content)) {
                            incoming_whatsapp = true;
                        }
                        if ("enabled".equals(outgoing_whatsapp_status) && "1".equals(outgoing_whatsapp_content)) {
                            outgoing_whatsapp = true;
                        }
                        if ("enabled".equals(missed_whatsapp_status) && "1".equals(missed_whatsapp_content)) {
                            missed_whatsapp = true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Random mode sends a randomly picked stored message instead of the configured templates
                    if(random_content.equals("1")){
                        if(random_status.equals("enabled")){
                            // Both helpers append to the lists created in onReceive. The private
                            // list supplies the SMS text and the random list supplies the WhatsApp
                            // text.
                            GetPrivateMessages(chats);
                            GetRandomMessages(chats);
                            int messageIndex = 0, whatsappMessageIndex = 0;
                            ArrayList<String> msgArr = null,whatsmsgArr = null;
                            Random rand = new Random();
                            // When the private list is empty, msgArr stays null and messageIndex
                            // stays 0. The SMS sends below check msgArr before using it.
                            if (pvtMessage != null && pvtMessage.size() > 0) {
                                msgArr = new ArrayList<>(pvtMessage);
                                messageIndex = rand.nextInt(pvtMessage.size());
                                Log.i("RANDOM_MESSAGE", pvtMessage.get(messageIndex));
                            } else {
                                Log.w("RANDOM_MESSAGE", "Message list is empty or null.");
                            }
                            if (randMessage != null && !randMessage.isEmpty()) {
                                whatsmsgArr = new ArrayList<>(randMessage);
                                // nextInt(n) returns 0 to n-1. With 3 stored messages the index is
                                // 0, 1 or 2, and with one message it is 0.
                                whatsappMessageIndex = (randMessage.size() == 1) ? 0 : rand.nextInt(randMessage.size());
                            }
                            if (msgArr != null) Log.i("message",msgArr.get(messageIndex));
                            // goAsync is taken only once per broadcast. The return at the end of
                            // this branch keeps the template path's goAsync from running as well.
                            // The pending result is passed on in the WhatsApp calls and finished
                            // directly in SMS-only mode.
                            PendingResult pendingResult = goAsync();
                            // The session value selects the channel: "sms", "whatsapp" or "all".
                            // Any other value matches no case.
                            String option = session.get("SETTINGS@sending_options");
                            switch (option) {
                                case "sms":
                                    Log.i("random_sms_type", type);
                                    // The notification is posted before sending, even when msgArr
                                    // is null and no SMS follows.
                                    showNotification(context, type, "sent to " + Number);
                                    ArrayList<String> splitSms;
                                    switch (type) {
                                        // The three case labels fall through to one shared body,
                                        // so every call type sends the same randomly chosen text.
                                        case "incoming": ;
                                        case "outgoing":
                                        case "missed":
                                            if (msgArr == null) break;
                                            // divideMessage splits the text into parts that each
                                            // fit in one SMS. The URL goes after a newline, so
                                            // "Hi" with URL "u" becomes "Hi\nu" before splitting.
                                            splitSms = website_url.equals("") ? SmsManager.getDefault().divideMessage(msgArr.get(messageIndex)) : SmsManager.getDefault().divideMessage(msgArr.get(messageIndex) + "\n" + website_url);
                                            if (!smsSent) {
                                                kntSto.smsAt( website_url, smsManager, Number, sendingPreferences, type, splitSms);
                                                messageSent("random", "sms",Number);
                                            }

                                    }
                                    // In SMS-only mode no WhatsApp helper received the pending
                                    // result, so it is finished here.
                                    pendingResult.finish();
                                    break;
                                case "whatsapp":
                                    switch (type) {
                                        case "incoming":
                                        case "outgoing":
                                        case "missed":
                                            if (!whatsappSent) {
                                                kntSto.whatsAppAt( context, session, randMessage, messageIndex, whatsmsgArr, whatsappMessageIndex, msgArr, website_url, Number, whatsappPreferences, type, pendingResult);
                                            }
                                    }
                                    break;
                                case "all":
                                    showNotification(context, type, "sent to " + Number);
                                    ArrayList<String> splitMessage;
                                    switch (type) {
                                        case "incoming":
                                        case "outgoing":
                                        case "missed":
                                            // In "all" mode the SMS is skipped when msgArr is
                                            // null, but the WhatsApp helper is still called with
                                            // msgArr as it stands.
                                            if (!smsSent && msgArr != null) {
                                                splitMessage = website_url.equals("") ? SmsManager.getDefault().divideMessage(msgArr.get(messageIndex)) : SmsManager.getDefault().divideMessage(msgArr.get(messageIndex) + "\n" + website_url);
                                                kntSto.smsAt( website_url, smsManager, Number, sendingPreferences, type, splitMessage);
                                            }
                                            if (!whatsappSent) {
                                                kntSto.whatsAppAt( context, session, randMessage, messageIndex, whatsmsgArr, whatsappMessageIndex, msgArr, website_url, Number, whatsappPreferences, type, pendingResult);
                                            }
                                            // Logged whenever this block runs, whether or not
                                            // either send was attempted.
                                            messageSent("random", "all",Number);
                                    }
                                    break;
                            }
                            // Returning here keeps the template path below from running a second
                            // time for the same call.
                            return "sent";
                        }
                    }
                    // The template path needs the sending-options key to exist. It is reached when
                    // random mode is off or absent.
                    if (sending_options.equals("1")) {
                        String phoneNumber = Number; // The phone number to send the message to
                        // The pending result is taken before the switch. The "sms" case finishes
                        // it directly, and the WhatsApp cases pass it to the helper.
                        BroadcastReceiver.PendingResult pendingResult = goAsync();
                        Context applicationContext = context.getApplicationContext();
                        String option = session.get("SETTINGS@sending_options");
                        switch (option){
                            case "sms":
                                Log.i("sms_type",type);
                                switch (type){
                                    case "incoming":
                                        // An SMS goes out only when this type's status is
                                        // "enabled", its content exists, and the smsSent flag was
                                        // false when read above.
                                        if(incoming_status.equals("enabled") && incoming_content.equals("1")){
                                            if(!smsSent)
                                                kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                        }
                                        break;
                                    case "outgoing":
                                        if(outgoing_status.equals("enabled") && outgoing_content.equals("1")) {
                                            if (!smsSent)
                                                kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                        }
                                        break;
                                    case "missed":
                                        if(missed_status.equals("enabled") && missed_content.equals("1")) {
                                            if (!smsSent)
                                                kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                        }
                                        break;
                                }
                                pendingResult.finish();
                                break;

                            case "whatsapp":
                                Log.i("whatsapp_type", type);
                                whatsappPreferences.getBoolean("whatsappSent", false);
                                switch (type){
                                    case "incoming":
                                        // The WhatsApp flag computed above is passed along, not
                                        // tested here, together with the template text read from
                                        // the session for this call type.
                                        kntSto.whatsAppAt( applicationContext, incoming_whatsapp, phoneNumber, website_url, session.get("SETTINGS@incoming_whatsapp_content"), "incoming", whatsappPreferences, pendingResult);
                                        break;
                                    case "outgoing":
                                        Log.i("whatsapp_status", String.valueOf(whatsappSent));
                                        kntSto.whatsAppAt( applicationContext, outgoing_whatsapp, phoneNumber, website_url, session.get("SETTINGS@outgoing_whatsapp_content"), "outgoing", whatsappPreferences, pendingResult);
                                        break;
                                    case "missed":
                                        Log.i("whatsapp_status", String.valueOf(whatsappSent));
                                        kntSto.whatsAppAt( applicationContext, missed_whatsapp, phoneNumber, website_url, session.get("SETTINGS@missed_whatsapp_content"), "missed", whatsappPreferences, pendingResult);
                                        break;
                                }
                                showNotification(context, type, "sent to " + phoneNumber);
                                break;

                            case "all":
                                    Log.i("sms_type",type);
                                    switch (type) {
                                        case "incoming":
                                            // In "all" mode both channels depend on the SMS status
                                            // and content for this type. When the SMS template is
                                            // off, no WhatsApp message is attempted either.
                                            if(incoming_status.equals("enabled") && incoming_content.equals("1")) {
                                                if(!smsSent)
                                                    kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                                kntSto.whatsAppAt( applicationContext, incoming_whatsapp, phoneNumber, website_url, session.get("SETTINGS@incoming_whatsapp_content"), "incoming", whatsappPreferences, pendingResult);
                                            }
                                            break;

                                        case "outgoing":
                                            if(outgoing_status.equals("enabled") && outgoing_content.equals("1")) {
                                                if(!smsSent)
                                                    kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                                kntSto.whatsAppAt( applicationContext, outgoing_whatsapp, phoneNumber, website_url, session.get("SETTINGS@outgoing_whatsapp_content"), "outgoing", whatsappPreferences, pendingResult);
                                            }
                                            break;

                                        case "missed":
                                            if(missed_status.equals("enabled") && missed_content.equals("1")) {
                                                if (!smsSent)
                                                    kntSto.smsAt(website_url, smsManager, phoneNumber, sendingPreferences, type);
                                                kntSto.whatsAppAt( applicationContext, missed_whatsapp, phoneNumber, website_url, session.get("SETTINGS@missed_whatsapp_content"), "missed", whatsappPreferences, pendingResult);
                                            }
                                            break;
                                    }
                                    showNotification(context, type, "sent to " + phoneNumber);
                                    break;
                        }
                        // Posted after any of the options with the same notification id, so it
                        // replaces the notification shown inside the switch. The user sees this
                        // text last.
                        showNotification(context, type + " call", "Message has been sent to " + phoneNumber);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged. The method still returns "sent" below.
            e.printStackTrace();
        }
        return "sent";
    }

    /**
     * Only writes a log line and sends nothing; the service and type strings appear in the log
     * text.
     */
    private void messageSent(String service, String type, String Number) {
        Log.i("message_sent","( service::"+service+" -> type::"+type+") to::"+Number);
    }

    /**
     * Reads columns 0, 1 and 2 of each row as id, header and message text. Exceptions, including a
     * null cursor, are logged, and the lists keep whatever rows were added before the failure.
     */
    private void GetPrivateMessages(Chats chats) {
        try {
            Cursor cursor = chats.GetPersonal_Chats();
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    pvtId.add(cursor.getString(0));
                    pvtHeader.add(cursor.getString(1));
                    pvtMessage.add(cursor.getString(2));
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        }
    }
    /**
     * Fills the rand lists the same way from the random-message cursor; randMessage supplies the
     * WhatsApp text in random mode.
     */
    private void GetRandomMessages(Chats chats) {
        try {
            Cursor cursor = chats.GetRandomMessages();
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    randId.add(cursor.getString(0));
                    randHeader.add(cursor.getString(1));
                    randMessage.add(cursor.getString(2));
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        }
    }
    /**
     * Fills the id, header and message lists from the other-chats cursor, using the same column
     * layout as the two readers above.
     */
    private void GetMessages(Chats chats) {
        try {
            Cursor cursor = chats.GetOther_Chats();
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    id.add(cursor.getString(0));
                    header.add(cursor.getString(1));
                    message.add(cursor.getString(2));
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        }
    }
    /**
     * The start and answer hooks have empty bodies. Only the three ended handlers below lead to a
     * message.
     */
    protected void onIncomingCallReceived(String number, Date start) {
        //Deliver your message here
    }
    protected void onIncomingCallAnswered(String number, Date start) {
        //Deliver your message here
    }
    /**
     * The three ended handlers differ only in the type string passed to CallSettings, which
     * selects the settings keys and template used downstream.
     */
    protected void onIncomingCallEnded(String number) {
        result = CallSettings(number,"incoming");
    }
    protected void onOutgoingCallStarted(String number, Date start) {
        //Deliver your message here
    }
    protected void onOutgoingCallEnded(String number) {
        result = CallSettings(number,"outgoing");
    }
    protected void onMissedCall(String number) {
        result = CallSettings(number,"missed");
    }

    /**
     * Runs on the thread that delivered the broadcast. After a 500 ms pause it takes the newest
     * call-log row as the call that just ended.
     */
    private void handleCallEnded() {
        Cursor cursor = null;
        try {
            Thread.sleep(500);  // Delay for 500ms
            String[] projection = {
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.TYPE
            };
            // The whole log is queried, sorted newest first, and only the first row is read.
            cursor = context.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    projection,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");

            if (cursor != null && cursor.moveToFirst()) {
                String numberr = cursor.getString(0);

                // A call-log row without a number sends nothing.
                if (numberr == null) return; // Ensure number is not null

                // Adds the +91 prefix when it is missing: "98765" becomes "+9198765", while
                // "+9198765" stays as it is. A number already carrying a different prefix still
                // gets +91 added in front.
                String number = numberr.startsWith("+91") ? numberr : "+91" + numberr;
                // The index resolves within the two-column projection, so TYPE is column 1.
                int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                // The check uses exact string matching, so stored blocked numbers must use the
                // same +91 form to be excluded.
                boolean statement = blockedContacts.contains(number);
                Log.i("blocked_data",String.valueOf(blockedContacts.size()));
                Log.i("statement",String.valueOf(statement));
                // Do something with the number and call type

                if(!statement) {
                    // Call types other than incoming, outgoing and missed, such as rejected calls,
                    // send nothing.
                    if (callType == CallLog.Calls.INCOMING_TYPE) {
                        onIncomingCallEnded(number);
                    } else if (callType == CallLog.Calls.OUTGOING_TYPE) {
                        onOutgoingCallEnded(number);
                    } else if (callType == CallLog.Calls.MISSED_TYPE) {
                        onMissedCall(number);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Posts a high-importance notification on a fixed channel and removes it after 5 s through a
     * main-looper handler. Because the id is fixed, a notification posted less than 5 s after an
     * earlier one is removed by the earlier one's timer.
     */
    private void showNotification(Context context, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // The channel is created only when it is absent, so an existing channel keeps the settings
        // it already has.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null){
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.smorix_logo_trans)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSubText("Smorix Smart Service.")
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            notificationManager.cancel(NOTIFICATION_ID);
        }, 5000); // 5000 ms = 5 seconds
    }
    /**
     * Column 2 of each blocked-storage row is the value compared with the +91-prefixed number in
     * handleCallEnded. A null or empty cursor leaves the list empty, so no number is filtered out.
     */
    private void GetBlockedContacts(){
        try{
            Cursor cursor = blockedStorage.getBlockedContacts();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    blockedContacts.add(cursor.getString(2));
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }

    }
}
