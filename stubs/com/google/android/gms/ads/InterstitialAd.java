// Stand-in for the ad service's interstitial ad. No ad service runs here: a request never loads an
// ad, so there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    // Sets the ad unit id the requests are made for.
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Requests an ad for the unit id. None comes back, so no ad is loaded.
    public void loadAd(AdRequest request) {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded ad. With none loaded there is nothing to show.
    public void show() {
    }
}
