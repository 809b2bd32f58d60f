/*
 * Launches MainActivity through the package's launch intent under Robolectric and follows the
 * first-run path on the navigation graph. The splash destination comes first, and once the main
 * looper is advanced past its wait the policy screen shows with its accept and privacy controls.
 * StickmanApp starts Koin itself, so the test reads the splash view model from GlobalContext.
 * stopKoin in tearDown resets that context before the next test builds a new application.
 */
package com.dalvabex.stickmandrawanimation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.dalvabex.stickmandrawanimation.android.StickmanApp
import com.dalvabex.stickmandrawanimation.ui.activity.MainActivity
import org.junit.After
import com.dalvabex.stickmandrawanimation.shared.viewmodel.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Each Robolectric test creates a fresh StickmanApp that starts Koin again, and starting Koin
     * while a context is still running throws, so it is stopped after every test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstRunGoesFromSplashToPolicy() {
        val app = RuntimeEnvironment.getApplication() as StickmanApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible, so the
        // NavHostFragment is attached before its controller is read.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
        assertEquals(R.id.splashScreen, nav.currentDestination?.id)
        // The splash's state can be read while it waits.
        assertNotNull(GlobalContext.get().get<SplashViewModel>().state.value)

        // The splash waits up to five seconds for an interstitial; the ad stand-in loads none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Six seconds of looper time clears the splash wait with a second to spare; with less, the
        // destination would still be the splash.
        assertEquals(R.id.policyScreen, nav.currentDestination?.id)

        val accept = activity.findViewById<View>(R.id.button_accept)
        assertTrue(accept.isShown)
        assertTrue(activity.findViewById<TextView>(R.id.text).text.isNotBlank())
        val privacy = activity.findViewById<TextView>(R.id.button_privacy)
        assertTrue(privacy.isShown)

        // The remote config update has run at the splash; the bundled policy text still shows.
        privacy.performClick()
        val policy = activity.findViewById<TextView>(R.id.text_privacy_policy)
        assertTrue(policy.isShown)
        // Only the opening words are checked, so edits further down the bundled policy text leave
        // the test passing.
        assertTrue(policy.text.startsWith("PRIVACY POLICY"))
    }
}
