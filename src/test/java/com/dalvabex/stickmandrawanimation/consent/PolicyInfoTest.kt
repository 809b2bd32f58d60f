/*
 * Navigates from the policy screen to the policy info screen and checks what a first run shows
 * there. The new-frames thanks dialog comes first on top, and OK dismisses it while unlocking
 * sticker pack 5. Then come the personal-ads checkbox, the button texts and the bundled policy
 * text. Unchecking personal ads is checked twice: in AdEngine straight away, and in AdsRepository
 * after back returns to the policy screen.
 */
package com.dalvabex.stickmandrawanimation.consent

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.ads.get
import com.dalvabex.stickmandrawanimation.ads.idle
import com.dalvabex.stickmandrawanimation.ads.launchApp
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.ui.draw.word
import kotlinx.coroutines.flow.first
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
class PolicyInfoTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun personalAdsChoiceIsKeptWhenLeavingWithBack() {
        val activity: FragmentActivity = launchApp()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        // Navigating straight to this id relies on launchApp leaving a first run on the policy
        // screen.
        nav.navigate(R.id.policyInfoScreen)
        idle(2)

        // The new-frames timer has never run, so the thanks dialog comes first; OK opens sticker pack 5.
        assertEquals(R.id.newFramesThanksDialogFragment, nav.currentDestination?.id)
        // The dialog lives in the NavHostFragment's child fragment manager, and the last fragment
        // added there is taken to be it.
        val thanks = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.last() as DialogFragment
        thanks.requireView().findViewById<View>(R.id.btn_ok).performClick()
        idle(1)
        assertEquals(R.id.policyInfoScreen, nav.currentDestination?.id)
        assertFalse(get<SettingsRepository>().isShowNewFramesThanks)
        assertFalse(runBlocking { get<LockStickersPackRepository>().getLockStickersPackList().first() }.first { it.id == 5 }.isLocked)

        // The consent stand-in asks for no privacy options, so the personal-ads box stands in for them.
        val personal = activity.findViewById<CheckBox>(R.id.check_box_personal_ads)
        // Comparing with string resources keeps these checks independent of the translation in
        // use.
        assertEquals(activity.getString(R.string.back), word(activity.findViewById(R.id.btn_back)))
        assertTrue(personal.isShown && personal.isChecked)
        // The GDPR button stays hidden while the box starts checked.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gdpr_button).visibility)
        assertEquals(activity.getString(R.string.privacy_policy_personal_ads), personal.text)
        assertEquals(activity.getString(R.string.privacy_policy_apply), activity.findViewById<CheckBox>(R.id.check_box_cancel_policy).text)
        assertTrue(activity.findViewById<TextView>(R.id.text_privacy_policy).text.startsWith("PRIVACY POLICY"))

        // One click unchecks the box, and AdEngine must report the change at once, before the
        // screen is left.
        personal.performClick()
        idle(1)
        assertFalse(get<AdEngine>().isPersonalizationAds())
        // Back goes through the dispatcher as a system back press would; the flag is then read on
        // the policy screen, so the choice outlives the screen that set it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)

        assertEquals(R.id.policyScreen, nav.currentDestination?.id)
        assertFalse(get<AdsRepository>().isPersonalizationAds)
    }
}
