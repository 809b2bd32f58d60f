/*
 * Loads and shows a banner, an interstitial and a rewarded ad through the Yandex Mobile Ads SDK
 * behind the AdManagerAndroid interface, reporting each stage to caller callbacks keyed by ad unit
 * id. setRemoteState starts the chain: SDK initialization, then a splash interstitial load whose
 * outcome signals the caller and starts the rewarded load. The check methods show an ad only when
 * its current object reports isLoaded, swapping in a show-time listener that clears the reference
 * once shown and reloads on dismissal. Failed loads retry on Main-thread coroutines with a delay
 * doubling from one second, and shared fields hold the ad objects, delays and last error codes.
 */
package com.dalvabex.stickmandrawanimation.android.ad

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.advertising.bannerYandex
import com.dalvabex.stickmandrawanimation.advertising.interstitialYandex
import com.dalvabex.stickmandrawanimation.advertising.rewardYandex
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.util.getAdWidth
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/* ---Yandex ad manager implementation---*/
class AdManagerAndroidYandexImpl(private val context: Context) : AdManagerAndroid {
    /**
     * Replaced on every loadBanner call; showBanner and hideBanner act on whichever view is
     * current and do nothing while it is null.
     */
    private var mAdView: BannerAdView? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null
    /**
     * Visibility the caller asked for, checked when a banner finishes loading so a banner that
     * loads after hideBanner stays hidden.
     */
    private var canShowBanner = false
    /**
     * Backoff delays in milliseconds, doubled after each wait and reset on a successful load. With
     * the constants below the waits run 1, 2, 4, 8, 16 and 32 seconds; the delay then becomes
     * 64000, which exceeds the maximum, so a seventh consecutive failure schedules nothing.
     */
    private var interstitialRequestDelay: Long = DEFAULT_REQUEST_DELAY
    private var rewardRequestDelay: Long = DEFAULT_REQUEST_DELAY
    /**
     * Used only by the failure path of the listener installed in showInterRewardedVideo,
     * separately from rewardRequestDelay.
     */
    private var interRewardRequestDelay: Long = DEFAULT_REQUEST_DELAY
    /**
     * Main dispatcher keeps reloads on the UI thread; SupervisorJob keeps one failed retry
     * coroutine from cancelling the others.
     */
    private var adScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Last load error per ad type; -1 means no failure since the last successful load. The value
     * is passed to fail callbacks when an ad is not ready.
     */
    private var interstitialLoadErrorCode = -1
    private var rewardLoadErrorCode = -1
    override var isPersonalizationAds = false

    /**
     * A new default request is built on every access.
     */
    private val adMobRequest: AdRequest
        get() = AdRequest.Builder().build()

    private val isRewardedLoaded get() = mRewardedAd?.isLoaded == true

    /**
     * Creates a new InterstitialAd on each call, replacing the previous reference, so isLoaded
     * checks see only the latest object.
     */
    private fun loadAdMobInterstitial(activity: Activity) {
        mInterstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(interstitialYandex)
            setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdFailedToLoad(error: AdRequestError) {
                    interstitialLoadErrorCode = error.code
                    retryInterstitialLoad(activity)
                }

                override fun onAdLoaded() {
                    interstitialLoadErrorCode = -1
                    interstitialRequestDelay = DEFAULT_REQUEST_DELAY
                }

                override fun onAdShown() {}

                override fun onImpression(impressionData: ImpressionData?) {}

                override fun onLeftApplication() {}

                override fun onReturnedToApplication() {}

                override fun onAdClicked() {}

                override fun onAdDismissed() {}
            })
        }
        mInterstitialAd?.loadAd(adMobRequest)
    }

    /**
     * Nothing is scheduled once the delay passes MAX_REQUEST_DELAY. The delay is doubled after the
     * wait and before the reload, so the next failure waits twice as long.
     */
    private fun retryInterstitialLoad(activity: Activity) {
        if (interstitialRequestDelay <= MAX_REQUEST_DELAY) {
            adScope.launch {
                delay(interstitialRequestDelay)
                interstitialRequestDelay *= 2
                loadAdMobInterstitial(activity)
            }
        }
    }

    /**
     * Same backoff as retryInterstitialLoad, using rewardRequestDelay and reloading the rewarded
     * ad.
     */
    private fun retryRewardedLoad(activity: Activity) {
        if (rewardRequestDelay <= MAX_REQUEST_DELAY) {
            adScope.launch {
                delay(rewardRequestDelay)
                rewardRequestDelay *= 2
                loadAdMobRewardedAd(activity)
            }
        }
    }

    private fun loadAdMobRewardedAd(activity: Activity) {
        mRewardedAd = RewardedAd(activity).apply {
            setAdUnitId(rewardYandex)
            setRewardedAdEventListener(object : RewardedAdEventListener {
                override fun onAdFailedToLoad(error: AdRequestError) {
                    rewardLoadErrorCode = error.code
                    retryRewardedLoad(activity)
                }

                override fun onAdLoaded() {
                    rewardLoadErrorCode = -1
                    rewardRequestDelay = DEFAULT_REQUEST_DELAY
                }

                override fun onAdShown() {}

                override fun onAdDismissed() {}

                override fun onAdClicked() {}

                override fun onImpression(impressionData: ImpressionData?) {}

                override fun onLeftApplication() {}

                override fun onReturnedToApplication() {}

                override fun onRewarded(reward: Reward) {}
            })
        }
        // The check reads the object just assigned above, so a request is sent only when that new
        // object does not already report loaded.
        if (!isRewardedLoaded) mRewardedAd?.loadAd(adMobRequest)
    }

    /**
     * Splash variant of the interstitial load, whose success path leaves the error code and
     * backoff delay as they were.
     */
    private fun loadAdMobSplashInterstitial(
        activity: Activity,
        onSplashLoaded: () -> Unit
    ) {
        mInterstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(interstitialYandex)
            setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdFailedToLoad(error: AdRequestError) {
                    interstitialLoadErrorCode = error.code
                    // The caller is signalled before the retry, so a failed splash load does not
                    // block it. The retries go through loadAdMobInterstitial, whose listener never
                    // calls onSplashLoaded again.
                    onSplashLoaded.invoke()
                    retryInterstitialLoad(activity)
                }

                override fun onAdLoaded() {
                    onSplashLoaded.invoke()
                }

                override fun onAdShown() {}

                override fun onImpression(impressionData: ImpressionData?) {}

                override fun onLeftApplication() {}

                override fun onReturnedToApplication() {}

                override fun onAdClicked() {}

                override fun onAdDismissed() {}
            })
        }
        mInterstitialAd?.loadAd(adMobRequest)
    }

    /**
     * Reuses the loaded rewarded object but replaces its listener. After it is dismissed,
     * loadAdMobRewardedAd installs the regular listener, so failures of that reload back off on
     * rewardRequestDelay, not interRewardRequestDelay.
     */
    private fun showInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        mRewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() {
                // Clearing the reference makes isLoaded checks report false until the reload after
                // dismissal creates a new object.
                mRewardedAd = null
                sendAdIntRewStart.invoke(rewardYandex)
            }

            override fun onAdDismissed() {
                // The dismissal callback runs before the replacement load is requested.
                onAdDismissedFullScreen.invoke()
                loadAdMobRewardedAd(activity)
            }

            override fun onAdClicked() {}

            override fun onAdFailedToLoad(error: AdRequestError) {
                sendAdIntRewFail.invoke(rewardYandex)

                // Same doubling rule as retryRewardedLoad, but with its own delay counter.
                if (interRewardRequestDelay <= MAX_REQUEST_DELAY) {
                    adScope.launch {
                        delay(interRewardRequestDelay)
                        interRewardRequestDelay *= 2
                        loadAdMobRewardedAd(activity)
                    }
                }
            }

            override fun onAdLoaded() {
                interRewardRequestDelay = DEFAULT_REQUEST_DELAY
            }

            override fun onImpression(impressionData: ImpressionData?) {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}

            // The show callback fires when the reward is granted, not when the ad is dismissed.
            override fun onRewarded(reward: Reward) {
                sendAdIntRewShow.invoke(rewardYandex)
            }
        })
        mRewardedAd?.show()
    }

    /**
     * Sets the show-time listener on the current interstitial before show() so every event of this
     * display reaches the caller's callbacks.
     */
    private fun showInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        mInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() {
                // Dropping the reference sends a second checkShowInterstitial to its not-loaded
                // branch until the reload on dismissal completes.
                mInterstitialAd = null
                sendAdIntStart.invoke(interstitialYandex)
            }

            override fun onAdDismissed() {
                // Here the show callback is tied to dismissal, and a fresh interstitial load
                // follows at once.
                sendAdIntShow.invoke(interstitialYandex)
                loadAdMobInterstitial(activity)
            }

            override fun onAdClicked() {}

            // Reports the code to the caller, then falls back to the shared interstitial backoff.
            override fun onAdFailedToLoad(error: AdRequestError) {
                interstitialLoadErrorCode = error.code
                sendAdIntFail.invoke(interstitialYandex, interstitialLoadErrorCode)

                retryInterstitialLoad(activity)
            }

            override fun onAdLoaded() {
                interstitialLoadErrorCode = -1
                interstitialRequestDelay = DEFAULT_REQUEST_DELAY
            }

            override fun onImpression(impressionData: ImpressionData?) {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}
        })
        mInterstitialAd?.show()
    }

    /**
     * Uses the constructor context, not the activity, for the long toast.
     */
    private fun showNotLoadedMessage() {
        Toast.makeText(context, context.getString(R.string.msg_adv_no_loaded), Toast.LENGTH_LONG).show()
    }

    /**
     * Unlike showInterRewardedVideo, dismissal only triggers a reload with no dismissal callback,
     * and failures share rewardRequestDelay.
     */
    private fun showRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        mRewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() {
                mRewardedAd = null
                sendAdRewStart.invoke(rewardYandex)
            }

            override fun onAdDismissed() {
                loadAdMobRewardedAd(activity)
            }

            override fun onAdClicked() {}

            override fun onAdFailedToLoad(error: AdRequestError) {
                rewardLoadErrorCode = error.code
                sendAdRewFail.invoke(rewardYandex, rewardLoadErrorCode)

                retryRewardedLoad(activity)
            }

            override fun onAdLoaded() {
                rewardLoadErrorCode = -1
                rewardRequestDelay = DEFAULT_REQUEST_DELAY
            }

            override fun onImpression(impressionData: ImpressionData?) {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}

            override fun onRewarded(reward: Reward) {
                sendAdRewShow.invoke(rewardYandex)
            }
        })
        mRewardedAd?.show()
    }

    /**
     * Differs from showInterstitial in its failure and load handlers: a failure is reported but
     * not retried, and a successful load clears the error code without resetting the backoff
     * delay.
     */
    private fun showSplashInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        mInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() {
                mInterstitialAd = null
                sendAdIntStart.invoke(interstitialYandex)
            }

            override fun onAdDismissed() {
                sendAdIntShow.invoke(interstitialYandex)
                loadAdMobInterstitial(activity)
            }

            override fun onAdClicked() {}

            override fun onAdFailedToLoad(error: AdRequestError) {
                interstitialLoadErrorCode = error.code
                sendAdIntFail.invoke(interstitialYandex, interstitialLoadErrorCode)
            }

            override fun onAdLoaded() {
                interstitialLoadErrorCode = -1
            }

            override fun onImpression(impressionData: ImpressionData?) {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}
        })
        mInterstitialAd?.show()
    }

    /**
     * The fail callback receives only the unit id; when nothing is loaded the user also sees the
     * not-loaded toast.
     */
    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        if (mRewardedAd?.isLoaded == true) {
            showInterRewardedVideo(activity, sendAdIntRewStart, sendAdIntRewShow, sendAdIntRewFail, sendAdIntRewPaid, onAdDismissedFullScreen)
        } else {
            sendAdIntRewFail.invoke(rewardYandex)
            showNotLoadedMessage()
        }
    }

    /**
     * The trigger is reported before the readiness check, so every call records an attempt.
     */
    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        sendAdIntTrig.invoke(interstitialYandex)

        if (mInterstitialAd?.isLoaded == true) {
            showInterstitial(activity, sendAdIntStart, sendAdIntShow, sendAdIntFail, sendAdIntPaid)
        } else {
            // No load is requested here; a new interstitial arrives only through a pending backoff
            // retry or a reload after dismissal.
            sendAdIntFail.invoke(interstitialYandex, interstitialLoadErrorCode)
        }
    }

    /**
     * The fallback tests the same mRewardedAd again, so when it is still not loaded the caller
     * gets sendAdRewFail with rewardLoadErrorCode plus the toast. The lambda adapts the
     * two-argument fail callback to the one-argument form, and the trailing empty lambda discards
     * the dismissal callback.
     */
    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        if (mRewardedAd?.isLoaded == true) {
            showRewardedVideo(activity, sendAdRewStart, sendAdRewShow, sendAdRewFail, sendAdRewPaid)
        } else {
            checkShowInterRewardedVideo(
                activity,
                sendAdRewStart,
                sendAdRewShow,
                { sendAdRewFail.invoke(it, rewardLoadErrorCode) },
                sendAdRewPaid
            ) {}
        }
    }

    /**
     * Unlike checkShowInterstitial, a missing ad here starts a new load at once.
     */
    override fun checkShowSplashInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        sendAdIntTrig.invoke(interstitialYandex)

        if (mInterstitialAd?.isLoaded == true) {
            showSplashInterstitial(activity, sendAdIntStart, sendAdIntShow, sendAdIntFail, sendAdIntPaid)
        } else {
            sendAdIntFail.invoke(interstitialYandex, interstitialLoadErrorCode)
            // Replaces mInterstitialAd with a new object, regardless of any retry already waiting
            // in adScope.
            loadAdMobInterstitial(activity)
        }
    }

    /**
     * The flag is cleared first so a banner that finishes loading later is hidden too.
     */
    override fun hideBanner() {
        canShowBanner = false
        mAdView?.gone()
    }

    /**
     * Same test as isRewardedLoaded.
     */
    override fun isInterRewardLoaded(): Boolean = mRewardedAd?.isLoaded == true

    /**
     * Each call builds a new banner view inside adContainerView, sized as a sticky banner for the
     * width from getAdWidth.
     */
    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit
    ) {
        mAdView?.destroy()
        mAdView = BannerAdView(activity).also {
            adContainerView.addView(it)
        }
        mAdView?.setAdUnitId(bannerYandex)
        mAdView?.setAdSize(AdSize.stickySize(activity.getAdWidth()))
        mAdView?.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // A load can finish after the caller hid the banner, so the stored visibility is
                // applied here. The start callback is sent either way.
                if (!canShowBanner) {
                    hideBanner()
                }
                sendAdBanStart.invoke(bannerYandex)
            }

            override fun onAdClicked() {}

            // Banner load failures are ignored and never retried.
            override fun onAdFailedToLoad(error: AdRequestError) {}

            override fun onImpression(impressionData: ImpressionData?) {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}
        })
        mAdView?.loadAd(adMobRequest)
    }

    /**
     * The order is SDK initialization, then the splash interstitial, then the rewarded ad, which
     * is requested only after the splash outcome reaches the caller.
     */
    override fun setRemoteState(activity: Activity, onSplashLoaded: () -> Unit) {
        MobileAds.initialize(activity) {
            // Splash is reported as loaded on both success and failure
            loadAdMobSplashInterstitial(activity) {
                onSplashLoaded.invoke()
                loadAdMobRewardedAd(activity)
            }
        }
    }

    /**
     * Setting the flag keeps a banner that loads later visible.
     */
    override fun showBanner() {
        canShowBanner = true
        mAdView?.visible()
    }

    /**
     * Both delays are in milliseconds and bound the doubling retries above.
     */
    private companion object {
        @Deprecated("")
        const val DEFAULT_REQUEST_DELAY: Long = 1_000
        @Deprecated("")
        const val MAX_REQUEST_DELAY: Long = 32_000
    }
}
