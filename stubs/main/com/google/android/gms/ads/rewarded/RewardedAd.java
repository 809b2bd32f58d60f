// Stand-in for RewardedAd of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Loads fail with no fill, so the app never holds one of these unless a test hands one in
 * through {@link #nextRewardedAd}.
 */
public class RewardedAd {
    /**
     * Tests only: an ad set here is handed to the next load, once, in place of the no-fill failure.
     * The app never sets it.
     */
    public static RewardedAd nextRewardedAd;

    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Nothing real is shown, so no paid event ever fires. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /** Runs the shown, reward and dismissed callbacks in order; nothing appears on screen. */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() { });
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    /** The result comes later on the main thread, as from a real request. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        RewardedAd ad = nextRewardedAd;
        nextRewardedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
