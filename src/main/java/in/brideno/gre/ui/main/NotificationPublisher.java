/*
 * Builds and posts the daily reminder notification, choosing the title and message at random and
 * opening MainActivity on tap. Each firing also sets up the next one, and the new alarm is
 * computed from the stored reminder time rather than the current clock.
 */
package in.brideno.gre.ui.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import app.logging.AppLogger;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.util.AppPreferences;

import java.util.Date;
import java.util.Random;

/**
 * Fires at reminder time. It notifies only when no BaseActivity is resumed, then always moves the
 * stored reminder forward one day and schedules it.
 */
public class NotificationPublisher extends BroadcastReceiver {


    private static final String titles[] = {
            "GRE Prep Time",
            "Time to learn",
            "GRE Prep",
            "Time for GRE",
    };

    private static final String messages[] = {
            "Let's do this!",
            "Can you do more than last time?",
            "Got time for a quick test?",
            "Let's see how fast you can do this!",
    };

    public static Notification buildNotification(Context context) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        Random random = new Random();
        // Title and message are drawn independently, giving 16 possible pairs.
        String title = titles[random.nextInt(titles.length)];
        String message = messages[random.nextInt(messages.length)];
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        mBuilder.setSmallIcon(R.drawable.ic_school_white_48dp);
        mBuilder.setAutoCancel(true);
        Notification notification = mBuilder.build();
        Intent i = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already at the top of its task instead of
        // starting another copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notification.contentIntent = PendingIntent.getActivity(context, 28111994, i, 0);
        return notification;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // activityResumed is set by BaseActivity.onResume and cleared in onPause.
        if(App.activityResumed){
            AppLogger.debug("xxx BC App is alrady open not showing notificaiton");
        }
        else{
            AppLogger.debug("xxx BC App is not open, showing notification");
            NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The same notification id is used each time, so a new reminder replaces one that is
            // still showing.
            m.notify(28111994, buildNotification(context));
        }
        AppPreferences prefs = new AppPreferences(context);
        // Adding 86,400,000 ms to the stored time rather than to now keeps the clock time fixed: a
        // 20:00 reminder delivered a few minutes late still schedules the next one for 20:00
        // tomorrow.
        long pending = prefs.getReminder() + 1000 * 60 * 60 * 24; //add one day
        prefs.setReminder(pending);
        NotificationScheduler.scheduleAlarm(context, pending);
        AppLogger.debug("xxx BC Setting reminder for tomorrow at " + new Date(pending).toString());
    }
}
