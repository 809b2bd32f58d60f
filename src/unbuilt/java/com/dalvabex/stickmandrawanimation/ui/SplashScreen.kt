/*
 * Decides where the app goes after the splash and sends the user there through
 * `adController.showInterstitial`, whose callback emits the chosen destination. On resume, users
 * who are neither premium nor ad-free first wait for the interstitial to become ready, up to a
 * fixed limit. Everyone else navigates immediately. Pausing cancels a wait that is still running.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import analytics.ScreenTracker
import base.BaseFragment
import com.dalvabex.stickmandrawanimation.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashScreen : BaseFragment(R.layout.fragment_splash) {

    /**
     * The waiting coroutine, kept so `onPause` can cancel it; it stays null when no wait was
     * started.
     */
    private var job: Job? = null

    private fun navigateNext() {
        // Policy is checked first, so a premium user who hasn't accepted it still goes to POLICY.
        val destination = when {
            !viewModel.isPolicyAccepted -> SplashViewModel.SplashDestination.POLICY
            viewModel.isPremium.value == true -> SplashViewModel.SplashDestination.START
            else -> SplashViewModel.SplashDestination.SALE
        }
        // Repeats the destination choice as a text label for the ad call.
        val breakdown = when {
            !viewModel.isPolicyAccepted -> "Policy"
            viewModel.isPremium.value == true -> "Start"
            else -> "Sale"
        }
        adController.showInterstitial("Splash", breakdown, requireActivity()) {
            navigationViewModel.navigationEvent.j(destination)
        }
    }

    override fun onPause() {
        super.onPause()
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.screenName = "Splash"
        // A null LiveData value fails `== false`, so it skips the wait and navigates at once.
        if (viewModel.isPremium.value == false && viewModel.isAdFree.value == false) {
            job = lifecycleScope.launch(Dispatchers.Main) {
                // Wait for the interstitial to load, but no longer than the splash duration.
                var loadingTimeout = SPLASH_DURATION_MS
                // With 5000 and 1000, readiness is checked at most five times, about one second
                // apart, so the wait lasts at most about five seconds.
                while (loadingTimeout > 0) {
                    if (adController.interstitialAd?.isReady() == true) break
                    delay(SPLASH_UI_REFRESH_DELAY_MS)
                    loadingTimeout -= SPLASH_UI_REFRESH_DELAY_MS
                }
                navigateNext()
            }
        } else {
            navigateNext()
        }
    }

    companion object {
        private const val SPLASH_DURATION_MS = 5000L
        private const val SPLASH_UI_REFRESH_DELAY_MS = 1000L
    }
}
