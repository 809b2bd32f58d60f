/*
 * Runs the app's rewarded-ad flows and defines the helpers other test packages reuse. launchApp
 * starts MainActivity and runs the splash; open and click show a dialog or press a view and then
 * advance the main looper one second; idle advances it; get resolves from the global Koin context.
 * Ad availability is set through the static nextRewardedAd and nextRewardedInterstitialAd fields
 * before launch, because the app loads its ads during startup. Each test then reads the outcome
 * from the settings, ads, projects and sticker pack repositories, and tearDown clears both fields
 * and stops Koin.
 */
package com.dalvabex.stickmandrawanimation.ads

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.ui.NeedOpenFramesDialogFragment
import com.dalvabex.stickmandrawanimation.ui.NewFramesDialogFragment
import com.dalvabex.stickmandrawanimation.ui.NewStickersDialogFragment
import com.dalvabex.stickmandrawanimation.ui.SaleRewardDialogFragment
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the real app and lets the splash and the ad initialisation run. */
internal fun launchApp(): FragmentActivity {
    val app = RuntimeEnvironment.getApplication() as StickmanApp
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    // Six seconds carries the app past the splash wait, so callers get an activity on its next
    // screen, with ad loading already attempted.
    idle(6)
    return activity
}

/**
 * Only tasks posted to the main looper and due within the given time are run; the clock moves for
 * them alone.
 */
internal fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * Resolves by class from the context StickmanApp started; it throws if Koin has been stopped or no
 * definition exists for the type.
 */
internal inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

/**
 * The dialog is tagged with its simple class name, and the looper is advanced so its view exists
 * before click calls requireView.
 */
internal fun FragmentActivity.open(dialog: DialogFragment): DialogFragment {
    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    idle(1)
    return dialog
}

/**
 * requireView throws if the dialog has no view, for example when it dismissed itself as it opened.
 */
internal fun DialogFragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    idle(1)
}

/**
 * Takes one snapshot of the pack list and returns the lock flag of the pack with id 4; first
 * throws if no pack has that id.
 */
private fun lockedPack4(): Boolean = runBlocking {
    get<LockStickersPackRepository>().getLockStickersPackList().first().first { it.id == 4 }.isLocked
}

@RunWith(RobolectricTestRunner::class)
class RewardAdsTest {

    @After
    fun tearDown() {
        RewardedAd.nextRewardedAd = null
        RewardedInterstitialAd.nextRewardedInterstitialAd = null
        stopKoin()
    }

    private fun newProject(): Int {
        val projects = get<ProjectRepository>()
        projects.onCreateProject("p", 720, "project")
        return projects.currentProject.id
    }

    @Test
    fun saleRewardTwiceGivesADayWithoutAds() {
        RewardedAd.nextRewardedAd = RewardedAd()
        val activity = launchApp()
        val ads = get<AdsRepository>()
        val sale = activity.open(SaleRewardDialogFragment())

        sale.click(R.id.btn_buy)
        // A single watched reward only counts: the counter reads 1 and no ad-free time starts.
        assertEquals(1, get<SettingsRepository>().watchRewardCount)
        assertFalse(ads.isAdsFreeNow())

        // The manager reloads after the dismissal; the stand-in hands this ad to that reload.
        RewardedAd.nextRewardedAd = RewardedAd()
        // Four seconds lets the dismissal and the follow-up load finish, so the second click finds
        // an ad ready.
        idle(4)
        val before = System.currentTimeMillis()
        sale.click(R.id.btn_buy)

        assertTrue(ads.isAdsFreeNow())
        val day = 24 * 60 * 60 * 1000L
        // day is 86,400,000 ms. With before at T, the stored end must fall between T + 86,400,000
        // and now + 86,400,000, which proves the click set it a full day ahead.
        assertTrue(ads.rewardTimeInMillis in before + day..System.currentTimeMillis() + day)
        // Granting the day resets the watch counter to 0.
        assertEquals(0, get<SettingsRepository>().watchRewardCount)
        // open tags dialogs with the class's simple name, so the fragment tagged "SaleReward"
        // comes from the app's own code after the grant.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SaleReward"))
    }

    @Test
    fun withNoAdLoadedEveryRewardPathGrantsNothing() {
        val activity = launchApp()
        val frames = get<MyProjectsRepository>()
        val id = newProject()

        activity.open(SaleRewardDialogFragment()).click(R.id.btn_buy)
        // With no ad queued, the buy button shows the no-ad-loaded toast and changes neither the
        // counter nor the ad-free state.
        assertEquals(activity.getString(R.string.msg_adv_no_loaded), ShadowToast.getTextOfLatestToast())
        assertEquals(0, get<SettingsRepository>().watchRewardCount)
        assertFalse(get<AdsRepository>().isAdsFreeNow())

        activity.open(NeedOpenFramesDialogFragment()).click(R.id.btn_ads)
        // Each later path is also without an ad: the project keeps its frame limit and pack 4
        // stays locked.
        assertFalse(frames.getProjectById(id)!!.unlimitedFrames)

        activity.open(NewStickersDialogFragment()).click(R.id.btn_new_sticker_yes)
        assertTrue(lockedPack4())
    }

    @Test
    fun rewardUnlocksFramesAndStickerPack() {
        RewardedAd.nextRewardedAd = RewardedAd()
        // Both ad kinds are queued before launch, because the app loads its ads during startup.
        RewardedInterstitialAd.nextRewardedInterstitialAd = RewardedInterstitialAd()
        val activity = launchApp()
        val id = newProject()

        val frames = activity.open(NeedOpenFramesDialogFragment())
        frames.click(R.id.btn_ads)
        assertTrue(get<MyProjectsRepository>().getProjectById(id)!!.unlimitedFrames)
        assertFalse(frames.isAdded)

        // Pack 4 is shown locked first, so the later unlock can only come from the reward.
        assertTrue(lockedPack4())
        val stickers = activity.open(NewStickersDialogFragment())
        stickers.click(R.id.btn_new_sticker_yes)
        assertFalse(lockedPack4())
        assertFalse(stickers.isAdded)
    }

    @Test
    fun anExpiredRewardShowsAdsAgain() {
        // A reward day that ended a minute ago.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("KEY_REWARD_TIME", System.currentTimeMillis() - 60_000).commit()
        RewardedInterstitialAd.nextRewardedInterstitialAd = RewardedInterstitialAd()
        val activity = launchApp()
        // A stored reward time one minute in the past counts as expired, so the app is not
        // ad-free.
        assertFalse(get<AdsRepository>().isAdsFreeNow())

        activity.open(NewStickersDialogFragment()).click(R.id.btn_new_sticker_yes)
        // The ad was shown: its reward unlocked the pack.
        assertFalse(lockedPack4())
    }

    @Test
    fun newFramesTimerCountsDownAndClosesWhenOver() {
        val activity = launchApp()
        val settings = get<SettingsRepository>()
        settings.newFrameTimer = System.currentTimeMillis() + 90 * 60_000L
        val running = activity.open(NewFramesDialogFragment())
        val text = running.requireView().findViewById<TextView>(R.id.txt_new_sticker_timer).text
        // The timer was set 90 minutes ahead, so the text reads 01:30:00 if read at once and
        // 01:29:5x if up to ten seconds have passed.
        assertTrue(text.toString(), Regex("01:(29:5\\d|30:00)").matches(text))
        running.click(R.id.btn_ok)
        assertFalse(running.isAdded)

        // With a timer that ended one second ago, the dialog closes itself on opening and
        // isFrameTimerStart is cleared.
        settings.newFrameTimer = System.currentTimeMillis() - 1_000L
        val over = activity.open(NewFramesDialogFragment())
        assertFalse(over.isAdded)
        assertFalse(settings.isFrameTimerStart)
    }
}
