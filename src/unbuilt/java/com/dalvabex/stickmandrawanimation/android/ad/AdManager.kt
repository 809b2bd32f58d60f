/*
 * Declares the ad operations an implementation must provide: a remote state setting, banner
 * loading and visibility, interstitial and rewarded video display, and an ads personalization
 * flag. Display and load methods take caller-supplied callbacks that receive a String, plus an Int
 * or Float in some cases.
 */
package com.dalvabex.stickmandrawanimation.android.ad

import android.app.Activity
import android.widget.FrameLayout

interface AdManager {
    /**
     * Callers that omit remote pass DEFAULT.
     */
    fun setRemoteState(remote: String = DEFAULT, onSplashLoaded: () -> Unit)
    fun hideBanner()
    fun showBanner()
    fun checkShowInterstitial(activity: Activity, sendAdIntTrig: (String) -> Unit, sendAdIntStart: (String) -> Unit, sendAdIntShow: (String) -> Unit, sendAdIntFail: (String, Int) -> Unit, sendAdIntPaid: (String, Float) -> Unit)
    /**
     * Unlike the other display methods, this one's failure callback receives only a String, with
     * no Int.
     */
    fun checkShowInterRewardedVideo(activity: Activity, sendAdIntRewStart: (String) -> Unit, sendAdIntRewShow: (String) -> Unit, sendAdIntRewFail: (String) -> Unit, sendAdIntRewPaid: (String, Float) -> Unit)
    fun checkShowSplashInterstitial(activity: Activity, sendAdIntTrig: (String) -> Unit, sendAdIntStart: (String) -> Unit, sendAdIntShow: (String) -> Unit, sendAdIntFail: (String, Int) -> Unit, sendAdIntPaid: (String, Float) -> Unit)
    fun checkShowRewardedVideo(activity: Activity, sendAdRewStart: (String) -> Unit, sendAdRewShow: (String) -> Unit, sendAdRewFail: (String, Int) -> Unit, sendAdRewPaid: (String, Float) -> Unit)
    fun loadBanner(adContainerView: FrameLayout, activity: Activity, sendAdBanStart: (String) -> Unit, sendAdBanPaid: (String, Float) -> Unit)
    fun isInterRewardLoaded(): Boolean
    /**
     * Pairs with isPersonalizationAds as its setter.
     */
    fun setPersonalizationAds(rate: Boolean)
    fun isPersonalizationAds(): Boolean

    /**
     * DEFAULT is the default for setRemoteState's remote parameter.
     */
    companion object {
        const val TEST: String = "test"
        const val TEST_WIN: String = "test_win"
        const val DEFAULT: String = "default"
        const val CONTROL: String = "control"
    }
}
