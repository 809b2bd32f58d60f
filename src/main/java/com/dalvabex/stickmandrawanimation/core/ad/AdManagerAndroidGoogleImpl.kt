/*
 * Wraps the Google Mobile Ads SDK behind AdManagerAndroid. It holds at most one loaded
 * interstitial, one rewarded ad, one rewarded interstitial and one banner view, and it reports
 * each stage to caller-supplied callbacks that receive the ad unit id. onInitAds must run first:
 * it starts the SDK, waits for the first interstitial result, and only then starts the two
 * rewarded loads. Each checkShow method either shows the held ad or reports a failure. A held ad
 * is cleared when it starts showing, and its dismissal requests the next one. Failed loads retry
 * on adScope with a doubling delay for each format, which a success resets, and banner visibility
 * follows canShowBanner alone.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dalvabex.stickmandrawanimation.core.ad.util.getAdWidth
import com.dalvabex.stickmandrawanimation.core.ad.util.gone
import com.dalvabex.stickmandrawanimation.core.ad.util.removeAllChildrenSafely
import com.dalvabex.stickmandrawanimation.core.ad.util.runWhenSafeToModify
import com.dalvabex.stickmandrawanimation.core.ad.util.visible
import com.dalvabex.stickmandrawanimation.core.advertising.bannerGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialRewardGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.rewardGoogle
import com.dalvabex.stickmandrawanimation.data.location.datasource.AdManagerAndroid
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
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
class AdManagerAndroidGoogleImpl : AdManagerAndroid {
    /**
     * The single banner view. loadBanner destroys and replaces it on every call, so callbacks from
     * an earlier banner never touch the current one.
     */
    private var mAdView: AdView? = null
    /**
     * Each of these three holds at most one loaded ad. A load callback sets it and
     * onAdShowedFullScreenContent clears it, so a non-null value means a show can be attempted.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null
    private var mRewardedInterstitial: RewardedInterstitialAd? = null
    /**
     * The current retry wait for each format, in milliseconds. It doubles after every wait and
     * goes back to DEFAULT_REQUEST_DELAY only when a load succeeds.
     */
    private var interstitialRequestDelay: Long = DEFAULT_REQUEST_DELAY
    private var rewardRequestDelay: Long = DEFAULT_REQUEST_DELAY
    private var interRewardRequestDelay: Long = DEFAULT_REQUEST_DELAY
    /**
     * Whether the banner should be visible. loadBanner reads it, so a banner built after
     * showBanner appears at once, and one built after hideBanner stays hidden.
     */
    private var canShowBanner = false
    override var isPersonalizationAds = false
    /**
     * Retry delays run on the main thread. SupervisorJob keeps a failing retry coroutine from
     * cancelling the other formats' retries.
     */
    private val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Built fresh on every read, so a change to isPersonalizationAds applies to the next load
     * without rebuilding anything.
     */
    private val adMobRequest
        get() = if (isPersonalizationAds) {
            AdRequest.Builder().build()
        } else {
            // With personalisation off, the AdMob adapter's network extras carry npa set to "1",
            // which asks AdMob for non-personalised ads.
            val extras = Bundle()
            extras.putString("npa", "1")

            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }

    /**
     * With these values, a load that keeps failing waits 1, 2, 4, 8, 16 and 32 seconds across six
     * retries. After the last retry the stored delay is 64000, which is above MAX_REQUEST_DELAY,
     * so retrying stops.
     */
    private companion object {
        const val DEFAULT_REQUEST_DELAY = 1000L
        const val MAX_REQUEST_DELAY = 32_000L
    }

    /**
     * Requests one interstitial. Only onInitAds passes onSplashLoaded, and it is invoked once, on
     * success or failure. Retries pass none, so they never invoke it again.
     */
    private fun loadAdMobInterstitial(
        activity: Activity,
        onSplashLoaded: (() -> Unit)? = null,
    ) {
        InterstitialAd.load(
            activity,
            interstitialGoogle,
            adMobRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(adInstance: InterstitialAd) {
                    mInterstitialAd = adInstance
                    // -1 marks "no recorded load error". checkShowInterstitial hands this value to
                    // sendAdIntFail when nothing is loaded.
                    interstitialLoadErrorCode = -1
                    // A success resets the backoff, so the next failure starts again from one
                    // second.
                    interstitialRequestDelay = DEFAULT_REQUEST_DELAY
                    onSplashLoaded?.invoke()
                }

                @SuppressLint("VisibleForTests")
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    interstitialLoadErrorCode = adError.code
                    // This runs before the retry is scheduled, so initialisation is not held up by
                    // the backoff.
                    onSplashLoaded?.invoke()

                    // A delay of exactly 32000 still passes this check, so one last retry waits 32
                    // s and stores 64000. The failure after that returns here.
                    if (interstitialRequestDelay > MAX_REQUEST_DELAY) return

                    adScope.launch {
                        delay(interstitialRequestDelay)
                        // The delay is doubled after the wait, so the wait just used is the old
                        // value: 1000 is waited, then 2000 is stored for the next failure.
                        interstitialRequestDelay *= 2
                        loadAdMobInterstitial(activity)
                    }
                }
            }
        )
    }

    /**
     * Loads the rewarded ad with the same load-and-backoff pattern and records its error code in
     * rewardLoadErrorCode. It is called from onInitAds, on dismissal and from its own retries.
     */
    internal fun loadAdMobRewardedAd(activity: Activity) {
        RewardedAd.load(
            activity,
            rewardGoogle,
            adMobRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(adInstance: RewardedAd) {
                    mRewardedAd = adInstance
                    rewardLoadErrorCode = -1
                    rewardRequestDelay = DEFAULT_REQUEST_DELAY
                }

                @SuppressLint("VisibleForTests")
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                    rewardLoadErrorCode = adError.code

                    if (rewardRequestDelay > MAX_REQUEST_DELAY) return

                    adScope.launch {
                        delay(rewardRequestDelay)
                        rewardRequestDelay *= 2
                        loadAdMobRewardedAd(activity)
                    }
                }
            }
        )
    }

    /**
     * Loads the rewarded interstitial with the same pattern, but records no error code for this
     * format. A missing ad is later reported with the unit id only.
     */
    internal fun loadRewardInterstitial(activity: Activity) {
        RewardedInterstitialAd.load(
            activity,
            interstitialRewardGoogle,
            adMobRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    mRewardedInterstitial = ad
                    interRewardRequestDelay = DEFAULT_REQUEST_DELAY
                }

                @SuppressLint("VisibleForTests")
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mRewardedInterstitial = null

                    if (interRewardRequestDelay > MAX_REQUEST_DELAY) return

                    adScope.launch {
                        delay(interRewardRequestDelay)
                        interRewardRequestDelay *= 2
                        loadRewardInterstitial(activity)
                    }
                }
            }
        )
    }

    /**
     * Attaches the paid, full-screen and reward callbacks to the held rewarded interstitial and
     * then shows it. checkShowInterRewardedVideo calls it only while that ad is non-null.
     */
    private fun showInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit,
    ) {
        // valueMicros is in millionths of the currency unit, so 1_250_000 is reported as 1.25.
        mRewardedInterstitial?.setOnPaidEventListener { adValue: AdValue ->
            sendAdIntRewPaid(
                interstitialRewardGoogle,
                adValue.valueMicros.toFloat().div(1_000_000f)
            )
        }

        mRewardedInterstitial?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                // The caller's callback runs first, then the next rewarded interstitial is
                // requested. Dismissal is the only place this format reloads after a show.
                override fun onAdDismissedFullScreenContent() {
                    onAdDismissedFullScreen()
                    loadRewardInterstitial(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdIntRewFail(interstitialRewardGoogle)
                }

                override fun onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears, since a full-screen ad is shown only
                    // once. isInterRewardLoaded is false from here until the next load succeeds.
                    mRewardedInterstitial = null
                    sendAdIntRewStart(interstitialRewardGoogle)
                }
            }

        // This lambda is the user-earned-reward listener. sendAdIntRewShow therefore reports a
        // granted reward, while sendAdIntRewStart reports the ad appearing.
        mRewardedInterstitial?.show(activity) {
            sendAdIntRewShow(interstitialRewardGoogle)
        }
    }

    /**
     * Attaches callbacks to the held interstitial and shows it. The paid value uses the same
     * micros-to-units division as the other formats.
     */
    private fun showInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    ) {
        mInterstitialAd?.setOnPaidEventListener { adValue: AdValue ->
            sendAdIntPaid(
                interstitialGoogle,
                adValue.valueMicros.toFloat().div(1_000_000f)
            )
        }

        mInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // For interstitials, the "show" event is reported on dismissal. The next
                    // interstitial is requested right after it.
                    sendAdIntShow(interstitialGoogle)
                    loadAdMobInterstitial(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdIntFail(
                        interstitialGoogle,
                        error.code
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // Cleared on showing, so a second checkShowInterstitial during display reports
                    // a failure instead of showing the ad again.
                    mInterstitialAd = null
                    sendAdIntStart(interstitialGoogle)
                }
            }

        mInterstitialAd?.show(activity)
    }

    /**
     * Both are -1 until a load fails. They then hold the SDK error code until the next success.
     * rewardLoadErrorCode is also passed to sendAdRewFailAll when the rewarded fallback fails.
     */
    private var interstitialLoadErrorCode: Int = -1
    internal var rewardLoadErrorCode: Int = -1

    /**
     * Follows the same flow as showInterstitial, but a granted reward goes to sendAdRewShow and
     * dismissal only requests the next rewarded ad.
     */
    private fun showRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
    ) {
        mRewardedAd?.setOnPaidEventListener { adValue: AdValue ->
            sendAdRewPaid(
                rewardGoogle,
                adValue.valueMicros.toFloat().div(1_000_000f)
            )
        }

        mRewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A fresh rewarded ad is requested only on dismissal. A failed show reports
                    // the error code but starts no load.
                    loadAdMobRewardedAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    mRewardedAd = null
                    sendAdRewStart(rewardGoogle)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdRewFail(rewardGoogle, error.code)
                }
            }

        mRewardedAd?.show(activity) {
            sendAdRewShow(rewardGoogle)
        }
    }

    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit,
    ) {
        if (mRewardedInterstitial != null) {
            showInterRewardedVideo(
                activity,
                sendAdIntRewStart = sendAdIntRewStart,
                sendAdIntRewShow = sendAdIntRewShow,
                sendAdIntRewFail = sendAdIntRewFail,
                sendAdIntRewPaid = sendAdIntRewPaid,
                onAdDismissedFullScreen = onAdDismissedFullScreen,
            )
        } else {
            // The only failure argument here is the unit id, since this format keeps no error
            // code.
            sendAdIntRewFail(interstitialRewardGoogle)
        }
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit,
    ) {
        // The trigger is reported on every call, before it is known whether an ad is ready.
        sendAdIntTrig(interstitialGoogle)

        if (mInterstitialAd != null) {
            showInterstitial(
                activity,
                sendAdIntStart = sendAdIntStart,
                sendAdIntShow = sendAdIntShow,
                sendAdIntFail = sendAdIntFail,
                sendAdIntPaid = sendAdIntPaid,
            )
        } else {
            // This reports -1 when the last load succeeded but its ad has already been shown and
            // the reload is still running, or when no load has failed yet.
            sendAdIntFail(interstitialGoogle, interstitialLoadErrorCode)
        }
    }

    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
        sendAdRewFailAll: (String, Int) -> Unit,
    ) {
        if (mRewardedAd != null) {
            showRewardedVideo(
                activity,
                sendAdRewStart = sendAdRewStart,
                sendAdRewShow = sendAdRewShow,
                sendAdRewFail = sendAdRewFail,
                sendAdRewPaid = sendAdRewPaid,
            )
        } else {
            // With no rewarded ad loaded, this falls back to the reward interstitial. Its failure
            // goes to sendAdRewFailAll, with the reward-interstitial unit id and the rewarded ad's
            // last load error code, since neither ad could be shown.
            checkShowInterRewardedVideo(
                activity,
                sendAdIntRewStart = sendAdRewStart,
                sendAdIntRewShow = sendAdRewShow,
                sendAdIntRewFail = { sendAdRewFailAll(it, rewardLoadErrorCode) },
                sendAdIntRewPaid = sendAdRewPaid,
                onAdDismissedFullScreen = { },
            )
        }
    }

    override fun hideBanner() {
        canShowBanner = false
        mAdView?.gone()
    }

    override val isInterRewardLoaded: Boolean
        get() = mRewardedInterstitial != null

    /**
     * Replaces whatever banner the container holds with a new AdView and loads it. Failures go to
     * onAdFailedToLoad, and loading the view never changes its visibility.
     */
    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit,
        onAdFailedToLoad: () -> Unit,
    ) {
        // Changes made during a layout pass are posted until it ends.
        adContainerView.runWhenSafeToModify { container ->
            mAdView?.destroy()
            // The old view is destroyed and the children are removed first, so the container ends
            // up holding only the new AdView.
            container.removeAllChildrenSafely()

            // The width comes from getAdWidth. The SDK chooses an anchored adaptive height for
            // that width in the current orientation.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                activity.getAdWidth(),
            )

            mAdView = AdView(activity)
            mAdView?.adUnitId = bannerGoogle
            mAdView?.setAdSize(adSize)
            // The view starts hidden. Only showBanner, called directly or at the end of this
            // block, makes it visible.
            mAdView?.visibility = View.GONE
            mAdView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // A successful load only reports the start. Whether the banner shows is still
                    // decided by canShowBanner.
                    sendAdBanStart(bannerGoogle)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // The caller decides what follows a failed banner, such as another provider.
                    onAdFailedToLoad.invoke()
                }
            }
            mAdView?.setOnPaidEventListener { adValue: AdValue ->
                sendAdBanPaid(
                    bannerGoogle,
                    adValue.valueMicros.toFloat().div(1_000_000f)
                )
            }
            // The request is built here, so it uses the personalisation setting in force at this
            // moment. It starts before the view is attached to the container.
            mAdView?.loadAd(adMobRequest)

            container.addView(mAdView)

            // Reapplies a showBanner call that was made before this banner existed.
            if (canShowBanner) showBanner()
        }
    }

    /**
     * coroutineScope returns only when the launched child finishes, which is after the first
     * interstitial result.
     */
    override suspend fun onInitAds(activity: Activity) = coroutineScope {
        launch {
            // The completion listener is empty, so the interstitial request below goes out without
            // waiting for initialisation to report back.
            MobileAds.initialize(activity) {}

            // The returned Job completes on the first interstitial result, success or failure, so
            // initialisation waits on one request alone. Rewarded and reward-interstitial loads
            // start only then.
            suspendCancellableCoroutine { continuation ->
                loadAdMobInterstitial(
                    activity,
                    onSplashLoaded = {
                        continuation.resume(Unit)
                        loadAdMobRewardedAd(activity)
                        loadRewardInterstitial(activity)
                    }
                )
            }
        }
    }

    override fun showAppOpen(activity: Activity) {
        // There is no app-open ad unit, so there is nothing to show.
    }

    /**
     * The flag is set first, so a banner that loadBanner builds later also appears.
     */
    override fun showBanner() {
        canShowBanner = true
        mAdView?.visible()
    }
}
