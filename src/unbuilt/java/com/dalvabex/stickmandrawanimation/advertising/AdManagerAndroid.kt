/*
 * Contract for one ad network backend: initialization, a personalization flag, banners, and
 * full-screen interstitial, rewarded and interstitial-rewarded ads. Each load or show method takes
 * analytics callbacks that receive the ad name, plus a paid value or an error code where one
 * applies, so reporting stays with the caller. LocationManagerImpl chooses which of two
 * implementations is bound.
 */
package com.dalvabex.stickmandrawanimation.advertising

import android.app.Activity
import android.widget.FrameLayout

interface AdManagerAndroid {

    fun onInitAds(activity: Activity, onSplashLoaded: () -> Unit)
    fun setPersonalizationAds(personalizationAds: Boolean)
    fun isPersonalizationAds(): Boolean

    fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (adName: String) -> Unit,
        sendAdBanPaid: (adName: String, value: Float) -> Unit,
    )

    fun showBanner()
    fun hideBanner()

    fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (adName: String) -> Unit,
        sendAdIntStart: (adName: String) -> Unit,
        sendAdIntShow: (adName: String) -> Unit,
        sendAdIntFail: (adName: String, error: Int) -> Unit,
        sendAdIntPaid: (adName: String, value: Float) -> Unit
    )

    fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (adName: String) -> Unit,
        sendAdRewShow: (adName: String) -> Unit,
        sendAdRewFail: (adName: String, error: Int) -> Unit,
        sendAdRewPaid: (adName: String, value: Float) -> Unit
    )

    fun isInterRewardLoaded(): Boolean

    /**
     * Unlike the other fail callbacks, this one carries no error code. onAdDismissedFullScreen
     * lets the caller resume after the ad closes.
     */
    fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (adName: String) -> Unit,
        sendAdIntRewShow: (adName: String) -> Unit,
        sendAdIntRewFail: (adName: String) -> Unit,
        sendAdIntRewPaid: (adName: String, value: Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit,
    )


}
