// Stand-in for AdMobAdapter of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served to this build.
// Written from the app's own calls: only the members the app uses, doing no advertising.
package com.google.ads.mediation.admob;

/** Only named as the adapter class that network extras are addressed to. */
public final class AdMobAdapter {
}
