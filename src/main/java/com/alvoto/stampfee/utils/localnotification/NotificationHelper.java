/*
 * Schedules a repeating inexact alarm that broadcasts to NotificationPublisher, and returns the
 * system NotificationManager that the publisher posts with. The alarm manager and its
 * PendingIntent are kept in static fields. The public notificationId is read by the publisher.
 */
package com.alvoto.stampfee.utils.localnotification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class NotificationHelper {

    private static AlarmManager alarmManager;
    public static int notificationId = 100;
    public static int requestCode = 101;
    private static PendingIntent pendingIntent;

    public static void scheduleDailyAlarm(Context context) {

        Intent alarmIntent = new Intent(context, NotificationPublisher.class);
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so a later call reuses the
        // same PendingIntent. The alarm is then replaced rather than added a second time.
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Repeats roughly every 15 minutes, first run 15 minutes from now.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000 * 60 * 15,
                1000 * 60 * 15, pendingIntent);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
