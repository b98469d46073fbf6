// Stand-in for the AdMob ad request of Google Play services, which no registry here serves as a
// jar. No ad is ever requested with it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * This ignores the id, unlike AdMob, which registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
