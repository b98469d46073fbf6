// Stand-in for the AdMob banner of Google Play services: an empty view that a layout can inflate.
// loadAd loads nothing, so the banner stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is empty, whereas AdMob's loadAd fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
