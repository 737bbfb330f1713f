// Stand-in for the crash reporting service's start call. No reports are sent anywhere: it keeps
// the context and the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric instance;

    private final Context context;
    private final List<Crashlytics> kits;

    private Fabric(Context context, List<Crashlytics> kits) {
        this.context = context;
        this.kits = kits;
    }

    // Starts crash reporting with the given kits.
    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        instance = new Fabric(context.getApplicationContext(), Arrays.asList(kits));
        return instance;
    }
}
