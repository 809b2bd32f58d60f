// Stand-in for RewardedAdLoader of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    /**
     * Tests only: an ad set here is handed to the next load, once, in place of the no-fill failure.
     * The app never sets it.
     */
    public static RewardedAd nextRewardedAd;

    private RewardedAdLoadListener adLoadListener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    /** The result comes later on the main thread, as from a real request. */
    public void loadAd(AdRequestConfiguration adRequestConfiguration) {
        RewardedAd ad = nextRewardedAd;
        nextRewardedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adLoadListener == null) {
                return;
            }
            if (ad != null) {
                adLoadListener.onAdLoaded(ad);
            } else {
                adLoadListener.onAdFailedToLoad(new AdRequestError(4, "No fill"));
            }
        });
    }
}
