/*
 * Handles the time picked for the reminder: it turns the hour and minute into the next matching
 * moment, schedules the alarm, saves that time as the stored reminder and confirms it with a toast
 * in 12-hour form. ReminderHelper.showTimePicker creates it, with cancelExisting true when an
 * existing reminder is being changed.
 */
package in.brideno.gre.ui.main;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

import app.logging.AppLogger;

import in.brideno.gre.util.AppPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  private final boolean cancelExisting;

  private final Context context;

  private final AppPreferences preferences;

  private TimeSetListener(boolean cancelExisting, Context context,
      AppPreferences preferences) {
    this.cancelExisting = cancelExisting;
    this.context = context;
    this.preferences = preferences;
  }

  public static TimePickerDialog.OnTimeSetListener create(boolean cancelExisting,
      Context context, AppPreferences preferences) {
    return new TimeSetListener(cancelExisting, context, preferences);
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // The old alarm is cancelled before the new one is scheduled; a first reminder has none to
    // cancel, so the flag is false.
    if(cancelExisting) NotificationScheduler.cancelAlarm(context);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    // A time that has already passed today is set for tomorrow.
    if (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1);
    // For example, picking 7:30 at 9:00 yields 7:30 tomorrow, and the toast then reads "7:30 AM".
    NotificationScheduler.scheduleAlarm(context, calendar.getTimeInMillis());
    AppLogger.debug("xxx  Setting reminder at " + new Date(calendar.getTimeInMillis()).toString());
    // This saved value is what NotificationPublisher adds a day to after each firing.
    preferences.setReminder(calendar.getTimeInMillis());
    int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR); // 12-hour clock shows 12, not 0
    String time = hour + ":" +
            String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)) + " ";
    if(calendar.get(Calendar.AM_PM) == Calendar.PM) time+="PM";
    else time+="AM";
    Toast.makeText(context, "Reminder has been set for " + time, Toast.LENGTH_SHORT).show();

  }
}
