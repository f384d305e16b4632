/*
 * Performs one scheduled action when a broadcast carrying a "time" extra arrives. The extra is the
 * key prefix for entries named "<time>.phone", ".message", ".type", ".time" and ".date" in two
 * SharedPreferences files, "calllog_scheduler" and "scheduler". For each file that is not empty,
 * the stored type chooses between sending an SMS, placing a call, or, in "scheduler" only, opening
 * a WHATSAPP send link. The matching ScheduledTasks record is deleted by type, phone, time and
 * date as the action runs. Both files are read on every broadcast, so a key present in both fires
 * two actions.
 */
package com.telleno.ngage.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.ScheduledTasks;
import com.telleno.ngage.Storage.Smorix;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SchedulerReceiver extends BroadcastReceiver {
    /**
     * These are recreated on every onReceive, using that call's context.
     */
    KntStorage storage;
    Smorix session;
    ScheduledTasks tasks;
    @Override
    public void onReceive(Context context, Intent intent) {
        storage = new KntStorage(context);
        session = new Smorix(context);
        tasks = new ScheduledTasks(context);
        long time = intent.getLongExtra("time", -1);
        // -1 is the default for a missing extra, so a broadcast without "time" does nothing.
        if (time == -1) {
            return;
        }
        SharedPreferences call_scheduler = context.getSharedPreferences("calllog_scheduler", Context.MODE_PRIVATE);
        // This tests whether the file has any entries, not this key; an absent key yields empty
        // fields, and an empty type matches no case.
        if (!call_scheduler.getAll().isEmpty()) {
            // With time 1234, the phone is read from key "1234.phone".
            String scheduled_phone = call_scheduler.getString(time + ".phone", "");
            String scheduled_msg = call_scheduler.getString(time + ".message", "");
            String scheduled_type = call_scheduler.getString(time + ".type", "");
            String scheduled_time_ = call_scheduler.getString(time + ".time", "");
            String scheduled_date = call_scheduler.getString(time + ".date", "");

            // Uppercasing lets stored types such as "sms" or "Call" match.
            switch (scheduled_type.toUpperCase()) {
                case "SMS":
                    SmsManager smsManager = SmsManager.getDefault();
                    // divideMessage splits long text into parts; no sent or delivery intents are
                    // passed, so no result is reported back.
                    smsManager.sendMultipartTextMessage(scheduled_phone, null, smsManager.divideMessage(scheduled_msg), null, null);
                    tasks.deleteTask("SMS", scheduled_phone, scheduled_time_, scheduled_date);
                    break;
                case "CALL":
                    // Here the record is deleted with deleteCallLog before dialing, while the SMS
                    // case deletes only after sending.
                    tasks.deleteCallLog("CALL", scheduled_phone, scheduled_time_, scheduled_date);
                    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + scheduled_phone));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without CALL_PHONE granted, the record is still gone but no call is placed.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(intent1);
                    }
                    break;
            }
        }
        SharedPreferences scheduler = context.getSharedPreferences("scheduler", Context.MODE_PRIVATE);
        if (!scheduler.getAll().isEmpty()) {
            String scheduled_phone = scheduler.getString(time + ".phone", "");
            String scheduled_msg = scheduler.getString(time + ".message", "");
            String scheduled_type = scheduler.getString(time + ".type", "");
            String scheduled_time_ = scheduler.getString(time + ".time", "");
            String scheduled_date = scheduler.getString(time + ".date", "");

            switch (scheduled_type.toUpperCase()) {
                case "SMS":
                    SmsManager smsManager = null;
                    // When a subscription id is stored, the message goes out through that
                    // subscription's SmsManager; otherwise the default one is used.
                    if (storage.checkExistance("subscription_id").equals("1")) {
                        Log.i("SMS_SERVICE", session.get("subscription_id"));
                        smsManager = SmsManager.getSmsManagerForSubscriptionId(Integer.parseInt(session.get("subscription_id")));
                    } else {
                        smsManager = SmsManager.getDefault();
                    }
                    smsManager.sendMultipartTextMessage(scheduled_phone, null, smsManager.divideMessage(scheduled_msg), null, null);
                    tasks.deleteTask("SMS", scheduled_phone, scheduled_time_, scheduled_date);
                    break;
                case "WHATSAPP":
                    // The task is deleted before the link is opened, so it will not be retried.
                    tasks.deleteTask("WHATSAPP", scheduled_phone, scheduled_time_, scheduled_date);
                    // The link opens on a separate thread after 250 ms; URLEncoder uses form
                    // encoding, so "Hi there" becomes "Hi+there".
                    Thread thread = new Thread(() -> {
                        try {
                            Thread.sleep(250);
                            String url = "https://api.whatsapp.com/send?phone=" + scheduled_phone + "&text=" + URLEncoder.encode(scheduled_msg, "UTF-8");
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            String whatsapp_type = session.get("SETTINGS@whatsapp_via");
                            // "whatsapp" or "whatsapp_business" pins the intent to that app's
                            // package; any other value leaves it unpinned, and the system chooses
                            // the handler.
                            if ("whatsapp".equals(whatsapp_type)) {
                                intent2.setPackage("com.whatsapp");
                            } else if ("whatsapp_business".equals(whatsapp_type)) {
                                intent2.setPackage("com.whatsapp.w4b");
                            }
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } catch (InterruptedException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    });
                    thread.start();
                    String whatsapp_type = session.get("SETTINGS@whatsapp_via");
                    if ("whatsapp".equals(whatsapp_type)) {
                        intent.setPackage("com.whatsapp");
                    } else if ("whatsapp_business".equals(whatsapp_type)) {
                        intent.setPackage("com.whatsapp.w4b");
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "CALL":
                    tasks.deleteTask("CALL", scheduled_phone, scheduled_time_, scheduled_date);
                    Intent intent3 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + scheduled_phone));
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // As in the first file's CALL case, a missing permission leaves the task
                    // deleted with no call made.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(intent3);
                    }
                    break;
            }
        }
    }
}
