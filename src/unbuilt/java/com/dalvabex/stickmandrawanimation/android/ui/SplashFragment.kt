/*
 * Splash screen that asks its view model to load state once the view exists, then reacts to each
 * effect the view model emits. Effects lead to the policy, sale or start screen, or to an
 * interstitial check whose ad callbacks are passed back to the view model as events. Resume and
 * pause are also reported to the view model.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentSplashBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseFragment
import com.dalvabex.stickmandrawanimation.viewmodel.splash.SplashEffect
import com.dalvabex.stickmandrawanimation.viewmodel.splash.SplashViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    private val splashViewModel by viewModel<SplashViewModel>()

    private val adManagerAndroid by inject<AdManagerAndroid>()

    private fun navigateToPolicyScreen() =
        navigate (
            R.id.splashScreen,
            SplashFragmentDirections.actionSplashScreenToPolicyScreen()
        )

    private fun navigateToSaleScreen() =
        navigate(
            R.id.splashScreen,
            SplashFragmentDirections.actionSplashScreenToSaleScreen()
        )

    private fun observeEffect() {
        // With the default STARTED state, flowWithLifecycle stops collecting when the fragment
        // falls below STARTED and resumes collecting when it returns, so navigation is not
        // attempted while the fragment is stopped.
        splashViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { splashEffect -> renderSplashViewEffect(splashEffect) }
            .launchIn(lifecycleScope)
    }

    private fun onShowInterstitial() {
        // Each method reference hands one view model event handler to the ad manager as a callback
        // for a stage of the interstitial.
        adManagerAndroid.checkShowSplashInterstitial(
            requireActivity(),
            splashViewModel.event::onSendAdIntTrig,
            splashViewModel.event::onSendAdIntStart,
            splashViewModel.event::onSendAdIntShow,
            splashViewModel.event::onSendAdIntFail,
            splashViewModel.event::onSendAdIntPaid,
        )
    }

    /**
     * The when is the function's value, so it must cover every SplashEffect case, and a new effect
     * needs a branch here.
     */
    private fun renderSplashViewEffect(splashEffect: SplashEffect) = when (splashEffect) {
        is SplashEffect.ShowPolicyScreen -> navigateToPolicyScreen()
        is SplashEffect.ShowSaleScreen -> navigateToSaleScreen()
        is SplashEffect.OnShowInterstitial -> onShowInterstitial()
        is SplashEffect.ShowStartScreen -> navigate(
            R.id.splashScreen,
            SplashFragmentDirections.actionSplashScreenToStartScreen()
        )
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding = FragmentSplashBinding.inflate(inflater, container, false)

    override fun onPause() {
        // The view model hears about the pause before the superclass handles it, and about the
        // resume only after super.onResume.
        splashViewModel.event.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splashViewModel.event.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is requested before observeEffect starts collecting effects.
        splashViewModel.event.onLoadState()
        splashViewModel.event.onHideBanner()

        observeEffect()
    }
}
