package com.telleno.ngage.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.ChatHistory;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Storage.Smorix;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WorkManager job that sends one scheduled message, described by the input keys "mobile",
 * "message", "type" and, for an attached image, "media_url", then posts a notification.
 */
public class MyScheduledWorker extends Worker {
    Context context;
    ChatHistory db;
    Smorix session;
    KntStorage storage;

    public MyScheduledWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params)
    {
        super(context, params);
        this.context = context;
        db = new ChatHistory(context);
        session = new Smorix(context);
        storage = new KntStorage(context);
    }

    // Sends the scheduled message in the background
    @NonNull
    @Override
    public Result doWork() {
        String yourTaskString = getInputData().getString("mobile");
        String yourMessageString = getInputData().getString("message");
        String yourTypeString = getInputData().getString("type");
        String yourMediaString = getInputData().getString("media_url");

        // A missing "type" throws here, so the work fails before anything is sent. An unknown type
        // sends nothing but still notifies and returns success.
        switch (Objects.requireNonNull(yourTypeString)) {
            case "sms":
                SmsManager smsManager = SmsManager.getDefault();
                // divideMessage splits text longer than one SMS into parts, and the receiving
                // phone reassembles them. With no sent or delivery intents, the outcome is not
                // observed.
                ArrayList<String> smsMsg = smsManager.divideMessage(yourMessageString);
                smsManager.sendMultipartTextMessage(yourTaskString, null, smsMsg, null, null);
                break;
            case "whatsapp":
                SharedPreferences sharedPrefs = context.getSharedPreferences("WhatsApp_Preferences", Context.MODE_PRIVATE);
                String whatsappSentKey = "whatsappSent_" + yourTypeString;

                String whatsapp_no = storage.normalizePhoneNumber(yourTaskString);

                // The gateway request is made only when both the instance id and the key are
                // non-empty.
                if (!Objects.equals(session.get("gateway2_instance_id"), "") && !Objects.equals(session.get("gateway2_instance_key"), "")) {
                    String id = "";
                    String token = "";

                    try {
                        id = session.get("gateway2_instance_id");
                        token = session.get("gateway2_instance_key");
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    String formatted = storage.normalizePhoneNumber(whatsapp_no);

                    Uri uri1 = Uri.parse("https://sender.hubwale.in/api/send");

                    // appendQueryParameter encodes each value, so spaces or "&" in the message
                    // stay inside one parameter. The message goes out as media, using the input's
                    // media_url, or the stored whatsapp_outgoing URL when the input has none.
                    Uri.Builder builder1 = uri1.buildUpon()
                            .appendQueryParameter("number", formatted)
                            .appendQueryParameter("type", "media")
                            .appendQueryParameter("message", yourMessageString)
                            .appendQueryParameter("media_url",yourMediaString != null ? yourMediaString : session.get("whatsapp_outgoing"))
                            .appendQueryParameter("instance_id",id)
                            .appendQueryParameter("access_token",token);

                    String url1 = builder1.build().toString();
                    Log.i("BRAND_SMS","(MEDIA_MSG)");
                    // doWork waits for the gateway's answer. The parsed status does not affect the
                    // work result; an error, where no answer came, makes the work retry.
                    final CountDownLatch done1 = new CountDownLatch(1);
                    final AtomicBoolean failed1 = new AtomicBoolean(false);
                    StringRequest stringRequest1 = new StringRequest(Request.Method.GET, url1,
                            response1 -> {
                                // Handle successful response
                                Log.i("BRAND_SMS(MSG)",response1);
                                boolean success;
                                try {
                                    JSONObject responseObject = new JSONObject(response1);
                                    String status = responseObject.getString("status");
                                    success = status.equalsIgnoreCase("success");
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    success = false;
                                }
                                done1.countDown();
                            },
                            error -> {
                                // Handle error response
                                Log.e("BRAND_SMS", "Error response: " + error.toString());
                                failed1.set(true);
                                done1.countDown();
                            });

                    int socketTimeout1 = 5000; // 5 seconds

                    // A 5000 ms timeout with 0 retries and a 1.0 backoff means each run makes
                    // exactly one attempt of up to 5 s.
                    RetryPolicy policy1 = new DefaultRetryPolicy(socketTimeout1, 0, 1.0f);
                    stringRequest1.setRetryPolicy(policy1);

                    // A new request queue is created for each run of the job and stopped after it.
                    // It delivers the answer on its own thread, so the wait holds no other thread.
                    RequestQueue queue1 = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1, new ExecutorDelivery(Runnable::run));
                    queue1.start();
                    queue1.add(stringRequest1);
                    try {
                        done1.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return Result.retry();
                    } finally {
                        queue1.stop();
                    }
                    if (failed1.get()) {
                        return Result.retry();
                    }
                }
                // History is recorded for every whatsapp job, whether or not a gateway request was
                // made.
                db.RegisterHistory(yourTaskString,yourMessageString,"whatsapp");
                break;

            default: break;
        }

        showNotification("Scheduled for: " + yourTaskString,yourMessageString);

        return Result.success();
    }

    private void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel
        String channelId = "com.telleno.smorix";
        // NotificationChannel needs API 26. Creating a channel whose id already exists does not
        // change that channel's importance.
        NotificationChannel channel = new NotificationChannel(channelId, "Scheduled Tasks", NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);

        // Build the notification using NotificationCompat.Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher_foreground);

        // Notify using the notification manager
        Notification notification = builder.build();
        // A random id gives each notification its own slot instead of replacing the previous one;
        // only a repeated id would overwrite.
        notificationManager.notify(new Random().nextInt(), notification);
    }

}
