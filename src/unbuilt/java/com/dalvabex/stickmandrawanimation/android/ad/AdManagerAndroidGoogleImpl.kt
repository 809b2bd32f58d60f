/*
 * Wraps Google Mobile Ads for the app: one banner plus four full-screen formats (a regular
 * interstitial, a splash interstitial, a rewarded ad and a rewarded interstitial), each kept in a
 * nullable field once loaded. setRemoteState starts everything: it initializes the SDK and loads
 * the splash interstitial, and only when that load finishes, whether it succeeds or fails, does it
 * start loading the rewarded and rewarded interstitial ads. Each checkShow method shows the held
 * ad if there is one, or else reports a failure through the caller's callbacks. A shown ad's field
 * is cleared once it appears on screen, and a new load starts when it is dismissed. Failed loads
 * retry on a main-thread coroutine scope, with a delay that doubles each time up to a limit, and
 * the personalization flag decides the form of every ad request.
 */
package com.dalvabex.stickmandrawanimation.android.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.advertising.bannerGoogle
import com.dalvabex.stickmandrawanimation.advertising.interstitialGoogle
import com.dalvabex.stickmandrawanimation.advertising.interstitialRewardGoogle
import com.dalvabex.stickmandrawanimation.advertising.interstitialSplashGoogle
import com.dalvabex.stickmandrawanimation.advertising.rewardGoogle
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.util.getAdWidth
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class AdManagerAndroidGoogleImpl(
    private val context: Context
) : AdManagerAndroid {

    /**
     * The banner view. loadBanner destroys it and builds a new one on every call.
     */
    private var mAdView: AdView? = null
    /**
     * One slot shared by the regular and the splash interstitial: the splash load writes here, and
     * showSplashInterstitial and showInterstitial both read it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedInterstitial: RewardedInterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null
    /**
     * False by default, so every request asks for non-personalized ads until
     * setPersonalizationAds(true) is called.
     */
    private var isPersonalizationAds = false
    /**
     * Remembers the last showBanner or hideBanner call, so a banner built later in loadBanner gets
     * the visibility that was asked for, even if it was asked for before the view existed.
     */
    private var canShowBanner = false
    /**
     * Retry waits in milliseconds, one per format. Each is doubled after a failed attempt waits
     * and reset to the default when a load succeeds.
     */
    private var interstitialRequestDelay = DEFAULT_REQUEST_DELAY
    private var rewardRequestDelay = DEFAULT_REQUEST_DELAY
    private var interRewardRequestDelay = DEFAULT_REQUEST_DELAY
    /**
     * The retry coroutines run on the main thread. SupervisorJob keeps an exception in one child
     * from cancelling the others.
     */
    private val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The code of the last LoadAdError, or -1 after a successful load. When nothing is loaded,
     * this value is passed to the fail callbacks.
     */
    private var interstitialLoadErrorCode = -1
    private var rewardLoadErrorCode = -1

    /**
     * Re-evaluated for each load, so changing the personalization flag affects later requests
     * only. The non-personalized branch attaches the AdMob adapter extra "npa" set to "1".
     */
    private fun getAdMobRequest() = if (isPersonalizationAds()) {
        AdRequest
            .Builder()
            .build()
    } else {
        val extras = Bundle()
        extras.putString("npa", "1")
        AdRequest
            .Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    }

    /**
     * Loads the regular interstitial unit and retries with backoff on failure. Trace from 1000 ms:
     * the attempts wait 1000, 2000, 4000, 8000, 16000 and 32000 ms, which is six retries. After
     * the last one the delay is 64000, which is above MAX_REQUEST_DELAY, so a further failure
     * stops retrying. Because the delay is only reset on success, later calls that fail also do
     * not retry until a load succeeds.
     */
    internal fun loadAdMobInterstitial(activity: Activity) {
        val interstitialCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                interstitialLoadErrorCode = -1
                interstitialRequestDelay = DEFAULT_REQUEST_DELAY
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                interstitialLoadErrorCode = adError.code
                if (interstitialRequestDelay <= MAX_REQUEST_DELAY) {
                    // The doubling happens after the wait and before the reload, so the next
                    // failure sees the larger value.
                    adScope.launch {
                        delay(interstitialRequestDelay)
                        interstitialRequestDelay *= 2
                        loadAdMobInterstitial(activity)
                    }
                }
            }
        }

        InterstitialAd.load(
            activity,
            interstitialGoogle,
            getAdMobRequest(),
            interstitialCallback
        )
    }

    /**
     * The same backoff scheme as the interstitial, applied to the rewarded unit with its own delay
     * and error code.
     */
    internal fun loadAdMobRewardedAd(activity: Activity) {
        val adRequest = getAdMobRequest()
        RewardedAd.load(
            activity,
            rewardGoogle,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                    rewardLoadErrorCode = adError.code
                    if (rewardRequestDelay <= MAX_REQUEST_DELAY) {
                        adScope.launch {
                            delay(rewardRequestDelay)
                            rewardRequestDelay *= 2
                            loadAdMobRewardedAd(activity)
                        }
                    }
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    rewardLoadErrorCode = -1
                    rewardRequestDelay = DEFAULT_REQUEST_DELAY
                }
            }
        )
    }

    /**
     * Loads the splash interstitial unit once, with no retry. onSplashLoaded runs on both success
     * and failure, so the caller's startup flow always continues. It does not touch
     * interstitialRequestDelay.
     */
    private fun loadAdMobSplashInterstitial(activity: Activity, onSplashLoaded: () -> Unit) {
        val callback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                interstitialLoadErrorCode = adError.code
                onSplashLoaded()
                Log.i("AdmobAdmob", "error splash")
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                interstitialLoadErrorCode = -1
                onSplashLoaded()
                Log.i("AdmobAdmob", "load splash")
            }
        }
        InterstitialAd.load(
            activity,
            interstitialSplashGoogle,
            getAdMobRequest(),
            callback
        )
    }

    /**
     * The same backoff as the other loaders, but for the rewarded interstitial. A failure here
     * records no error code.
     */
    internal fun loadRewardInterstitial(activity: Activity) {
        val callback = object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mRewardedInterstitial = null
                if (interRewardRequestDelay <= MAX_REQUEST_DELAY) {
                    adScope.launch {
                        delay(interRewardRequestDelay)
                        interRewardRequestDelay *= 2
                        loadRewardInterstitial(activity)
                    }
                }
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                mRewardedInterstitial = ad
                interRewardRequestDelay = DEFAULT_REQUEST_DELAY
            }
        }
        RewardedInterstitialAd.load(
            activity,
            interstitialRewardGoogle,
            getAdMobRequest(),
            callback
        )
    }

    /**
     * Wires the revenue and lifecycle callbacks onto the loaded rewarded interstitial, then shows
     * it. Every call is null-safe, so nothing happens if the field is null.
     */
    private fun showInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        mRewardedInterstitial?.onPaidEventListener =
            OnPaidEventListener { adValue -> sendAdIntRewPaid(interstitialRewardGoogle, (adValue.valueMicros / 1000000f)) }
        mRewardedInterstitial?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Clearing the field on display stops isInterRewardLoaded and the check
                    // methods from offering an ad that has already been used.
                    mRewardedInterstitial = null
                    sendAdIntRewStart(interstitialRewardGoogle)
                }

                override fun onAdDismissedFullScreenContent() {
                    // The caller's dismissal hook runs before the reload request starts.
                    onAdDismissedFullScreen()
                    loadRewardInterstitial(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // On a show failure only the fail callback runs. The field is not cleared here
                    // and no reload is started.
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdIntRewFail(interstitialRewardGoogle)
                }
            }
        // The lambda is the earned-reward listener, so sendAdIntRewShow means the user earned the
        // reward, not that the ad appeared.
        mRewardedInterstitial?.show(activity) { sendAdIntRewShow(interstitialRewardGoogle) }
    }

    /**
     * For the regular interstitial, sendAdIntStart fires when the ad appears and sendAdIntShow
     * fires only on dismissal.
     */
    private fun showInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        mInterstitialAd?.onPaidEventListener =
            OnPaidEventListener { adValue -> sendAdIntPaid(interstitialGoogle, (adValue.valueMicros / 1000000f)) }
        mInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    sendAdIntShow(interstitialGoogle)
                    loadAdMobInterstitial(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdIntFail(
                        interstitialGoogle,
                        error.code
                    )
                    // After a failed show the ad is dropped and a fresh load starts with the
                    // current backoff delay.
                    mInterstitialAd = null
                    loadAdMobInterstitial(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    mInterstitialAd = null
                    sendAdIntStart(interstitialGoogle)
                }
            }
        mInterstitialAd?.show(activity)
    }

    /**
     * Shows a long Toast through the constructor's context. It needs no Activity, so any context
     * can be used.
     */
    private fun showNotLoadedMessage() {
        Toast
            .makeText(
                context,
                context.getString(R.string.msg_adv_no_loaded),
                Toast.LENGTH_LONG
            )
            .show()
    }

    /**
     * For the rewarded ad, sendAdRewShow fires from the earned-reward listener. Dismissal only
     * reloads, and a show failure reports the error code, clears the ad and reloads.
     */
    private fun showRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        mRewardedAd?.onPaidEventListener =
            OnPaidEventListener { adValue -> sendAdRewPaid(rewardGoogle, (adValue.valueMicros / 1000000f)) }
        mRewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    mRewardedAd = null
                    sendAdRewStart(rewardGoogle)
                }

                override fun onAdDismissedFullScreenContent() {
                    loadAdMobRewardedAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdRewFail(
                        rewardGoogle,
                        error.code
                    )
                    mRewardedAd = null
                    loadAdMobRewardedAd(activity)
                }
            }
        mRewardedAd?.show(activity) { sendAdRewShow(rewardGoogle) }
    }

    /**
     * Shows the splash ad from the shared interstitial slot, reporting under the splash unit id.
     * Dismissal loads the regular interstitial unit into that slot.
     */
    private fun showSplashInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        mInterstitialAd?.onPaidEventListener =
            OnPaidEventListener { adValue -> sendAdIntPaid(interstitialSplashGoogle, (adValue.valueMicros / 1000000f)) }
        mInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    sendAdIntShow(interstitialSplashGoogle)
                    loadAdMobInterstitial(activity)
                }

                // A show failure reports only. The slot keeps the ad and nothing is reloaded.
                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    sendAdIntFail(
                        interstitialSplashGoogle,
                        error.code
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                    sendAdIntStart(interstitialSplashGoogle)
                }
            }
        mInterstitialAd?.show(activity)
    }

    /**
     * When no rewarded interstitial is loaded, it reports a failure and shows the not-loaded
     * Toast.
     */
    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        if (mRewardedInterstitial != null) {
            showInterRewardedVideo(activity, sendAdIntRewStart, sendAdIntRewShow, sendAdIntRewFail, sendAdIntRewPaid, onAdDismissedFullScreen)
        } else {
            sendAdIntRewFail(interstitialRewardGoogle)
            showNotLoadedMessage()
        }
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // The trigger event is always sent before the check, so each call reports exactly one
        // trigger, followed by either a start or a fail.
        sendAdIntTrig(interstitialGoogle)
        if (mInterstitialAd != null) {
            showInterstitial(activity, sendAdIntStart, sendAdIntShow, sendAdIntFail, sendAdIntPaid)
        } else {
            // No ad is loaded, so the fail callback gets the last load error, or -1 if the last
            // load succeeded.
            sendAdIntFail(
                interstitialGoogle,
                interstitialLoadErrorCode
            )
        }
    }

    /**
     * Prefers the rewarded ad. If it isn't loaded, it falls back to the rewarded interstitial,
     * reusing the caller's callbacks under that unit's id.
     */
    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        if (mRewardedAd != null) {
            showRewardedVideo(activity, sendAdRewStart, sendAdRewShow, sendAdRewFail, sendAdRewPaid)
        } else {
            checkShowInterRewardedVideo(
                activity,
                sendAdRewStart,
                sendAdRewShow,
                { sendAdRewFail(it, rewardLoadErrorCode) },
                sendAdRewPaid,
                {}
            )
        }
    }

    override fun checkShowSplashInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // The splash path sends its trigger under the splash unit id before checking the shared
        // slot.
        sendAdIntTrig(interstitialSplashGoogle)
        if (mInterstitialAd != null) {
            showSplashInterstitial(
                activity,
                sendAdIntStart,
                sendAdIntShow,
                sendAdIntFail,
                sendAdIntPaid
            )
        } else {
            sendAdIntFail(
                interstitialSplashGoogle,
                interstitialLoadErrorCode
            )
            // If nothing is loaded, a regular interstitial load is started so a later
            // checkShowInterstitial has something to show.
            loadAdMobInterstitial(activity)
        }
    }

    /**
     * The flag is cleared even when no banner exists yet, so a later loadBanner keeps the banner
     * hidden.
     */
    override fun hideBanner() {
        canShowBanner = false
        mAdView?.gone()
    }

    override fun isInterRewardLoaded(): Boolean {
        return mRewardedInterstitial != null
    }

    override fun isPersonalizationAds() = isPersonalizationAds

    /**
     * Replaces any previous banner in the container. The new banner is built at the adaptive
     * anchored size for the width from getAdWidth and starts hidden.
     */
    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit
    ) {
        mAdView?.destroy()
        adContainerView.removeAllViews()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            getAdWidth(activity)
        )
        mAdView = AdView(activity).apply {
            adUnitId = bannerGoogle
            setAdSize(adSize)
            visibility = View.GONE
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Fires on every load, including the banner's own refreshes.
                    sendAdBanStart(bannerGoogle)
                }
            }
            onPaidEventListener =
                OnPaidEventListener { adValue ->
                    sendAdBanPaid(bannerGoogle, (adValue.valueMicros / 1000000f))
                }
            loadAd(getAdMobRequest())
        }

        adContainerView.addView(mAdView)
        // The banner is made visible only if showBanner was the last visibility call.
        if (canShowBanner) showBanner()
    }

    override fun setPersonalizationAds(isPersonalizationAds: Boolean) {
        this.isPersonalizationAds = isPersonalizationAds
    }

    /**
     * The entry point that must run before any check method can find a loaded ad.
     */
    override fun setRemoteState(activity: Activity, onSplashLoaded: () -> Unit) {
        // The empty completion listener means the loads below do not wait for initialization to
        // finish.
        MobileAds.initialize(activity) {}
        // The rewarded and rewarded interstitial loads are chained inside the splash callback, so
        // they start only after the splash result, after onSplashLoaded has run.
        loadAdMobSplashInterstitial(activity) {
            onSplashLoaded()

            loadAdMobRewardedAd(activity)
            loadRewardInterstitial(activity)
        }
    }

    /**
     * Sets the flag first, so a banner loaded later also becomes visible.
     */
    override fun showBanner() {
        canShowBanner = true
        mAdView?.visible()
    }

    private companion object {
        /**
         * 1000 ms is the starting retry wait. MAX_REQUEST_DELAY is 32000 ms, the largest wait that
         * still triggers another retry.
         */
        const val DEFAULT_REQUEST_DELAY = 1000L //1 sec
        const val MAX_REQUEST_DELAY = 32 * DEFAULT_REQUEST_DELAY
    }
}
