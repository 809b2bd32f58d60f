/*
 * Covers the paid side of the app: a purchase attempt with no store, a paid state pushed straight
 * into BillingManagerImpl's shared flow, and the choice of subscription screen from the current
 * screen name and the paid flag. The tests use the launchApp, open, click, idle and get helpers
 * from the same package and read results back through repositories resolved from Koin. tearDown
 * clears the queued rewarded interstitial and stops Koin, so the next test's app starts without
 * either.
 */
package com.dalvabex.stickmandrawanimation.ads

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.SubscriptionScreenState
import com.dalvabex.stickmandrawanimation.domain.subscription.repository.SubscriptionRepository
import com.dalvabex.stickmandrawanimation.domain.subscription.usecase.OpenSubscriptionScreenUseCase
import com.dalvabex.stickmandrawanimation.ui.NeedOpenFramesDialogFragment
import com.dalvabex.stickmandrawanimation.ui.NewStickersDialogFragment
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    @After
    fun tearDown() {
        // The field is static and outlives the test, so it is cleared here or a later test would
        // receive an ad it never queued.
        RewardedInterstitialAd.nextRewardedInterstitialAd = null
        stopKoin()
    }

    /**
     * Creates a project through ProjectRepository and returns the id it became current under; the
     * tests look it up again through MyProjectsRepository after the flow under test has run.
     */
    private fun newProject(): Int {
        val projects = get<ProjectRepository>()
        projects.onCreateProject("p", 720, "project")
        return projects.currentProject.id
    }

    @Test
    fun buyingWithoutAStoreStaysUnpaid() {
        val activity = launchApp()
        val id = newProject()
        val dialog = activity.open(NeedOpenFramesDialogFragment())
        dialog.click(R.id.btn_premium)
        // Two seconds of looper time lets the purchase attempt end and the dialog dismiss before
        // the checks.
        idle(2)

        // The dialog closes although nothing was bought: the ads flag stays off, and the project
        // keeps its frame limit and its watermark.
        assertFalse(dialog.isAdded)
        assertFalse(get<AdsRepository>().isAdsFreeByMoney)
        val project = get<MyProjectsRepository>().getProjectById(id)!!
        assertFalse(project.unlimitedFrames)
        assertTrue(project.isWatermark)
    }

    @Test
    fun paidStateStopsAdsAndOpensFramesAndWatermark() {
        RewardedInterstitialAd.nextRewardedInterstitialAd = RewardedInterstitialAd()
        val activity = launchApp()
        val id = newProject()
        val billing = get<BillingManager>() as BillingManagerImpl
        // Test code alone reports the no-ads product as owned.
        CoroutineScope(Dispatchers.Main).launch { billing._sharedFlow.emit(true) }
        idle(1)

        val ads = get<AdsRepository>()
        assertTrue(ads.isAdsFreeByMoney)
        // While the paid flag is on, writing true to isShowBanner still reads back false.
        ads.isShowBanner = true
        assertFalse(ads.isShowBanner)
        val project = get<MyProjectsRepository>().getProjectById(id)!!
        assertTrue(project.unlimitedFrames)
        assertFalse(project.isWatermark)

        // Every sticker pack shows open; the sticker dialog closes without showing the loaded ad.
        assertTrue(runBlocking { get<LockStickersPackRepository>().getLockStickersPackList().first() }.none { it.isLocked })
        val stickers = activity.open(NewStickersDialogFragment())
        stickers.click(R.id.btn_new_sticker_yes)
        assertFalse(stickers.isAdded)
        // The interstitial queued before launch is still reported loaded after the dialog closes,
        // which shows that closing consumed no ad.
        assertTrue(get<AdEngine>().isInterRewardLoaded())
    }

    @Test
    fun subscriptionScreenFollowsScreenAndPaidState() {
        val settings = get<SettingsRepository>()
        val pick = get<OpenSubscriptionScreenUseCase>()
        // Kept as a lambda so each check reads the repository's state as it stands after the
        // latest call.
        val picked = { get<SubscriptionRepository>().subscriptionScreenState }

        // No activity is launched here; the Koin graph the application starts is enough. With the
        // paid flag off, "Start" picks StartSubscribe and "project" picks DrawOffer; with the flag
        // on and true passed, the result is DrawMenuUnsubscribe.
        settings.currentScreen = "Start"
        pick(false)
        assertEquals(SubscriptionScreenState.StartSubscribe, picked())
        settings.currentScreen = "project"
        pick(false)
        assertEquals(SubscriptionScreenState.DrawOffer, picked())

        get<AdsRepository>().isAdsFreeByMoney = true
        pick(true)
        assertEquals(SubscriptionScreenState.DrawMenuUnsubscribe, picked())
    }
}
