/*
 * Application subclass that stores the application context at startup, starts a background load of
 * the rc list, counts app opens and initializes crash reporting and ads. The rc and sc lists are
 * static and are loaded from raw resources through ResourceLoader on first request while still
 * null. The analytics tracker is created once per App instance on its first request and reused
 * after that.
 */
package in.brideno.gre;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.model.sc.Sc;
import in.brideno.gre.util.AppPreferences;
import in.brideno.gre.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class App extends Application {
    private static Context appContext;
    static List<Rc> rcList = null;
    private static List<Sc> scList = null;
    public static boolean activityResumed = false;

    AppPreferences preferences;

    private Tracker tracker;

    public static Rc getRc(int position) {
        // Loads synchronously only when rcList is null; once onCreate has run, preloadRcList has
        // already set it to a non-null list, so position is looked up in whichever list is current
        // at that moment.
        if (rcList == null) {
            loadRcList();
        }
        return rcList.get(position);
    }

    public static List<Rc> getRcList() {
        return rcList == null ? loadRcList() : rcList;
    }

    static List<Rc> loadRcList() {
        rcList = ResourceLoader.loadRcList(getAppContext());
        return rcList;
    }

    public static List<Sc> getScList() {
        return scList == null ? loadScList() : scList;
    }

    static List<Sc> loadScList() {
        scList = ResourceLoader.loadScList(getAppContext());
        return scList;
    }

    public static Context getAppContext() {
        if (appContext != null)
            return appContext;
        else
            return getAppContext();
    }

    // Loads the list in the background and stores the result.
    private static void preloadRcList() {
        // Set to an empty list before the background load so getRc and getRcList do not start a
        // second synchronous load meanwhile; RcListSetter replaces it on the main thread.
        rcList = new ArrayList<>(224);
        rx.Observable.defer(RcListLoader.getInstance())
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RcListSetter.getInstance());
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setLocalDispatchPeriod(30);
            tracker = analytics.newTracker("UA-00000000-0");
            tracker.setAppVersion("2.0.4");
        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must precede preloadRcList, since the loader reads the context through getAppContext.
        appContext = getApplicationContext();

        Fabric.with(this, new Crashlytics());

        preloadRcList();

        preferences = new AppPreferences(this);
        preferences.incrementAppOpenedCount();

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
    }
}
