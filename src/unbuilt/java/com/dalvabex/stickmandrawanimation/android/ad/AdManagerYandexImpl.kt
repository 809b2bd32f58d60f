/*
 * Implements AdManager on the Yandex Mobile Ads SDK with one banner view, one interstitial slot
 * shared by the splash and regular interstitial flows, and one rewarded slot. setRemoteState fills
 * the interstitial and rewarded slots. The public check methods either show a loaded ad or report
 * failure through the caller's callbacks. Each show method puts an event listener on the loaded
 * ad. That listener nulls the slot once the ad appears and starts a new load when it is dismissed,
 * so a later check does not find the same ad object again. Banner visibility follows the
 * canShowBanner flag, which showBanner and hideBanner set and the banner's load listener also
 * reads.
 */
package com.dalvabex.stickmandrawanimation.android.ad

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.util.getAdWidth
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

/**
 * Constructing it reads the ad unit ids from resources and starts SDK initialization. No ad is
 * requested until setRemoteState or loadBanner is called.
 */
internal class AdManagerYandexImpl(private val context: Context) : AdManager {

    /**
     * The splash and regular interstitial ids read the same resource, and so do the rewarded and
     * inter-rewarded ids, so each pair passes identical ids to the callbacks.
     */
    private val bannerId: String = context.getString(R.string.ya_ad_mob_banner_id)
    private val interstitialId: String = context.getString(R.string.ya_ad_mob_inter_id)
    private val splashInterstitialId: String = context.getString(R.string.ya_ad_mob_inter_id)
    private val rewardedId: String = context.getString(R.string.ya_ad_mob_video_id)
    private val interRewardedId: String = context.getString(R.string.ya_ad_mob_video_id)

    /**
     * The splash and regular flows share this one interstitial slot. Both load methods replace it,
     * and the show listeners set it to null once the ad is on screen.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdView: BannerAdView? = null
    private var mRewardedAd: RewardedAd? = null
    /**
     * Records whether showBanner or hideBanner was called last, so a banner that finishes loading
     * later follows that choice.
     */
    private var canShowBanner = false
    private var isPersonalizationAds = false
    /**
     * Last load error codes seen by the show listeners. Null means none was recorded or the last
     * load succeeded. They are passed to the fail callbacks when a check finds nothing loaded.
     */
    private var interstitialLoadErrorCode: Int? = null
    private var rewardLoadErrorCode: Int? = null

    init {
        // The empty completion callback means loads are requested without waiting for
        // initialization to finish.
        MobileAds.initialize(context) {}
    }

    /**
     * Each request is built fresh with no extra parameters.
     */
    private fun getAdMobRequest(): com.yandex.mobile.ads.common.AdRequest {
        return com.yandex.mobile.ads.common.AdRequest.Builder()
            .build()
    }

    private fun isRewardedLoaded(): Boolean {
        // False both when the slot is null, as after an ad has been shown, and when the ad has not
        // finished loading.
        return mRewardedAd?.isLoaded == true
    }

    /**
     * Replaces the slot with a new ad object that has no listener, so its load result is only
     * observed if a show listener is attached later.
     */
    private fun loadAdMobInterstitial() {
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd?.setAdUnitId(interstitialId)
        mInterstitialAd?.loadAd(getAdMobRequest())
    }

    /**
     * Creates a new RewardedAd each time, dropping any previous one together with its listener.
     */
    private fun loadAdMobRewardedAd() {
        mRewardedAd = RewardedAd(context)
        mRewardedAd!!.setAdUnitId(rewardedId)
        if (!isRewardedLoaded() && mRewardedAd != null) mRewardedAd!!.loadAd(getAdMobRequest())
    }

    /**
     * Uses the shared mInterstitialAd and interstitialId. The listener only forwards a successful
     * load to onSplashLoaded, so a failed load never calls it.
     */
    private fun loadAdMobSplashInterstitial(onSplashLoaded: () -> Unit) {
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd!!.setAdUnitId(interstitialId)
        mInterstitialAd?.setInterstitialAdEventListener(object: InterstitialAdEventListener {
            override fun onAdClicked() {}
            override fun onAdDismissed() {}
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            override fun onAdLoaded() {
                onSplashLoaded()
            }
            override fun onAdShown() {}
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
        })

        if (mInterstitialAd != null) mInterstitialAd!!.loadAd(getAdMobRequest())
    }

    /**
     * Same event flow as showRewardedVideo, but ids are reported as interRewardedId and the fail
     * callback gets no error code.
     */
    private fun showInterRewardedVideo(
        sendAdIntRewStart: ((String) -> Unit),
        sendAdIntRewShow: ((String) -> Unit),
        sendAdIntRewFail: ((String) -> Unit),
        sendAdIntRewPaid: ((String, Float) -> Unit)
    ) {
        mRewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdClicked() {}
            override fun onAdDismissed() { loadAdMobRewardedAd() }
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                sendAdIntRewFail(interRewardedId)
            }
            override fun onAdLoaded() {}
            override fun onAdShown() {
                // Clearing the slot when the ad appears makes the check methods report not loaded
                // until onAdDismissed starts a new load.
                mRewardedAd = null
                sendAdIntRewStart(interRewardedId)
            }
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onRewarded(reward: Reward) {
                // Show is tied to earning the reward, not to the ad appearing, which onAdShown
                // reports as start.
                sendAdIntRewShow(interRewardedId)
            }
        })
        mRewardedAd?.show()
    }

    private fun showInterstitial(
        sendAdIntStart: ((String) -> Unit),
        sendAdIntShow: ((String) -> Unit),
        sendAdIntFail: ((String, Int?) -> Unit),
        sendAdIntPaid: ((String, Float) -> Unit),
    ) {
        // Replaces any listener on the loaded ad, including the splash listener set by
        // loadAdMobSplashInterstitial.
        mInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdClicked() {}
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                interstitialLoadErrorCode = adRequestError.code
                sendAdIntFail(interstitialId, adRequestError.code)
            }
            override fun onAdLoaded() { interstitialLoadErrorCode = null }
            override fun onAdShown() {
                mInterstitialAd = null
                sendAdIntStart(interstitialId)
            }
            override fun onAdDismissed() {
                // Show is reported on dismissal, after the user closes the ad. The slot is then
                // reloaded without a listener.
                sendAdIntShow(interstitialId)
                loadAdMobInterstitial()
            }
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
        })
        mInterstitialAd?.show()
    }

    private fun showNotLoadedMessage() {
        // Only the rewarded check methods show this toast. The interstitial checks fail through
        // callbacks alone.
        Toast.makeText(context, context.getString(R.string.msg_adv_no_loaded), Toast.LENGTH_LONG)
            .show()
    }

    private fun showRewardedVideo(
        sendAdRewStart: ((String) -> Unit),
        sendAdRewShow: ((String) -> Unit),
        sendAdRewFail: ((String, Int?) -> Unit),
        sendAdRewPaid: ((String, Float) -> Unit)
    ) {
        mRewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdClicked() {}
            override fun onAdDismissed() {
                loadAdMobRewardedAd()
            }
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                rewardLoadErrorCode = adRequestError.code
                sendAdRewFail(rewardedId, adRequestError.code)
            }
            override fun onAdLoaded() { rewardLoadErrorCode = null }
            override fun onAdShown() {
                mRewardedAd = null
                sendAdRewStart(rewardedId)
            }
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onRewarded(reward: Reward) {
                sendAdRewShow(rewardedId)
            }
        })
        mRewardedAd?.show()
    }

    private fun showSplashInterstitial(
        sendAdIntStart: ((String) -> Unit), sendAdIntShow: ((String) -> Unit),
        sendAdIntFail: ((String, Int?) -> Unit),
        sendAdIntPaid: ((String, Float) -> Unit),
    ) {
        // Same handling as showInterstitial. The callbacks here get interstitialId, while
        // checkShowSplashInterstitial reports the trigger and failure with splashInterstitialId.
        mInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdClicked() {}
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                interstitialLoadErrorCode = adRequestError.code
                sendAdIntFail(interstitialId, adRequestError.code)
            }
            override fun onAdLoaded() { interstitialLoadErrorCode = null }
            override fun onAdShown() {
                mInterstitialAd = null
                sendAdIntStart(interstitialId)
            }
            override fun onAdDismissed() {
                sendAdIntShow(interstitialId)
                loadAdMobInterstitial()
            }
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
        })
        mInterstitialAd?.show()
    }

    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: ((String) -> Unit),
        sendAdIntRewShow: ((String) -> Unit),
        sendAdIntRewFail: ((String) -> Unit),
        sendAdIntRewPaid: ((String, Float) -> Unit)
    ) {
        // Example: after setRemoteState and a finished rewarded load, this shows the ad. Called
        // again right after the ad appears, mRewardedAd is null, so sendAdIntRewFail(rewardedId)
        // and the toast follow.
        if (mRewardedAd != null && mRewardedAd!!.isLoaded) {
            showInterRewardedVideo(sendAdIntRewStart, sendAdIntRewShow, sendAdIntRewFail, sendAdIntRewPaid)
        } else {
            sendAdIntRewFail(rewardedId)
            showNotLoadedMessage()
        }
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: ((String) -> Unit),
        sendAdIntStart: ((String) -> Unit),
        sendAdIntShow: ((String) -> Unit),
        sendAdIntFail: ((String, Int?) -> Unit),
        sendAdIntPaid: ((String, Float) -> Unit),
    ) {
        // The trigger is reported on every call, before it is known whether an ad is available.
        sendAdIntTrig.invoke(interstitialId)
        if (mInterstitialAd?.isLoaded == true) {
            showInterstitial(sendAdIntStart, sendAdIntShow, sendAdIntFail, sendAdIntPaid)
        } else {
            // Unlike the splash check, there is no reload here. The slot is refilled only by
            // setRemoteState, a dismissal, or the splash check's failure path.
            sendAdIntFail(interstitialId, interstitialLoadErrorCode)
        }
    }

    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int?) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
    ) {
        if (mRewardedAd != null && mRewardedAd!!.isLoaded) {
            showRewardedVideo(sendAdRewStart, sendAdRewShow, sendAdRewFail, sendAdRewPaid)
        } else {
            // rewardLoadErrorCode may be null, for example when no show listener has seen a
            // failure.
            sendAdRewFail(rewardedId, rewardLoadErrorCode)
            showNotLoadedMessage()
        }
    }

    override fun checkShowSplashInterstitial(
        activity: Activity,
        sendAdIntTrig: ((String) -> Unit),
        sendAdIntStart: ((String) -> Unit),
        sendAdIntShow: ((String) -> Unit),
        sendAdIntFail: ((String, Int?) -> Unit),
        sendAdIntPaid: ((String, Float) -> Unit),
    ) {
        sendAdIntTrig.invoke(splashInterstitialId)
        if (mInterstitialAd?.isLoaded == true) {
            showSplashInterstitial(sendAdIntStart, sendAdIntShow, sendAdIntFail, sendAdIntPaid)
        } else {
            sendAdIntFail(splashInterstitialId, interstitialLoadErrorCode)
            // On failure a new interstitial load starts at once, so a later check may find it
            // ready.
            loadAdMobInterstitial()
        }
    }

    /**
     * Clearing the flag also makes a banner that loads later hide itself.
     */
    override fun hideBanner() { canShowBanner = false; mAdView?.gone() }

    override fun isInterRewardLoaded(): Boolean {
        // Checks the interstitial slot, not the rewarded one.
        return mInterstitialAd != null && mInterstitialAd!!.isLoaded
    }

    override fun isPersonalizationAds(): Boolean { return isPersonalizationAds }

    override fun loadBanner(
        adContainerView: FrameLayout, activity: Activity,
        sendAdBanStart: ((String) -> Unit), sendAdBanPaid: ((String, Float) -> Unit),
    ) {
        // Each call creates and adds another BannerAdView. Only the newest is kept in mAdView, so
        // showBanner and hideBanner affect only that view.
        mAdView = BannerAdView(activity)
        adContainerView.addView(mAdView)
        mAdView?.setAdUnitId(bannerId)
        // The sticky size uses the width from activity.getAdWidth().
        mAdView?.setAdSize(AdSize.stickySize(activity.getAdWidth()))
        mAdView?.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdClicked() {}
            // Load failures are ignored, and the view stays in the container.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            // A loaded banner is hidden right away unless showBanner was already called. Otherwise
            // it becomes visible only through showBanner, which calls visible() on the current view.
            override fun onAdLoaded() {
                if (!canShowBanner) hideBanner()
                // Start is reported on every load, even when the banner was just hidden.
                sendAdBanStart(bannerId)
            }
            override fun onImpression(impressionData: ImpressionData?) {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
        })
        if (mAdView != null) {
            mAdView?.loadAd(getAdMobRequest())
        }
    }

    /**
     * Only stored, for isPersonalizationAds to return.
     */
    override fun setPersonalizationAds(isPersonalizationAds: Boolean) { this.isPersonalizationAds = isPersonalizationAds }

    override fun setRemoteState(remote: String, onSplashLoaded: () -> Unit) {
        // Starts the splash interstitial load first, then the rewarded load. onSplashLoaded is
        // called only when the interstitial loads.
        loadAdMobSplashInterstitial(onSplashLoaded)
        loadAdMobRewardedAd()
    }

    /**
     * If called before loadBanner, mAdView is null and only the flag is set, so the banner stays
     * visible once it loads.
     */
    override fun showBanner() { canShowBanner = true; mAdView?.visible() }

}
