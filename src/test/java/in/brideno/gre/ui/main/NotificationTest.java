/*
 * Robolectric test of the reminder alarm and its receiver, NotificationPublisher. A reminder one
 * hour ahead is stored, MainActivity schedules the alarm, and the alarm fires with no activity
 * resumed: one notification is expected, with a title and a message from the fixed lists and a tap
 * that opens MainActivity. A second firing while a MainActivity is resumed must post nothing, yet
 * the reminder still moves on. tearDown resets the static App.activityResumed, which the lifecycle
 * calls here set.
 */
package in.brideno.gre.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import in.brideno.gre.App;
import in.brideno.gre.Settle;
import in.brideno.gre.util.AppPreferences;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
  /**
   * Milliseconds in an hour; the int product, 3,600,000, fits before it widens to long.
   */
  private static final long HOUR = 60 * 60 * 1000;
  private static final List<String> TITLES =
      Arrays.asList("GRE Prep Time", "Time to learn", "GRE Prep", "Time for GRE");
  private static final List<String> MESSAGES = Arrays.asList("Let's do this!",
      "Can you do more than last time?", "Got time for a quick test?",
      "Let's see how fast you can do this!");

  @After
  public void tearDown() {
    App.activityResumed = false;
  }

  @Test
  public void alarmNotifiesOnlyWhenNoActivityIsResumed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppPreferences prefs = new AppPreferences(app);
    ShadowNotificationManager notifications =
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    long now = System.currentTimeMillis();
    prefs.setReminder(now + HOUR);
    // the home screen schedules the alarm; the home button leaves no activity resumed
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop();

    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    // Sends the alarm's PendingIntent, as the system would when the alarm goes off.
    alarms.getNextScheduledAlarm().operation.send();
    Settle.settle();
    assertEquals(1, notifications.size());
    Notification n = notifications.getAllNotifications().get(0);
    assertTrue(TITLES.contains(shadowOf(n).getContentTitle().toString()));
    assertTrue(MESSAGES.contains(shadowOf(n).getContentText().toString()));
    Intent open = shadowOf(n.contentIntent).getSavedIntent();
    assertTrue(shadowOf(n.contentIntent).isActivityIntent());
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    // The reminder one hour ahead now sits 49 hours ahead, 48 hours on, and the new alarm is set
    // for the same moment.
    assertEquals(now + 49 * HOUR, prefs.getReminder());
    assertEquals(now + 49 * HOUR, alarms.peekNextScheduledAlarm().getTriggerAtMs());

    app.getSystemService(NotificationManager.class).cancelAll();
    // back from a second screen: home resumes before the screen it left is destroyed
    ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().pause();
    ActivityController<MainActivity> top = Robolectric.buildActivity(MainActivity.class).setup().pause();
    // Home resumes before the other screen stops and is destroyed, so a resumed activity remains
    // when the receiver runs.
    home.resume();
    top.stop().destroy();
    // Broadcast straight to the receiver; no alarm is needed to trigger it.
    app.sendBroadcast(new Intent(app, NotificationPublisher.class));
    Settle.settle();
    assertEquals(0, notifications.size());
    // With the notification suppressed, the reminder still moves a further 24 hours, to 73 hours
    // ahead.
    assertEquals(now + 73 * HOUR, prefs.getReminder());
  }
}
