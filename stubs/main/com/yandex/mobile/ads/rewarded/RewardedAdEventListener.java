// Stand-in for RewardedAdEventListener of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);

    void onRewarded(Reward reward);
}
