// Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
