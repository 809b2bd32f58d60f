// Stand-in for InterstitialAdLoadCallback of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
