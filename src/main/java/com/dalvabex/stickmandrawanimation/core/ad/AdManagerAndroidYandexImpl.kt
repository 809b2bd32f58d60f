/*
 * Implements AdManagerAndroid over the Yandex Mobile Ads SDK with one interstitial, one rewarded
 * ad and one sticky banner. onInitAds starts the SDK and, once it reports ready, loads the
 * interstitial and then the rewarded ad. The one rewarded ad serves both checkShowRewardedVideo
 * and checkShowInterRewardedVideo, since no separate reward-interstitial ad is loaded here. Each
 * held ad is cleared when it appears, and it is reloaded on dismissal or on a failed show. Failed
 * loads retry on adScope with a doubling delay that a success resets. Show failures are reported
 * with the error description parsed as an integer, or 0 when it is not one.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.app.Activity
import android.widget.FrameLayout
import com.dalvabex.stickmandrawanimation.core.ad.util.getAdWidth
import com.dalvabex.stickmandrawanimation.core.ad.util.gone
import com.dalvabex.stickmandrawanimation.core.ad.util.removeFromParentSafely
import com.dalvabex.stickmandrawanimation.core.ad.util.runWhenSafeToModify
import com.dalvabex.stickmandrawanimation.core.ad.util.visible
import com.dalvabex.stickmandrawanimation.core.advertising.bannerYandex
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialYandex
import com.dalvabex.stickmandrawanimation.core.advertising.rewardYandex
import com.dalvabex.stickmandrawanimation.data.location.datasource.AdManagerAndroid
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Not-loaded toasts are left to AdEngine, which shows one only after every provider has failed.
 */
class AdManagerAndroidYandexImpl : AdManagerAndroid {
    /**
     * Each load call builds a new loader, and these fields keep a reference to the current one
     * while its request runs.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    private var rewardedAdLoader: RewardedAdLoader? = null
    private var mAdView: BannerAdView? = null
    /**
     * Set by the load listeners and cleared when the ad appears or fails to show, so non-null
     * means a show can be attempted.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null

    /**
     * Whether the banner should be visible. The banner's load listener reads it to hide a banner
     * that loads while it is unwanted.
     */
    private var canShowBanner = false

    override var isPersonalizationAds = false

    private val adScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * -1 means "no recorded error". Load failures set these from AdRequestError.code, and failed
     * shows set them from the parsed description.
     */
    private var interstitialLoadErrorCode = -1
    private var rewardLoadErrorCode = -1

    /**
     * The retry wait in milliseconds. It doubles after every wait and is reset only by a
     * successful load.
     */
    private var interstitialRequestDelay = DEFAULT_REQUEST_DELAY
    private var rewardRequestDelay = DEFAULT_REQUEST_DELAY

    /**
     * A plain request with no extras, used only for banner loads. Interstitial and rewarded loads
     * use AdRequestConfiguration built from their unit ids instead.
     */
    private fun adMobRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * The rewarded ad backs both the rewarded and the reward-interstitial show paths.
     */
    private fun isRewardedLoaded(): Boolean = mRewardedAd != null

    override suspend fun onInitAds(activity: Activity) = coroutineScope {
        launch {
            // The returned Job completes on the first interstitial result. The rewarded ad is
            // requested only after it, so the two loads start in sequence.
            suspendCancellableCoroutine { continuation ->
                MobileAds.initialize(activity) {
                    // The interstitial is requested inside the initialisation callback, so it
                    // starts only after the SDK reports ready.
                    loadAdMobInterstitial(activity) {
                        continuation.resume(Unit)
                        loadAdMobRewardedAd(activity)
                    }
                }
            }
        }
    }

    override fun showBanner() {
        canShowBanner = true
        mAdView?.visible()
    }

    override fun hideBanner() {
        canShowBanner = false
        mAdView?.gone()
    }

    override val isInterRewardLoaded: Boolean
        get() = mInterstitialAd != null

    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (idAd: String, value: Float) -> Unit,
        onAdFailedToLoad: () -> Unit,
    ) {
        // Changes made during a layout pass are posted until it ends.
        adContainerView.runWhenSafeToModify { container ->
            // The previous banner is taken out and destroyed before a new one is created, so only
            // one BannerAdView is held here at a time.
            mAdView?.removeFromParentSafely()
            // The old banner is taken off the container and destroyed first.
            mAdView?.destroy()

            // A new view is visible by Android default, so it shows in the container while it
            // loads. It is hidden only in onAdLoaded, when canShowBanner is false.
            mAdView = BannerAdView(activity).also {
                container.addView(it)
            }.apply {
                setAdUnitId(bannerYandex)
                setAdSize(BannerAdSize.stickySize(activity, activity.getAdWidth()))
                setBannerAdEventListener(object : BannerAdEventListener {
                    override fun onAdLoaded() {
                        // If hideBanner ran before this banner existed, the new view stays visible
                        // until this point, where it is hidden. sendAdBanStart is sent either way.
                        if(!canShowBanner) {
                            hideBanner()
                        }
                        sendAdBanStart(bannerYandex)
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        // The caller decides what follows a failed banner, such as trying another
                        // provider.
                        onAdFailedToLoad.invoke()
                    }

                    override fun onAdClicked() = Unit

                    override fun onLeftApplication() = Unit

                    override fun onReturnedToApplication() = Unit

                    override fun onImpression(impressionData: ImpressionData?) = Unit
                })
                loadAd(adMobRequest())
            }
        }
    }

    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (idAd: String) -> Unit,
        sendAdIntRewShow: (idAd: String) -> Unit,
        sendAdIntRewFail: (idAd: String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        // This checks the rewarded ad, not the interstitial, and a failure is reported with the
        // rewarded unit id.
        if (isRewardedLoaded()) {
            showInterRewardedVideo(
                activity,
                sendAdIntRewStart,
                sendAdIntRewShow,
                sendAdIntRewFail,
                sendAdIntRewPaid,
                onAdDismissedFullScreen
            )
        } else {
            sendAdIntRewFail(rewardYandex)
        }
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (idAd: String) -> Unit,
        sendAdIntStart: (idAd: String) -> Unit,
        sendAdIntShow: (idAd: String) -> Unit,
        sendAdIntFail: (idAd: String, adError: Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    ) {
        // The trigger is reported on every call, before it is known whether an ad is ready.
        sendAdIntTrig(interstitialYandex)
        if (mInterstitialAd != null) {
            showInterstitial(
                activity,
                sendAdIntStart,
                sendAdIntShow,
                sendAdIntFail,
                sendAdIntPaid
            )
        } else {
            // This reports -1 when no failure has been recorded since the last success. It reports
            // a parsed show error code when the last show attempt failed.
            sendAdIntFail(
                interstitialYandex,
                interstitialLoadErrorCode
            )
        }
    }

    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (idAd: String) -> Unit,
        sendAdRewShow: (idAd: String) -> Unit,
        sendAdRewFail: (idAd: String, adError: Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
        sendAdRewFailAll: (String, Int) -> Unit,
    ) {
        if (isRewardedLoaded()) {
            showRewardedVideo(
                activity,
                sendAdRewStart,
                sendAdRewShow,
                sendAdRewFail,
                sendAdRewPaid
            )
        } else {
            // When no rewarded ad is held, this call finds none either. It then reports a failure
            // through sendAdRewFail with rewardLoadErrorCode.
            checkShowInterRewardedVideo(
                activity,
                sendAdRewStart,
                sendAdRewShow,
                { sendAdRewFail(it, rewardLoadErrorCode) },
                sendAdRewPaid,
                onAdDismissedFullScreen = {}
            )
        }
    }

    /**
     * Builds a new loader and listener on every call. Only onInitAds passes onSplashLoaded, and it
     * runs once, on success or failure. Retries and reloads pass none.
     */
    private fun loadAdMobInterstitial(activity: Activity, onSplashLoaded: (() -> Unit)? = null) {
        interstitialAdLoader = InterstitialAdLoader(activity).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    interstitialLoadErrorCode = -1
                    interstitialRequestDelay = DEFAULT_REQUEST_DELAY
                    onSplashLoaded?.invoke()
                }

                override fun onAdFailedToLoad(adError: AdRequestError) {
                    mInterstitialAd = null
                    interstitialLoadErrorCode = adError.code
                    onSplashLoaded?.invoke()
                    // Retry with a doubling delay until it exceeds the maximum
                    if (interstitialRequestDelay <= MAX_REQUEST_DELAY) {
                        adScope.launch {
                            delay(interstitialRequestDelay)
                            interstitialRequestDelay *= 2
                            loadAdMobInterstitial(activity)
                        }
                    }
                }
            })
        }
        // The interstitial request names its unit id through AdRequestConfiguration rather than an
        // AdRequest.
        val adRequestConfiguration = AdRequestConfiguration.Builder(interstitialYandex).build()
        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }

    private fun showInterstitial(
        activity: Activity,
        sendAdIntStart: (idAd: String) -> Unit,
        sendAdIntShow: (idAd: String) -> Unit,
        sendAdIntFail: (idAd: String, adError: Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    ) {
        mInterstitialAd?.apply {
            setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdFailedToShow(adError: AdError) {
                    mInterstitialAd = null
                    // A description such as "5" becomes 5, and any non-numeric text becomes 0. The
                    // value is stored so that the next checkShowInterstitial reports it.
                    val errorCode = adError.description.toIntOrNull() ?: 0
                    interstitialLoadErrorCode = errorCode
                    sendAdIntFail(interstitialYandex, errorCode)
                    // A failed show discards the ad and immediately requests a new one.
                    loadAdMobInterstitial(activity)
                }

                override fun onAdShown() {
                    // Cleared when shown, so a second checkShowInterstitial during display reports
                    // a failure instead of showing the ad again.
                    mInterstitialAd = null
                    sendAdIntStart(interstitialYandex)
                }

                override fun onAdDismissed() {
                    // Dismissal is reported as the "show" event, and the next interstitial is
                    // requested right after it.
                    sendAdIntShow(interstitialYandex)
                    loadAdMobInterstitial(activity)
                }

                override fun onAdClicked() = Unit

                override fun onAdImpression(impressionData: ImpressionData?) = Unit
            })

            show(activity)
        }
    }

    /**
     * Shows the held rewarded ad. Every ending, whether a failed show or a dismissal, requests the
     * next rewarded ad.
     */
    private fun showRewardedVideo(
        activity: Activity,
        sendAdRewStart: (idAd: String) -> Unit,
        sendAdRewShow: (idAd: String) -> Unit,
        sendAdRewFail: (idAd: String, adError: Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
    ) {
        mRewardedAd?.apply {
            setAdEventListener(object : RewardedAdEventListener {
                override fun onAdFailedToShow(adError: AdError) {
                    mRewardedAd = null
                    val errorCode = adError.description.toIntOrNull() ?: 0
                    // Stored as the rewarded error code, so a later fallback failure from
                    // checkShowRewardedVideo reports it.
                    rewardLoadErrorCode = errorCode
                    sendAdRewFail(rewardYandex, errorCode)
                    loadAdMobRewardedAd(activity)
                }

                override fun onAdShown() {
                    mRewardedAd = null
                    sendAdRewStart(rewardYandex)
                }

                override fun onAdDismissed() {
                    loadAdMobRewardedAd(activity)
                }

                override fun onRewarded(reward: Reward) {
                    // sendAdRewShow fires when the reward is granted, not when the ad appears,
                    // which onAdShown reports.
                    sendAdRewShow(rewardYandex)
                }

                override fun onAdClicked() = Unit

                override fun onAdImpression(impressionData: ImpressionData?) = Unit
            })

            show(activity)
        }
    }

    /**
     * Puts the same kind of listener on the same rewarded ad as showRewardedVideo. The differences
     * are that failures report only the unit id and that dismissal calls onAdDismissedFullScreen
     * before reloading.
     */
    private fun showInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (idAd: String) -> Unit,
        sendAdIntRewShow: (idAd: String) -> Unit,
        sendAdIntRewFail: (idAd: String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit,
    ) {
        mRewardedAd?.apply {
            setAdEventListener(object : RewardedAdEventListener {
                override fun onAdFailedToShow(adError: AdError) {
                    mRewardedAd = null
                    val errorCode = adError.description.toIntOrNull() ?: 0
                    rewardLoadErrorCode = errorCode
                    sendAdIntRewFail(rewardYandex)
                    loadAdMobRewardedAd(activity)
                }

                override fun onAdShown() {
                    mRewardedAd = null
                    sendAdIntRewStart(rewardYandex)
                }

                override fun onAdDismissed() {
                    onAdDismissedFullScreen()
                    loadAdMobRewardedAd(activity)
                }

                override fun onRewarded(reward: Reward) {
                    sendAdIntRewShow(rewardYandex)
                }

                override fun onAdClicked() = Unit

                override fun onAdImpression(impressionData: ImpressionData?) = Unit
            })

            show(activity)
        }
    }

    /**
     * Builds a new loader and listener on every call, then requests a rewarded ad only if none is
     * held.
     */
    private fun loadAdMobRewardedAd(activity: Activity) {
        rewardedAdLoader = RewardedAdLoader(activity).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    rewardLoadErrorCode = -1
                    rewardRequestDelay = DEFAULT_REQUEST_DELAY
                }

                override fun onAdFailedToLoad(adError: AdRequestError) {
                    // mRewardedAd is not cleared here, because a request is made only while it is
                    // already null.
                    rewardLoadErrorCode = adError.code
                    // Retry with a doubling delay until it exceeds the maximum
                    if (rewardRequestDelay <= MAX_REQUEST_DELAY) {
                        adScope.launch {
                            delay(rewardRequestDelay)
                            rewardRequestDelay *= 2
                            loadAdMobRewardedAd(activity)
                        }
                    }
                }
            })
        }
        val adRequestConfiguration = AdRequestConfiguration.Builder(rewardYandex).build()
        // No request is made while an ad is held, but the loader and listener above are still
        // replaced.
        if (!isRewardedLoaded()) {
            rewardedAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    override fun showAppOpen(activity: Activity) {
        // Yandex has no app-open ad unit here, so there is nothing to show.
    }

    /**
     * The same values as the Google manager: six retries waiting 1 to 32 seconds, after which
     * retrying stops.
     */
    private companion object {
        @Deprecated("Upgrade to latest version")
        const val DEFAULT_REQUEST_DELAY = 1000L

        @Deprecated("Upgrade to latest version")
        const val MAX_REQUEST_DELAY = 32_000L
    }
}
