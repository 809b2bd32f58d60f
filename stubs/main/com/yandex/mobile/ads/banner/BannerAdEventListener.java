// Stand-in for BannerAdEventListener of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError adRequestError);

    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);
}
