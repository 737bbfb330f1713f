/*
 * Static helpers for an alarm that broadcasts to NotificationPublisher, and for a MainActivity
 * pending intent and notification that share the id 28111994. scheduleAlarm and cancelAlarm build
 * their PendingIntents from the same receiver class and request code 0, so AlarmManager matches
 * them as one alarm whatever their flags. A later scheduleAlarm replaces the pending alarm, with
 * FLAG_UPDATE_CURRENT refreshing the existing PendingIntent.
 */
package in.brideno.gre.ui.main;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.logging.AppLogger;

public class NotificationScheduler {

    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, NotificationPublisher.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // If the pending intent hasn't been created means it is not set and there's
        //  no need to cancel it.
        if (pendingIntent == null) {
            AppLogger.debug("xxxx Intent is null");
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void scheduleAlarm(Context context, long atTime) {
        Intent alarmIntent = new Intent(context, NotificationPublisher.class);
        // atTime is wall-clock milliseconds since the epoch, because RTC_WAKEUP is used, and the
        // device is woken when it fires.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Get the AlarmManager service
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From KitKat on, set() may be batched and delivered late, so setExact keeps the requested
        // time; older releases deliver set() on time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, atTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, atTime, pendingIntent);
        }
    }

    public static boolean isActivityPending(Context context) {
        // FLAG_NO_CREATE returns null instead of creating one, so this only reports whether a
        // matching PendingIntent with this request code exists.
        return (PendingIntent.getActivity(context, 28111994, new Intent(context, MainActivity.class), PendingIntent.FLAG_NO_CREATE) != null);
    }

    public static void cancelNotification(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(28111994);
    }

}
