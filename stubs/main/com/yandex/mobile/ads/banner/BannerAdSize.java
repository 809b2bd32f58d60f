// Stand-in for BannerAdSize of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    private BannerAdSize() {
    }

    /** The stand-in's banner draws nothing at any size, so the width is not kept. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
