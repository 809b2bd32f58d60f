// Stand-in for AdError of the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
