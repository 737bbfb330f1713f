package in.brideno.gre.ui.main;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;

import app.logging.AppLogger;

import in.brideno.gre.util.AppPreferences;

import java.util.Calendar;
import java.util.Date;

class ReminderHelper {

    /**
     * The context must be an Activity, or the cast at the end throws ClassCastException.
     */
    public static void showFeedbackPrompt(Context context){
        hotchemi.android.rate.AppRate.with(context)
                .setInstallDays( 5)
                .setLaunchTimes(7)
                .setRemindInterval(3)
                .setTitle("Hello, amazing user!")
                .setTextLater("Later")
                .setShowNeverButton(false)
                .setShowLaterButton(true)
                .setTextRateNow("OK!")
                .setMessage(("Hope your preparations are going well. If you could spare a few seconds, " +
                          "the developer would love to hear your thoughts and feedback.\n" +
                          "This would truly help in making this app better."))
                .monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions((Activity) context);
    }

    /**
     * Pushes the stored reminder forward by whole days while it is less than three hours
     * (10,800,000 ms) away. For example, a 20:00 reminder seen at 18:30 moves to tomorrow at 20:00.
     */
    public static void rescheduleIfSoon(Context context, AppPreferences prefs){
        if(NotificationScheduler.isActivityPending( context)) NotificationScheduler.cancelNotification(context);
        long existingReminder = prefs.getReminder();
        if(existingReminder!= 0){
            // A reminder already in the past gives a negative difference and also qualifies. It
            // moves by whole days until it is at least three hours away.
            if(existingReminder -  System.currentTimeMillis() < 1000 * 60 * 60 * 3){
                AppLogger.debug("xxx A reminder was set for less than 3 hours from now, cancelling.");
                NotificationScheduler.cancelAlarm(context);
                // The old alarm is cancelled first so only the new time stays scheduled.
                while (existingReminder -  System.currentTimeMillis() < 1000 * 60 * 60 * 3)
                    existingReminder= existingReminder + 1000 * 60 * 60 * 24; //add one day
                prefs.setReminder(existingReminder);
                AppLogger.debug("xxx Setting reminder for tomorrow at " + new Date(existingReminder).toString());
                NotificationScheduler.scheduleAlarm(context, existingReminder);
            }
        }
        else AppLogger.debug("xxx No reminder is set");

    }

    /**
     * The picker opens at the current time in 12-hour mode. cancelFirst is passed to the listener
     * to drop an existing alarm.
     */
    public static void showTimePicker(Context context, AppPreferences prefs, boolean cancelFirst) {
        Calendar mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(context, TimeSetListener.create(cancelFirst, context, prefs), hour, minute, false);
        mTimePicker.show();
    }

}
