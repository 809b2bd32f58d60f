/*
 * Wraps the Google Mobile Ads SDK to load and show a banner, interstitials (a splash one and a
 * regular one), rewarded ads and rewarded interstitials, and reports each stage to callbacks the
 * caller passes in. The ad unit IDs start from string resources in init and can be swapped by
 * setRemoteState, which also starts the first full-screen loads. Each full-screen format keeps at
 * most one loaded ad in a nullable field: a load callback fills it, the show path clears it once
 * the ad is on screen, and for most formats a new load starts on dismissal. Loads are
 * asynchronous, so a check call made before its load callback arrives finds the field null and
 * takes the failure path. The splash and regular interstitials share the single mInterstitialAd
 * slot.
 */
package com.dalvabex.stickmandrawanimation.android.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class AdManagerGoogleImpl(private val context: Context) : AdManager {

    /**
     * Read each time a request is built, so a change affects only later loads; while false, every
     * request carries the non-personalized extras bundle.
     */
    private var isPersonalizationAds: Boolean = false

    /**
     * The banner now in the container; each loadBanner destroys it and replaces it.
     */
    private var mAdView: AdView? = null
    /**
     * Records the last showBanner or hideBanner call, so a banner that loadBanner creates later
     * gets that visibility.
     */
    private var canShowBanner = false

    /**
     * All five IDs are set in init, so they are always initialized before any method reads them;
     * setRemoteState may overwrite them.
     */
    private lateinit var bannerId: String
    private lateinit var interstitialId: String
    private lateinit var splashInterstitialId: String
    private lateinit var rewardedId: String
    private lateinit var interRewardedId: String

    /**
     * Filled by both the splash loader and the regular loader; whichever callback arrives last
     * wins.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null
    private var mRewardedInterstitial: RewardedInterstitialAd? = null

    /**
     * Null before any failure and after a success; otherwise it holds the SDK code of the last
     * failed load and is passed to the fail callbacks when nothing is loaded.
     */
    private var interstitialLoadErrorCode: Int? = null
    private var rewardLoadErrorCode: Int? = null

    init {
        // Passes an empty completion listener, and later loads do not wait for initialization to
        // finish.
        MobileAds.initialize(context) {}
        bannerId = context.getString(R.string.ad_mob_banner_id)
        interstitialId = context.getString(R.string.ad_mob_interstitial_id)
        splashInterstitialId = context.getString(R.string.ad_mob_splash_interstitial_id)
        rewardedId = context.getString(R.string.ad_mob_rewarded_id)
        interRewardedId = context.getString(R.string.ad_mob_inter_reward_id)
    }

    override fun setPersonalizationAds(isPersonalizationAds: Boolean) {
        this.isPersonalizationAds = isPersonalizationAds
    }

    override fun isPersonalizationAds() = isPersonalizationAds

    /**
     * Every branch starts the same three loads, and only the ID sets differ: "test" and "control"
     * pick their own resources, "default" and "test_win" restore the init values, and any other
     * string keeps the current IDs. No branch loads the regular interstitial; that ID is first
     * loaded after a splash ad is dismissed or after a splash check finds nothing.
     */
    override fun setRemoteState(remote: String, onSplashLoaded: () -> Unit) {
        when (remote) {
            "test" -> {
                bannerId = context.getString(R.string.ad_mob_banner_id_test)
                interstitialId = context.getString(R.string.ad_mob_interstitial_id_test)
                splashInterstitialId = context.getString(R.string.ad_mob_splash_interstitial_id_test)
                rewardedId = context.getString(R.string.ad_mob_rewarded_id_test)
                interRewardedId = context.getString(R.string.ad_mob_inter_reward_id_test)
                loadAdMobSplashInterstitial(onSplashLoaded)
                loadAdMobRewardedAd()
                loadRewardInterstitial()
            }
            "control" -> {
                bannerId = context.getString(R.string.ad_mob_banner_id_control)
                interstitialId = context.getString(R.string.ad_mob_interstitial_id_control)
                splashInterstitialId = context.getString(R.string.ad_mob_splash_interstitial_id_control)
                rewardedId = context.getString(R.string.ad_mob_rewarded_id_control)
                interRewardedId = context.getString(R.string.ad_mobInter_reward_id_control)
                loadAdMobSplashInterstitial(onSplashLoaded)
                loadAdMobRewardedAd()
                loadRewardInterstitial()
            }
            "default", "test_win" -> {
                bannerId = context.getString(R.string.ad_mob_banner_id)
                interstitialId = context.getString(R.string.ad_mob_interstitial_id)
                splashInterstitialId = context.getString(R.string.ad_mob_splash_interstitial_id)
                rewardedId = context.getString(R.string.ad_mob_rewarded_id)
                interRewardedId = context.getString(R.string.ad_mob_inter_reward_id)
                loadAdMobSplashInterstitial(onSplashLoaded)
                loadAdMobRewardedAd()
                loadRewardInterstitial()
            }
            else -> {
                loadAdMobSplashInterstitial(onSplashLoaded)
                loadAdMobRewardedAd()
                loadRewardInterstitial()
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun getAdMobRequest(): AdRequest {
        // With personalization off, an extras bundle with npa set to "1" is attached through the
        // AdMob adapter; with it on, a plain request is built.
        return if (isPersonalizationAds()) {
            AdRequest.Builder().build()
        } else {
            val extras = Bundle()
            extras.putString("npa", "1")
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadAdMobInterstitial() {
        InterstitialAd.load(
            context, interstitialId, getAdMobRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    interstitialLoadErrorCode = null
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    interstitialLoadErrorCode = adError.code
                }
            }
        )
    }

    private fun loadAdMobRewardedAd() {
        RewardedAd.load(
            context, rewardedId, getAdMobRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    rewardLoadErrorCode = null
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                    rewardLoadErrorCode = adError.code
                }
            }
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun loadAdMobSplashInterstitial(onSplashLoaded: () -> Unit) {
        InterstitialAd.load(
            context, splashInterstitialId, getAdMobRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    interstitialLoadErrorCode = null
                    onSplashLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    interstitialLoadErrorCode = adError.code
                }
            }
        )
    }

    /**
     * No error code is kept for this format, which matches its fail callback taking only the unit
     * ID.
     */
    private fun loadRewardInterstitial() {
        RewardedInterstitialAd.load(
            context, interRewardedId, getAdMobRequest(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    mRewardedInterstitial = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mRewardedInterstitial = null
                }
            }
        )
    }

    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit
    ) {
        // Destroying the old view before removeAllViews keeps only one live banner, even when
        // loadBanner is called again, for example after a rotation.
        mAdView?.destroy()
        adContainerView.removeAllViews()
        // The adaptive anchored size depends on the activity's width and current orientation, so a
        // new banner is built for each call.
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, activity.getAdWidth())

        AdView(context).also { adView ->
            adView.adUnitId = bannerId
            adView.setAdSize(adSize)
            // Starts hidden; only showBanner, here or later, makes it visible.
            adView.visibility = View.GONE
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // bannerId is read when the callback runs, so a setRemoteState call in between
                    // changes the reported ID.
                    sendAdBanStart(bannerId)
                }
            }
            adView.setOnPaidEventListener { adValue ->
                sendAdBanPaid(bannerId, adValue.valueMicros / 1000000f)
            }
            adView.loadAd(getAdMobRequest())
            mAdView = adView
            adContainerView.addView(adView)

            // Applies a showBanner call that was made before this banner existed.
            if (canShowBanner) {
                showBanner()
            }
        }
    }

    override fun showBanner() {
        // The flag is set even when no banner exists yet, so the next loadBanner shows its banner.
        canShowBanner = true
        mAdView?.visible()
    }

    override fun hideBanner() {
        canShowBanner = false
        mAdView?.gone()
    }

    override fun isInterRewardLoaded(): Boolean {
        return mRewardedInterstitial != null
    }

    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit
    ) {
        // Only checks for a loaded ad; showInterRewardedVideo then reads the field again itself.
        val interRew = mRewardedInterstitial
        if (interRew != null) {
            showInterRewardedVideo(
                activity,
                sendAdIntRewStart,
                sendAdIntRewShow,
                sendAdIntRewFail,
                sendAdIntRewPaid
            )
        } else {
            // With nothing loaded, the user is told by a toast, and no new load starts here.
            sendAdIntRewFail(interRewardedId)
            showNotLoadedMessage()
        }
    }

    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int?) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        val rewardedAd = mRewardedAd
        if (rewardedAd != null) {
            showRewardedVideo(
                activity,
                sendAdRewStart,
                sendAdRewShow,
                sendAdRewFail,
                sendAdRewPaid
            )
        } else {
            // Passes the last load error code, which is null if the load is still pending or has
            // not failed.
            sendAdRewFail(rewardedId, rewardLoadErrorCode)
            showNotLoadedMessage()
        }
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int?) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // The trigger is reported on every call, before the availability check, so trigger counts
        // include calls that find no ad.
        sendAdIntTrig(interstitialId)

        val intAd = mInterstitialAd
        if (intAd != null) {
            showInterstitial(
                activity,
                sendAdIntStart,
                sendAdIntShow,
                sendAdIntFail,
                sendAdIntPaid
            )
        } else {
            // Unlike the splash path, nothing starts a new load here; the slot is refilled only
            // when a pending or later load callback arrives.
            sendAdIntFail(interstitialId, interstitialLoadErrorCode)
        }
    }

    override fun checkShowSplashInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int?) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // Because the slot is shared, the ad shown may come from either unit ID, but every event
        // here is labeled with splashInterstitialId.
        sendAdIntTrig(splashInterstitialId)

        val intAd = mInterstitialAd
        if (intAd != null) {
            showSplashInterstitial(
                activity,
                sendAdIntStart,
                sendAdIntShow,
                sendAdIntFail,
                sendAdIntPaid
            )
        } else {
            sendAdIntFail(splashInterstitialId, interstitialLoadErrorCode)
            // Starts the regular interstitial load, so a later checkShowInterstitial can find an
            // ad.
            loadAdMobInterstitial()
        }
    }

    private fun showNotLoadedMessage() {
        Toast.makeText(
            context,
            context.getString(R.string.msg_adv_no_loaded),
            Toast.LENGTH_LONG
        ).show()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun showInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit
    ) {
        // Listeners are attached just before showing, so the closures capture this call's
        // callbacks.
        mRewardedInterstitial?.setOnPaidEventListener { adValue ->
            sendAdIntRewPaid(interRewardedId, adValue.valueMicros / 1000000f)
        }

        mRewardedInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // A new load starts only on dismissal; between showing and the next successful
                // load, isInterRewardLoaded returns false.
                loadRewardInterstitial()
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared once the ad is on screen, so a second check during display takes the
                // failure path.
                mRewardedInterstitial = null
                sendAdIntRewStart(interRewardedId)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                // The field is not cleared and no reload starts here, so the next check tries the
                // same ad object again.
                sendAdIntRewFail(interRewardedId)
            }
        }

        // The lambda is the SDK's user-earned-reward listener, so sendAdIntRewShow marks a granted
        // reward, not the display.
        mRewardedInterstitial?.show(activity) {
            sendAdIntRewShow(interRewardedId)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun showInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int?) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        mInterstitialAd?.setOnPaidEventListener { adValue ->
            sendAdIntPaid(interstitialId, adValue.valueMicros / 1000000f)
        }

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The show event is reported on dismissal, and a regular interstitial load
                // follows.
                sendAdIntShow(interstitialId)
                loadAdMobInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                sendAdIntFail(interstitialId, error.code)
            }

            override fun onAdShowedFullScreenContent() {
                // The slot is emptied when the ad appears; it stays empty until the reload started
                // on dismissal succeeds.
                mInterstitialAd = null
                sendAdIntStart(interstitialId)
            }
        }

        mInterstitialAd?.show(activity)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun showSplashInterstitial(
        activity: Activity,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int?) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // Same flow as showInterstitial, but every event reports splashInterstitialId.
        mInterstitialAd?.setOnPaidEventListener { adValue ->
            sendAdIntPaid(splashInterstitialId, adValue.valueMicros / 1000000f)
        }

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                sendAdIntShow(splashInterstitialId)
                // Loads the regular interstitial ID, so after a splash ad the shared slot holds a
                // regular one.
                loadAdMobInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                sendAdIntFail(splashInterstitialId, error.code)
            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
                sendAdIntStart(splashInterstitialId)
            }
        }

        mInterstitialAd?.show(activity)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private fun showRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int?) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        mRewardedAd?.setOnPaidEventListener { adValue ->
            sendAdRewPaid(rewardedId, adValue.valueMicros / 1000000f)
        }

        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Cleared on show, so a repeat check while the ad is open reports not loaded with
                // the stored error code.
                mRewardedAd = null
                sendAdRewStart(rewardedId)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                // The failure carries the show error's code, not the stored load code, and the ad
                // stays in mRewardedAd.
                sendAdRewFail(rewardedId, error.code)
            }

            override fun onAdDismissedFullScreenContent() {
                // The replacement load starts on dismissal, after any reward callback from show
                // has run.
                loadAdMobRewardedAd()
            }
        }

        // The lambda runs when the user earns the reward, which may not happen if the ad is closed
        // early.
        mRewardedAd?.show(activity) {
            sendAdRewShow(rewardedId)
        }
    }
}
