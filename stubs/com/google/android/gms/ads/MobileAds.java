// Stand-in for the ad service's start call. No ad service runs here: it only takes the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
