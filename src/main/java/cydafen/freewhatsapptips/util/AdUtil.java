package cydafen.freewhatsapptips.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdUtil {
    /**
     * Only requests the ad; showing it is left to the listener, which is attached after loadAd.
     */
    public static void showInterstitialAd(InterstitialAd interstitialAd, AdListener adListener) {
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(adListener);
    }

    public static void showBanner(Context context, final ViewGroup layoutAd, final boolean isGoneWhileLoading) {
        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);
        // With isGoneWhileLoading, the banner takes no layout space until it loads; otherwise it
        // is visible at once.
        if (isGoneWhileLoading) {
            adView.setVisibility(View.GONE);
        }
        layoutAd.addView(adView);
        // This listener only reveals the view, and does nothing extra when isGoneWhileLoading is
        // false.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isGoneWhileLoading) {
                    adView.setVisibility(View.VISIBLE);
                }
                super.onAdLoaded();
            }
        });
    }
}
