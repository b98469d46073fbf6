// Stand-in for the AdMob interstitial of Google Play services. No ad loads here: isLoaded answers
// false, so the screens never show one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // This always returns false, whereas AdMob returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
