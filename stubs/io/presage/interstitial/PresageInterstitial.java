// Stand-in for the Presage (Ogury) interstitial. No ad loads here: isLoaded answers false, so the
// screens never show one.
package io.presage.interstitial;

import android.content.Context;

public class PresageInterstitial {

    public PresageInterstitial(Context context) {
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
    }

    public void load() {
    }

    public boolean isLoaded() {
        // This always returns false, whereas the SDK returns true after a successful load.
        return false;
    }

    public void show() {
    }
}
