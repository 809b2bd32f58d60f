// Stand-in for RewardedAdLoadCallback of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
