/*
 * Builds and posts a notification each time the alarm broadcast arrives, and tapping it opens
 * HomeActivity. NotificationHelper.notificationId serves as both the PendingIntent request code
 * and the notification id, so each broadcast replaces the earlier notification rather than adding
 * another.
 */
package com.alvoto.stampfee.utils.localnotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alvoto.stampfee.HomeActivity;

public class NotificationPublisher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent newIntent = new Intent(context, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are closed.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationHelper.notificationId, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(pendingIntent);
        // DEFAULT_ALL applies the default sound, vibration and lights.
        Notification notification =
                builder.setSmallIcon(android.R.drawable.arrow_up_float)
                        .setContentTitle("Morning Notification")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();

        NotificationHelper.getNotificationManager(context).notify(NotificationHelper.notificationId, notification);
    }
}
