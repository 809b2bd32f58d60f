/*
 * Declares the Android ad contract: setup, banner loading and visibility, and checked display of
 * interstitial, rewarded, interstitial-rewarded and app-open ads. Each show method reports its
 * progress through caller-supplied callbacks instead of return values.
 */
package com.dalvabex.stickmandrawanimation.data.location.datasource

import android.app.Activity
import android.widget.FrameLayout
import kotlinx.coroutines.Job

interface AdManagerAndroid {
    var isPersonalizationAds: Boolean
    val isInterRewardLoaded: Boolean
    /**
     * Suspends during setup and returns a Job that the caller can join or cancel.
     */
    suspend fun onInitAds(activity: Activity): Job

    /**
     * The banner goes into adContainerView, and onAdFailedToLoad defaults to doing nothing, so
     * callers may omit it.
     */
    fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit,
        onAdFailedToLoad: () -> Unit = {},
    )
    fun showBanner()
    fun hideBanner()

    fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    )
    /**
     * Only sendAdRewFailAll has a no-op default here, so the other reporting callbacks must always
     * be supplied.
     */
    fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
        sendAdRewFailAll: (String, Int) -> Unit = { _, _ -> },
    )
    fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit,
    )

    fun showAppOpen(activity: Activity)
}
