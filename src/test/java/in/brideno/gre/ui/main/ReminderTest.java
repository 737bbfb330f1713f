/*
 * Robolectric tests of the reminder dialog in MainActivity's drawer, and of how the home screen
 * moves a stored reminder when it launches. openReminder opens the dialog through the drawer menu,
 * pick presses one of its buttons and confirms a time in the picker, and assertNext checks that a
 * trigger is the next occurrence of a given hour and minute. The first test sets, cancels and
 * changes a reminder, checking the alarm, the stored time and the toast each time; the second
 * checks a table of stored offsets against the offsets expected after a launch.
 */
package in.brideno.gre.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.util.AppPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
  private static final long HOUR = 60 * 60 * 1000;

  private MainActivity home;
  private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
  private final ShadowAlarmManager alarms = shadowOf((AlarmManager)
      RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));

  private MaterialDialog openReminder() {
    home.navigationView.getMenu().performIdentifierAction(R.id.nav_reminder, 0);
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * The button that opens the picker depends on state (Set Reminder, or Change Time once one is
   * set), so the caller names it.
   */
  private void pick(DialogAction button, int hour, int minute) {
    openReminder().getActionButton(button).performClick();
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateTime(hour, minute);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Settle.settle();
  }

  /** The next hour:minute to come: today, or tomorrow once it has passed. */
  private static void assertNext(long at, int hour, int minute) {
    long now = System.currentTimeMillis();
    // Between a second ago and a day ahead rules out both a past time and one a whole day too
    // late.
    assertTrue(at > now - 1000 && at < now + 24 * HOUR);
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(at);
    assertEquals(hour, c.get(Calendar.HOUR_OF_DAY));
    assertEquals(minute, c.get(Calendar.MINUTE));
    // Seconds are zeroed, so a pick of 19:05 triggers at exactly 19:05:00.
    assertEquals(0, c.get(Calendar.SECOND));
  }

  @Test
  public void setCancelAndChangeReminderFromDrawer() {
    home = Robolectric.buildActivity(MainActivity.class).setup().get();
    Settle.settle();

    pick(DialogAction.POSITIVE, 19, 5); // "Set Reminder"
    long at = alarms.getNextScheduledAlarm().getTriggerAtMs();
    assertNext(at, 19, 5);
    assertEquals(at, prefs.getReminder());
    // The toast uses the 12-hour format: 19:05 becomes 7:05 PM.
    assertEquals("Reminder has been set for 7:05 PM", ShadowToast.getTextOfLatestToast());

    MaterialDialog dialog = openReminder();
    assertEquals("The reminder is set for 7:05 PM", dialog.getContentView().getText().toString());
    dialog.getActionButton(DialogAction.POSITIVE).performClick(); // "Cancel Reminder"
    assertNull(alarms.getNextScheduledAlarm());
    assertEquals(0, prefs.getReminder());
    assertEquals("Reminder has been cancelled :(", ShadowToast.getTextOfLatestToast());
    // After cancelling, a dialog offers Set Reminder again.
    dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Set Reminder", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());

    pick(DialogAction.POSITIVE, 6, 0);
    pick(DialogAction.NEGATIVE, 8, 30); // "Change Time"
    // Changing 6:00 to 8:30 replaces the alarm rather than adding one, so only one stays
    // scheduled.
    assertEquals(1, alarms.getScheduledAlarms().size());
    at = alarms.getNextScheduledAlarm().getTriggerAtMs();
    assertNext(at, 8, 30);
    assertEquals(at, prefs.getReminder());
    assertEquals("Reminder has been set for 8:30 AM", ShadowToast.getTextOfLatestToast());

    Calendar gone = Calendar.getInstance(); // a minute ago, so tomorrow at that time
    gone.add(Calendar.MINUTE, -1);
    pick(DialogAction.NEGATIVE, gone.get(Calendar.HOUR_OF_DAY), gone.get(Calendar.MINUTE));
    assertNext(alarms.getNextScheduledAlarm().getTriggerAtMs(),
        gone.get(Calendar.HOUR_OF_DAY), gone.get(Calendar.MINUTE));
  }

  @Test
  public void homeMovesSoonOrPastReminderByDaysPastTheNextThreeHours() {
    long now = System.currentTimeMillis();
    long[][] cases = {{5 * HOUR, 5 * HOUR}, {2 * HOUR, 26 * HOUR}, {-30 * HOUR, 18 * HOUR}};
    for (long[] c : cases) {
      // Cleared for each case, so a kept reminder is seen to schedule no alarm.
      alarms.getScheduledAlarms().clear();
      prefs.setReminder(now + c[0]);
      Robolectric.buildActivity(MainActivity.class).setup();
      assertEquals(now + c[1], prefs.getReminder());
      // A moved reminder gets an alarm at its new time; a kept one gets none.
      if (c[0] == c[1]) assertNull(alarms.getNextScheduledAlarm());
      else assertEquals(now + c[1], alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
  }
}
