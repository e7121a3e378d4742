// Stand-in for Google Mobile Ads (Play services, served by no registry here): a banner that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /** Loads as the interstitial does */
    private final InterstitialAd mAd;

    public AdView(Context context) {
        super(context);
        mAd = new InterstitialAd(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike the real banner, every load reports no fill.
     */
    public void loadAd(AdRequest request) {
        mAd.loadAd(request);
    }

    public void setAdListener(AdListener adListener) {
        mAd.setAdListener(adListener);
    }
}
