// Stand-in for RewardedAd of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

/**
 * Loads fail with no fill, so the app never holds one of these unless a test hands one in
 * through {@link RewardedAdLoader#nextRewardedAd}.
 */
public class RewardedAd {
    private RewardedAdEventListener adEventListener;

    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /** Runs the shown, rewarded and dismissed callbacks in order; nothing appears on screen. */
    public void show(Activity activity) {
        if (adEventListener != null) {
            adEventListener.onAdShown();
            adEventListener.onRewarded(new Reward() { });
            adEventListener.onAdDismissed();
        }
    }
}
