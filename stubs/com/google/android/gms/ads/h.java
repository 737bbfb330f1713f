// Stand-in for the ad service's interstitial ad. No ad service runs here: a request never loads an
// ad, so there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    private String adUnitId;
    private boolean loaded = false;

    public h(Context context) {
    }

    // Sets the ad unit id the requests are made for.
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Requests an ad for the unit id. None comes back, so no ad is loaded.
    public void a(c_2 request) {
        loaded = false;
    }

    // Whether an ad is loaded and can be shown.
    public boolean a() {
        return loaded;
    }

    // Shows the loaded ad. With none loaded there is nothing to show.
    public void b() {
    }
}
