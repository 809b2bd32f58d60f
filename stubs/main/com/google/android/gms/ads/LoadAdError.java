// Stand-in for LoadAdError of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.android.gms.ads;

/** The stand-in's loads all report code 3, the SDK's documented no-fill code. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
