/*
 * Checks the reminder set up at app start. The test reads the single alarm held by Robolectric's
 * AlarmManager shadow and fires its pending intent. It then runs the main looper so a notification
 * is posted, and follows that notification's content intent to the screen it opens.
 */
package com.alvoto.stampfee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class ReminderTest extends AppTest {

    @Test
    public void appStartSchedulesReminderThatOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm already exists before the test does anything, so it was scheduled during
        // application start-up. Exactly one must be pending.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // 15 * 60 * 1000 = 900000 ms, so the alarm repeats every fifteen minutes of elapsed time.
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());

        alarm.operation.send();
        // Sending the pending intent only queues it. Idling the main looper runs it, so the
        // notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(100);
        assertEquals("Morning Notification", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, open.getFlags());
    }
}
