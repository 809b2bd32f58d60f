/*
 * Puts two AdManagerAndroid instances, adManagerGoogle and adManagerYandex, behind one facade that
 * callers use for banners, interstitials, rewarded videos and app-open ads. Full-screen formats go
 * through DualAdOrchestrator.withFallback. For each manager, its lambda routes that manager's
 * failure callback into onFallback, and a third callback covers the case where no ad could be
 * shown. Banners are chained by hand: the completion of Google's loadBanner starts Yandex's. Two
 * fields remember the last banner request so repeated calls at the same width are skipped.
 */
package com.dalvabex.stickmandrawanimation.core.ad

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast

import com.dalvabex.stickmandrawanimation.core.ad.util.getAdWidth
import com.dalvabex.stickmandrawanimation.data.location.DualAdOrchestrator
import com.dalvabex.stickmandrawanimation.data.location.datasource.AdManagerAndroid

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class AdEngine(
    private val adManagerGoogle: AdManagerAndroid,
    private val adManagerYandex: AdManagerAndroid,
) {

    /**
     * isRewardLoaded and setPersonalization tell the orchestrator how to read a manager's
     * isInterRewardLoaded and write its isPersonalizationAds. The personalization and reward
     * getters below only delegate here.
     */
    private val orchestrator: DualAdOrchestrator<AdManagerAndroid> = DualAdOrchestrator(
        adManagerGoogle,
        adManagerYandex,
        isRewardLoaded = AdManagerAndroid::isInterRewardLoaded,
        setPersonalization = { manager, value -> manager.isPersonalizationAds = value }
    )

    /**
     * Only initAds writes this. It stays false until initAds finishes, and also stays false when
     * both init jobs end failed or cancelled.
     */
    var isAdsInitialized: Boolean = false
        private set

    /**
     * Together with lastBannerAdWidth, this is the dedupe state for loadBanner.
     * invalidateBannerLoad resets both.
     */
    private var isBannerLoadRequested = false
    private var lastBannerAdWidth: Int? = null

    fun isPersonalizationAds(): Boolean {
        return orchestrator.isPersonalizationAds
    }

    fun setPersonalizationAds(value: Boolean) {
        orchestrator.isPersonalizationAds = value
    }

    fun isInterRewardLoaded(): Boolean {
        return orchestrator.isInterRewardLoaded
    }

    /**
     * supervisorScope returns only after both launched jobs finish, and an exception in one does
     * not cancel the other. A job that failed counts as cancelled, so the flag is true when at
     * least one onInitAds completed normally. For example, if Google fails and Yandex succeeds,
     * the flag is true.
     */
    suspend fun initAds(activity: Activity) {
        val initJobs = supervisorScope {
            listOf(
                launch { adManagerGoogle.onInitAds(activity) },
                launch { adManagerYandex.onInitAds(activity) }
            )
        }
        isAdsInitialized = initJobs.any { !it.isCancelled }
    }

    /**
     * Runs from Yandex's banner callback at the end of the chain, and can also be called from
     * outside. Either way, the next loadBanner call will request again even at an unchanged width.
     */
    fun invalidateBannerLoad() {
        isBannerLoadRequested = false
        lastBannerAdWidth = null
    }

    fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit
    ) {
        val adWidth = activity.getAdWidth()
        val lastAdWidth = lastBannerAdWidth

        // Skips only when a request is already marked at the same width. A call at 320 after 320
        // returns here, while a call at 360 after 320 loads again into the given container.
        if (isBannerLoadRequested && lastAdWidth != null && lastAdWidth == adWidth) {
            // already requested
            return
        }

        // Both fields are set before the managers are called, so further calls at this width
        // return early until the state is cleared.
        isBannerLoadRequested = true
        lastBannerAdWidth = adWidth

        adManagerGoogle.loadBanner(
            adContainerView = adContainerView,
            activity = activity,
            sendAdBanStart = sendAdBanStart,
            sendAdBanPaid = sendAdBanPaid
        ) {
            // Yandex is asked only from the trailing callback of Google's loadBanner. Its own
            // trailing callback clears the request state.
            adManagerYandex.loadBanner(
                adContainerView = adContainerView,
                activity = activity,
                sendAdBanStart = sendAdBanStart,
                sendAdBanPaid = sendAdBanPaid
            ) {
                invalidateBannerLoad()
            }
        }
    }

    /**
     * Hides on both managers, since nothing here records which one currently holds the banner.
     */
    fun hideBanner() {
        adManagerGoogle.hideBanner()
        adManagerYandex.hideBanner()
    }

    fun showBanner() {
        adManagerGoogle.showBanner()
        adManagerYandex.showBanner()
    }

    fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (key: String) -> Unit,
        sendAdIntStart: (key: String) -> Unit,
        sendAdIntShow: (key: String) -> Unit,
        sendAdIntFail: (key: String, code: Int) -> Unit,
        sendAdIntPaid: (key: String, value: Float) -> Unit,
        onSendAllAdIntFailed: () -> Unit,
    ) {

        // Each manager's failure is first reported through sendAdIntFail, then onFallback hands
        // control back to the orchestrator. onSendAllAdIntFailed is passed as the orchestrator's
        // final callback.
        orchestrator.withFallback({ onFallback ->
            adManagerGoogle.checkShowInterstitial(
                activity = activity,
                sendAdIntTrig = sendAdIntTrig,
                sendAdIntStart = sendAdIntStart,
                sendAdIntShow = sendAdIntShow,
                sendAdIntFail = { key, code ->
                    sendAdIntFail(key, code)
                    onFallback()
                },
                sendAdIntPaid = sendAdIntPaid,
            )
        }, { onFallback ->
            adManagerYandex.checkShowInterstitial(
                activity = activity,
                sendAdIntTrig = sendAdIntTrig,
                sendAdIntStart = sendAdIntStart,
                sendAdIntShow = sendAdIntShow,
                sendAdIntFail = { key, code ->
                    sendAdIntFail(key, code)
                    onFallback()
                },
                sendAdIntPaid = sendAdIntPaid,
            )
        }, onSendAllAdIntFailed)
    }

    fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (adUnitId: String, microsCurrency: Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        // Uses the same fallback wiring as checkShowInterstitial, but failure reports carry no
        // code, and the final callback shows a toast rather than calling the caller.
        // onAdDismissedFullScreen is passed to both managers.
        orchestrator.withFallback({ onFallback ->
            adManagerGoogle.checkShowInterRewardedVideo(
                activity = activity,
                sendAdIntRewStart = sendAdIntRewStart,
                sendAdIntRewShow = sendAdIntRewShow,
                sendAdIntRewFail = { key ->
                    sendAdIntRewFail(key)
                    onFallback()
                },
                sendAdIntRewPaid = sendAdIntRewPaid,
                onAdDismissedFullScreen = onAdDismissedFullScreen
            )
        }, { onFallback ->
            adManagerYandex.checkShowInterRewardedVideo(
                activity = activity,
                sendAdIntRewStart = sendAdIntRewStart,
                sendAdIntRewShow = sendAdIntRewShow,
                sendAdIntRewFail = { key ->
                    sendAdIntRewFail(key)
                    onFallback()
                },
                sendAdIntRewPaid = sendAdIntRewPaid,
                onAdDismissedFullScreen = onAdDismissedFullScreen
            )
        }, {
            showNotLoadedMessage(context = activity)
        })
    }

    fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit
    ) {
        // For Google, only sendAdRewFailAll moves on to Yandex. A failure reported through
        // sendAdRewFail is logged but does not fall back.
        orchestrator.withFallback({ onFallback ->
            adManagerGoogle.checkShowRewardedVideo(
                activity = activity,
                sendAdRewStart = sendAdRewStart,
                sendAdRewShow = sendAdRewShow,
                sendAdRewFail = sendAdRewFail,
                sendAdRewPaid = sendAdRewPaid,
                sendAdRewFailAll = { key, code ->
                    sendAdRewFail(key, code)
                    onFallback()
                }
            )
        }, { onFallback ->
            adManagerYandex.checkShowRewardedVideo(
                activity = activity,
                sendAdRewStart = sendAdRewStart,
                sendAdRewShow = sendAdRewShow,
                sendAdRewFail = { key, code ->
                    sendAdRewFail(key, code)
                    onFallback()
                },
                sendAdRewPaid = sendAdRewPaid,
            )
        }, {
            // This is the orchestrator's final callback here, as it is for inter-rewarded video.
            showNotLoadedMessage(context = activity)
        })
    }

    /**
     * Only Google's manager is asked; app-open ads have no Yandex fallback.
     */
    fun checkShowAppOpen(activity: Activity) {
        adManagerGoogle.showAppOpen(activity = activity)
    }

    /**
     * Shows a long toast built from the msg_adv_no_loaded string resource, resolved through the
     * given context.
     */
    private fun showNotLoadedMessage(context: Context) {
        Toast.makeText(
            context,
            context.getString(R.string.msg_adv_no_loaded),
            Toast.LENGTH_LONG
        ).show()
    }
}
