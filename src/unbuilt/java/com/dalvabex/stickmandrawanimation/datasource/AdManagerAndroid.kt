/*
 * Declares what an ad provider implementation offers: initialising with a splash callback, showing
 * interstitial, rewarded and interstitial-rewarded ads, and loading, hiding or showing a banner.
 * Each show or load method takes callbacks through which the implementation reports lifecycle
 * events with a String. Interstitial and rewarded failures also carry an Int, and paid events
 * carry a Float.
 */
package com.dalvabex.stickmandrawanimation.datasource

import android.app.Activity
import android.widget.FrameLayout

interface AdManagerAndroid {
    var isPersonalizationAds: Boolean
    val isInterRewardLoaded: Boolean

    fun onInitAds(activity: Activity, onSplashLoaded: () -> Unit)

    // show inter
    fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    )

    // show reward
    fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
    )
    // show inter reward
    fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    )

    // show banner
    fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit
    )
    /**
     * hideBanner and showBanner take no arguments, so an implementation has to keep the banner set
     * up by loadBanner in order to toggle it.
     */
    fun hideBanner()
    fun showBanner()
}
