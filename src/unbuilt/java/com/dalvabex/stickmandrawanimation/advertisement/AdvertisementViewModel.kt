/*
 * Wraps an AdMobConnect instance in a ViewModel so screens can show banner, interstitial, rewarded
 * and rewarded-interstitial ads, with Analytics events and gating rules around each request.
 * initAdsNetwork must run first. Until it does, every call reaches a null connection and does
 * nothing, load checks report false, and showInterstitial and showRewardedVideo take their
 * not-loaded branches. statusFreeAds blocks banners and interstitials, canShowBanner remembers
 * whether a banner is wanted, and countAds spaces interstitials out.
 */
package com.dalvabex.stickmandrawanimation.advertisement

import android.app.Activity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.analytics.Analytics
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences

class AdvertisementViewModel : ViewModel() {
    private var adMobConnect: AdMobConnect? = null
    /**
     * Set by showBanner and cleared by hideBanner. loadBanner reads it, so a banner asked for
     * before loadBanner runs is still shown.
     */
    private var canShowBanner = false
    var statusFreeAds = false
    /**
     * Stored under the "Personal" key and defaults to true. The setter saves each change and
     * passes it to an existing connection, while initAdsNetwork hands the current value to a new
     * one.
     */
    var statusPersonalization = SharedPreferences.take("Personal", true)
        set(value) {
            field = value
            SharedPreferences.save("Personal", value)
            adMobConnect?.statusPersonalization = value
        }
    /**
     * Starts at 1 so the first showInterstitial call pre-increments it to 2 and may show an ad.
     */
    var countAds = 1

    private fun messageFailShowRewarded(activity: Activity) {
        Toast.makeText(activity, activity.getString(R.string.msg_adv_no_loaded), Toast.LENGTH_LONG)
            .show()
    }

    fun hideBanner() {
        canShowBanner = false
        adMobConnect?.hideBanner()
    }

    fun initAdsNetwork(activity: Activity) {
        adMobConnect = AdMobConnect(activity, statusPersonalization)
    }

    fun isInterRewardLoaded(): Boolean {
        return adMobConnect?.isRewardedInterstitialLoaded() == true
    }

    fun isInterstitialLoaded(): Boolean {
        return adMobConnect?.isInterstitialLoaded() == true
    }

    fun loadBanner(adContainerView: FrameLayout, activity: Activity) {
        adMobConnect?.loadBanner(adContainerView, activity)
        // Shows at once only if showBanner was called and hideBanner has not cleared it since, and
        // ads are not turned off.
        if (canShowBanner && !statusFreeAds) {
            adMobConnect?.showBanner()
        }
    }

    fun showBanner() {
        // This is set even when ads are off, so a later loadBanner still knows a banner is wanted.
        canShowBanner = true
        if (statusFreeAds) return
        adMobConnect?.showBanner()
    }

    fun showInterRewardedVideo(
        activity: Activity,
        rewardCallback: (() -> Unit)? = null,
    ) {
        // Unlike the other show methods, a missing ad here returns silently, with no analytics
        // event, message or callback.
        if (adMobConnect?.isRewardedInterstitialLoaded() != true) return
        adMobConnect?.showInterRewardedVideo(
            activity = activity,
            startCallback = {
                Analytics.sendAdInterRewStart(AdMobConnect.interRewardedId)
            },
            rewardCallback = {
                Analytics.sendAdInterRewShow(AdMobConnect.interRewardedId)
                rewardCallback?.invoke()
            },
        )
    }

    fun showInterstitial(
        activity: Activity,
        fromScreen: String,
        toScreen: String,
        closeCallback: (() -> Unit)? = null,
    ) {
        // After an interstitial is shown, the next request is skipped
        if (++countAds > 1 && !statusFreeAds) {
            if (adMobConnect?.isInterstitialLoaded() == true) {
                // Resetting to 0 means the next call only raises it to 1 and skips. Example:
                // successive calls with ads loaded give 2 (show), 1 (skip), 2 (show).
                countAds = 0
                adMobConnect?.showInterstitial(
                    activity = activity,
                    closeCallback = closeCallback,
                    analStartCallback = {
                        Analytics.sendAdIntStart(
                            routeFrom = fromScreen,
                            routeTo = toScreen,
                            idUnit = AdMobConnect.interstitialId
                        )
                    },
                    analShowCallback = {
                        Analytics.sendAdIntShow(
                            routeFrom = fromScreen,
                            routeTo = toScreen,
                            idUnit = AdMobConnect.interstitialId
                        )
                    },
                )
            } else {
                // The failure is logged and closeCallback still runs, so the caller carries on.
                // countAds is not reset, so the next call tries again.
                Analytics.sendAdIntFail(
                    routeFrom = fromScreen,
                    routeTo = toScreen,
                    idUnit = AdMobConnect.interstitialId
                )
                closeCallback?.invoke()
            }
        } else {
            // A skipped request, or one made while ads are off, also calls closeCallback straight
            // away.
            closeCallback?.invoke()
        }
    }

    fun showRewardedVideo(
        activity: Activity,
        reward: String,
        rewardCallback: (() -> Unit)? = null,
    ) {
        if (adMobConnect?.isRewardedLoaded() == true) {
            // The start, reward and failure events always name "Draw" as the route, whichever
            // screen calls this.
            adMobConnect?.showRewardedVideo(
                activity = activity,
                startCallback = {
                    Analytics.sendAdRewStart(
                        routeFrom = "Draw",
                        reward = reward,
                        idUnit = AdMobConnect.rewardedId
                    )
                },
                rewardCallback = {
                    Analytics.sendAdRewShow(
                        routeFrom = "Draw",
                        reward = reward,
                        idUnit = AdMobConnect.rewardedId
                    )
                    rewardCallback?.invoke()
                },
            )
        } else {
            Analytics.sendAdRewFail(
                routeFrom = "Draw",
                reward = reward,
                idUnit = AdMobConnect.rewardedId
            )
            messageFailShowRewarded(activity)
            // A failed load is retried here, so a later request can find an ad.
            adMobConnect?.requestAdMobRewardedAd(activity)
        }
    }
}
