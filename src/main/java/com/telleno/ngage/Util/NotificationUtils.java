/*
 * Posts a single fixed notification that opens Brand_activitySettings when tapped or when its
 * Explore action is pressed. The channel is created on first use and reused afterwards. A constant
 * notification id means repeated calls replace the shown notification rather than stacking new
 * ones.
 */
package com.telleno.ngage.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.telleno.ngage.R;
import com.telleno.ngage.Settings.Brand_activitySettings;

public class NotificationUtils {
    /**
     * Once a channel with this id exists on a device, its importance stays as first created, so
     * changing the importance here has effect only under a new id.
     */
    private static final String CHANNEL_ID = "com.bbcsolution.merabrandsms";
    private static final String CHANNEL_NAME = "SMORIX";
    /**
     * Reusing this id on every call makes notify replace the previous notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 1001;

    public static void showCustomNotification(Context context) {
        // getNotificationChannel and createNotificationChannel exist from API 26, so this path
        // assumes that minimum.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel if it does not exist yet
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping notification opens Brand_activitySettings
        Intent subscribeIntent = new Intent(context, Brand_activitySettings.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes later calls update the same PendingIntent.
        // FLAG_IMMUTABLE is required for apps targeting API 31 or higher. The content tap and the
        // Explore action both use this one intent.
        PendingIntent subscribePendingIntent = PendingIntent.getActivity(
                context,
                0,
                subscribeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Build notification with an "Explore" action button
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ngage_logo)
                .setContentTitle("Ngage")
                .setContentText("Connect. Automate. Grow.")
                .setPriority(NotificationCompat.PRIORITY_HIGH) // Use HIGH for heads-up notifications
                .setAutoCancel(true)
                .addAction(R.drawable.merabrandsms_logo, "Explore", subscribePendingIntent) // Button that opens activity
                .setContentIntent(subscribePendingIntent);

        // Show the notification
        notificationManager.notify(NOTIFICATION_ID, builder.build());

    }
}
