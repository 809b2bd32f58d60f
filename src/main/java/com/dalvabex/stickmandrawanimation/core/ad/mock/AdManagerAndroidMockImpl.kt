/*
 * Simulates the ad manager without loading real ads. Each of the three full-screen ad calls opens
 * AdMockActivity with its ad type as a label. Before each launch a new AdMockCallback is handed to
 * AdMockActivity. When the user taps next, the matching "show" reporter receives "FAKE_AD" half a
 * second later on mainScope. Banner show and hide only set a flag, while init, banner loading and
 * app-open do nothing.
 */
package com.dalvabex.stickmandrawanimation.core.ad.mock

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import com.dalvabex.stickmandrawanimation.data.location.datasource.AdManagerAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdManagerAndroidMockImpl(private val mainScope: CoroutineScope) : AdManagerAndroid {
    override var isPersonalizationAds: Boolean = false

    /**
     * The rewarded interstitial is always reported as loaded, so callers never wait for a load.
     */
    override val isInterRewardLoaded: Boolean = true
    private var canShowBanner: Boolean = false

    override suspend fun onInitAds(activity: Activity) = coroutineScope {
        launch {
        }
    }

    override fun loadBanner(
        adContainerView: FrameLayout,
        activity: Activity,
        sendAdBanStart: (String) -> Unit,
        sendAdBanPaid: (String, Float) -> Unit,
        onAdFailedToLoad: () -> Unit
    ) {
    }

    override fun hideBanner() {
        canShowBanner = false
    }

    override fun showBanner() {
        canShowBanner = true
    }

    override fun checkShowInterstitial(
        activity: Activity,
        sendAdIntTrig: (String) -> Unit,
        sendAdIntStart: (String) -> Unit,
        sendAdIntShow: (String) -> Unit,
        sendAdIntFail: (String, Int) -> Unit,
        sendAdIntPaid: (String, Float) -> Unit
    ) {
        // Only the show reporter is passed on, so trigger, start, fail and paid events are never
        // sent here.
        openAdsFragment(activity, "Interstitial", sendAdIntShow)
    }

    override fun showAppOpen(activity: Activity) {
    }

    override fun checkShowRewardedVideo(
        activity: Activity,
        sendAdRewStart: (String) -> Unit,
        sendAdRewShow: (String) -> Unit,
        sendAdRewFail: (String, Int) -> Unit,
        sendAdRewPaid: (String, Float) -> Unit,
        sendAdRewFailAll: (String, Int) -> Unit
    ) {
        openAdsFragment(activity, "Reward", sendAdRewShow)
    }

    override fun checkShowInterRewardedVideo(
        activity: Activity,
        sendAdIntRewStart: (String) -> Unit,
        sendAdIntRewShow: (String) -> Unit,
        sendAdIntRewFail: (String) -> Unit,
        sendAdIntRewPaid: (String, Float) -> Unit,
        onAdDismissedFullScreen: () -> Unit
    ) {
        openAdsFragment(activity, "Int-Reward", sendAdIntRewShow)
    }

    private fun openAdsFragment(
        activity: Activity,
        adType: String,
        sendAdShow: (String) -> Unit
    ) {
        // The callback is registered before startActivity, so a tap in the newly opened screen
        // reaches this call's show reporter.
        AdMockActivity.setAdMockCallback(object : AdMockCallback {
            override fun onClickNext() {
                mainScope.launch {
                    // The report is sent 500 ms after the tap, on mainScope rather than in the
                    // callback itself.
                    delay(500)
                    sendAdShow.invoke("FAKE_AD")
                }
            }
        })

        val intent = Intent(activity, AdMockActivity::class.java)
        // The label tells the mock screen which kind of ad it stands for, for example "Reward"
        // from checkShowRewardedVideo.
        intent.putExtra("AD_TEXT_KEY", adType)
        activity.startActivity(intent)
    }
}
