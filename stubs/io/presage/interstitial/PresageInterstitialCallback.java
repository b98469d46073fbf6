// Stand-in for the Presage (Ogury) interstitial callback: the seven calls the screens override.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();
    void onAdNotAvailable();
    void onAdLoaded();
    void onAdNotLoaded();
    void onAdClosed();
    void onAdError(int errorCode);
    void onAdDisplayed();
}
