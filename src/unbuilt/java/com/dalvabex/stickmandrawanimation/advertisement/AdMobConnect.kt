/*
 * Loads and shows Google Mobile Ads for an activity: an anchored adaptive banner plus
 * interstitial, rewarded and rewarded-interstitial full-screen ads. Construction reads the ad unit
 * ids from resources, initializes the SDK and starts loading the three full-screen kinds. Each
 * full-screen ad sits in a nullable field, with null meaning none is ready. Its show method
 * installs a content callback that clears the field once the ad appears and requests a replacement
 * on dismissal, so a loaded ad is shown at most once. Every request is built by getAdMobRequest,
 * so changing statusPersonalization affects only later loads.
 */
package com.dalvabex.stickmandrawanimation.advertisement

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.utils.log
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class AdMobConnect(
    activity: Activity,
    var statusPersonalization: Boolean = true
) {

    companion object {
        /**
         * Shared by all instances; each construction overwrites them from string resources before
         * issuing any load.
         */
        var bannerId = "YOUR_BANNER_AD_UNIT_ID"
        var interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        var rewardedId = "YOUR_REWARDED_AD_UNIT_ID"
        var interRewardedId = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"
    }

    private var mAdView: AdView? = null
    private var mRewardedAd: RewardedAd? = null
    private var mRewardedInterstitial: RewardedInterstitialAd? = null
    internal var mInterstitialAd: InterstitialAd? = null

    init {
        bannerId = activity.getString(R.string.AdMobBannerId)
        interstitialId = activity.getString(R.string.AdMobInterstitialId)
        rewardedId = activity.getString(R.string.AdMobRewardedId)
        interRewardedId = activity.getString(R.string.AdMobInterRewardId)
        // The completion listener is empty, and the loads below start at once rather than waiting
        // for it.
        MobileAds.initialize(activity) { }
        requestAdMobInterstitial(activity)
        requestAdMobRewardedAd(activity)
        loadRewardInterstitial(activity)
    }

    /**
     * Built afresh for each load, so statusPersonalization is read at request time; false adds an
     * extras bundle for the AdMob adapter.
     */
    private fun getAdMobRequest(): AdRequest {
        val adRequest: AdRequest
        if (statusPersonalization) {
            adRequest = AdRequest.Builder().build()
        } else {
            val extras = Bundle()
            // The npa extra set to 1 asks for non-personalized ads.
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }
        return adRequest
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080 px at
     * density 2.75 gives 392.7, truncated to 392.
     */
    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadRewardInterstitial(activity: Activity) {
        RewardedInterstitialAd.load(
            activity,
            interRewardedId,
            getAdMobRequest(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                    mRewardedInterstitial = rewardedInterstitialAd
                }

                // A failed load leaves the field null and schedules no retry here; the next load
                // starts only from the dismissal callback in showInterRewardedVideo.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mRewardedInterstitial = null
                }
            })
    }

    internal fun requestAdMobInterstitial(activity: Activity) {
        InterstitialAd.load(
            activity,
            interstitialId,
            getAdMobRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                }

                // The error is logged and the field cleared; nothing in this class retries after a
                // failed load.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    log(error.message)
                    mInterstitialAd = null
                }
            })
    }

    internal fun requestAdMobRewardedAd(activity: Activity) {
        RewardedAd.load(
            activity,
            rewardedId,
            getAdMobRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    mRewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    log(error.message)
                    mRewardedAd = null
                }
            })
    }

    fun hideBanner() {
        mAdView?.visibility = View.GONE
    }

    /**
     * These checks let callers avoid calling a show method that would otherwise do nothing.
     */
    fun isInterstitialLoaded() = mInterstitialAd != null

    fun isRewardedInterstitialLoaded() = mRewardedInterstitial != null

    fun isRewardedLoaded() = mRewardedAd != null

    /**
     * Destroying the old view and emptying the container first keeps a single banner; the new one
     * loads while GONE and appears only after showBanner.
     */
    fun loadBanner(adContainerView: FrameLayout, activity: Activity) {
        mAdView?.destroy()
        adContainerView.removeAllViews()
        mAdView = AdView(activity).apply {
            adUnitId = bannerId
            adSize = getAdSize(activity)
            visibility = View.GONE
            loadAd(getAdMobRequest())
        }
        adContainerView.addView(mAdView)
    }

    fun showBanner() {
        mAdView?.visibility = View.VISIBLE
    }

    fun showInterRewardedVideo(
        activity: Activity,
        startCallback: (() -> Unit)? = null,
        rewardCallback: (() -> Unit)? = null
    ) {
        // Installed before every show, replacing the previous callback; clearing the field on show
        // makes isRewardedInterstitialLoaded false until the reload started on dismissal
        // completes.
        mRewardedInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                mRewardedInterstitial = null
                startCallback?.invoke()
            }
            override fun onAdDismissedFullScreenContent() {
                loadRewardInterstitial(activity)
            }
        }
        mRewardedInterstitial?.let {
            // The lambda is the reward listener and runs when the user earns the reward,
            // separately from startCallback.
            it.show(activity) {
                rewardCallback?.invoke()
            }
        }
    }

    fun showInterstitial(
        activity: Activity,
        closeCallback: (() -> Unit)? = null,
        analStartCallback: (() -> Unit)? = null,
        analShowCallback: (() -> Unit)? = null
    ) {
        // This replaces any callback from an earlier call. If no ad is loaded, nothing is shown
        // and no callback ever fires; if it fails to show, only closeCallback runs.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Cleared as soon as the ad appears, so the same ad cannot be shown again, even
                // before it is dismissed.
                mInterstitialAd = null
                analStartCallback?.invoke()
            }
            // On dismissal, closeCallback runs before analShowCallback, and then a replacement is
            // requested.
            override fun onAdDismissedFullScreenContent() {
                closeCallback?.invoke()
                analShowCallback?.invoke()
                requestAdMobInterstitial(activity)
            }
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // The broken ad is dropped and a new one requested; the caller goes on as after a
                // close.
                mInterstitialAd = null
                closeCallback?.invoke()
                requestAdMobInterstitial(activity)
            }
        }
        mInterstitialAd?.show(activity)
    }

    fun showRewardedVideo(
        activity: Activity,
        startCallback: (() -> Unit)? = null,
        rewardCallback: (() -> Unit)? = null
    ) {
        // Same pattern as the rewarded interstitial: the field is cleared on show and a reload is
        // requested on dismissal.
        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                mRewardedAd = null
                startCallback?.invoke()
            }
            override fun onAdDismissedFullScreenContent() {
                requestAdMobRewardedAd(activity)
            }
        }
        mRewardedAd?.let {
            // rewardCallback is tied to the reward listener, not to dismissal or to startCallback.
            it.show(activity) {
                rewardCallback?.invoke()
            }
        }
    }

}
