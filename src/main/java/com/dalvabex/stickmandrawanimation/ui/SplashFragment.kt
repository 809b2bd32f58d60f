/*
 * Decides the first screen the user sees. When the view is created, it asks the view model to hide
 * the banner and starts collecting effects. On each resume it asks the view model to load state,
 * and on each pause it reports the pause. Each effect the view model emits maps to one navigation
 * action, leading to the policy, sale or start screen.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentSplashBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.splash.SplashEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.splash.SplashViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.flowWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    private val splashViewModel by viewModel<SplashViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSplashBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashViewModel.event.onHideBanner()
        // The collector runs in the fragment's lifecycleScope, and flowWithLifecycle cancels it
        // below STARTED and restarts it on the next start.
        observeEffect()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so coming back to this screen asks for
        // the state again.
        splashViewModel.event.onLoadState()
    }

    private fun observeEffect() {
        splashViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderSplashViewEffect(it) }
            .launchIn(lifecycleScope)
    }

    private fun renderSplashViewEffect(splashEffect: SplashEffect) {
        // Each of the three effect types picks exactly one of the three navigation helpers below.
        when (splashEffect) {
            is SplashEffect.ShowPolicyScreen -> navigateToPolicyScreen()
            is SplashEffect.ShowSaleScreen -> navigateToSaleScreen()
            is SplashEffect.ShowStartScreen -> navigateToStartScreen()
        }
    }

    private fun navigateToPolicyScreen() {
        val dest = SplashFragmentDirections.actionSplashScreenToPolicyScreen()
        // The splash destination id goes to the base class navigate together with the generated
        // action.
        navigate(R.id.splashScreen, dest)
    }

    private fun navigateToSaleScreen() {
        val dest = SplashFragmentDirections.actionSplashScreenToSaleScreen()
        navigate(R.id.splashScreen, dest)
    }

    private fun navigateToStartScreen() {
        val dest = SplashFragmentDirections.actionSplashScreenToStartScreen()
        navigate(R.id.splashScreen, dest)
    }

    override fun onPause() {
        // The pause is reported before super.onPause(), while the fragment is still in the resumed
        // state.
        splashViewModel.event.onPause()
        super.onPause()
    }
}
