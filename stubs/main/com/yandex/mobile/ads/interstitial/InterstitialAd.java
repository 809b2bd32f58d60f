// Stand-in for InterstitialAd of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** Loads always fail with no fill, so the app never holds one of these. */
public class InterstitialAd {
    private InterstitialAdEventListener adEventListener;

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /** Runs the shown and dismissed callbacks in order; nothing appears on screen. */
    public void show(Activity activity) {
        if (adEventListener != null) {
            adEventListener.onAdShown();
            adEventListener.onAdDismissed();
        }
    }
}
