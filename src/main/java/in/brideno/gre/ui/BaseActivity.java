/*
 * Base for the app's activities: on create it reads preferences to pick the dark or light theme
 * and hands the application's analytics tracker to AnalyticsEvents with exception, advertising-id
 * and screen tracking on. It also keeps App.activityResumed in step with resume and pause, so a
 * reminder broadcast can tell whether a screen is showing.
 */
package in.brideno.gre.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.util.AnalyticsEvents;
import in.brideno.gre.util.AppPreferences;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPreferences(this);
        // Subclasses must call super.onCreate before setContentView for this theme to reach their
        // views.
        setTheme(preferences.isDarkTheme() ? R.style.DarkTheme : R.style.LightTheme);
        Tracker tracker = ((App) getApplication()).getTracker();
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        AnalyticsEvents.setTracker(tracker);

    }

    @Override
    protected void onPause() {
        App.activityResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // NotificationPublisher skips its notification while this is true; it turns false in
        // onPause.
        App.activityResumed = true;
    }

}
