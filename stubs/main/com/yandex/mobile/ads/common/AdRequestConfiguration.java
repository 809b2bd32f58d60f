// Stand-in for AdRequestConfiguration of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {

    private AdRequestConfiguration() {
    }

    public static class Builder {
        /** The stand-in sends no request, so the ad unit id is not kept. */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
