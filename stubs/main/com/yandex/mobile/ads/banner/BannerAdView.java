// Stand-in for BannerAdView of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A banner that shows nothing: every load fails with no fill. */
public class BannerAdView extends FrameLayout {
    private BannerAdEventListener bannerAdEventListener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.bannerAdEventListener = bannerAdEventListener;
    }

    /** The failure comes later on the main thread, and not at all once the view is destroyed. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && bannerAdEventListener != null) {
                bannerAdEventListener.onAdFailedToLoad(new AdRequestError(4, "No fill"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
