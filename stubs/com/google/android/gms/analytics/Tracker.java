// Stand-in for the analytics service's tracker. Nothing is sent anywhere: the hits it is sent are
// kept in hits, in the order they came, for a test to read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final String trackingId;
    public String appVersion;
    public final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    // The tracking options. Nothing is tracked here, so they change nothing.
    public void enableExceptionReporting(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    // Sends a hit, as built by HitBuilders.EventBuilder.
    public void send(Map<String, String> hit) {
        hits.add(new HashMap<>(hit));
    }
}
