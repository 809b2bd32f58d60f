/*
 * Shows a sale screen whose state comes from a view model and a billing manager. Creating the view
 * restores the view model's state, binds the buttons and starts two lifecycle-aware collectors;
 * pausing saves that state. Billing state updates fill in the price, hide the progress bar and
 * pass the ads-free flag to the view model. Sale effects from the view model either navigate to
 * the start screen, run the interstitial ad check, or open the sale reward dialog.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.billing.BillingManager
import com.dalvabex.stickmandrawanimation.databinding.FragmentSaleBinding
import com.dalvabex.stickmandrawanimation.ui.base.BaseFragment
import com.dalvabex.stickmandrawanimation.util.gone
import com.dalvabex.stickmandrawanimation.viewmodel.sale.SaleEffect
import com.dalvabex.stickmandrawanimation.viewmodel.sale.SaleViewModel
import com.dalvabex.stickmandrawanimation.billing.BillingState

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleFragment : BaseFragment<FragmentSaleBinding>() {

    private val saleViewModel by viewModel<SaleViewModel>()

    private val billingManager: BillingManager by inject()

    private val adManagerAndroid: AdManagerAndroid by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSaleBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners and collectors are set up and is paired with onSaveState in
        // onPause.
        saleViewModel.event.onLoadState()

        binding?.initViews()
        observeBillingState()
        observeSaleEffect()
    }

    override fun onPause() {
        // Saving here runs each time the fragment leaves the foreground, not only when it is
        // destroyed.
        saleViewModel.event.onSaveState()
        super.onPause()
    }

    private fun FragmentSaleBinding.initViews() {
        // Locale.ROOT makes the lowercasing the same on every device locale, so language-specific
        // case rules such as Turkish dotted i do not apply.
        freeText.text = getString(R.string.tutor_free).lowercase(Locale.ROOT)

        val saleEvent = saleViewModel.event
        btnNo.setOnClickListener { saleEvent.onCloseSaleScreen() }

        btnBuy.setOnClickListener {
            billingManager.launchBillingFlow(requireActivity())
        }

        // An empty listener still makes the view clickable, so taps on it are consumed and do not
        // reach views underneath.
        window.setOnClickListener { /* do nothing */ }
    }

    private fun navigateToScreen() =
        navigate(R.id.saleScreen, SaleFragmentDirections.actionSaleScreenToStartScreen())

    private fun observeBillingState() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // when it returns there; launchIn ties the job to lifecycleScope.
        billingManager.stateFlow
            .flowWithLifecycle(lifecycle)
            .onEach(::renderBillingState)
            .launchIn(lifecycleScope)
    }

    private fun observeSaleEffect() {
        saleViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderSaleEffect)
            .launchIn(lifecycleScope)
    }

    private fun onShowInterstitial() {
        // The five event methods are passed as function references, so the ad manager can report
        // its trigger, start, show, fail and paid stages back to the view model.
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            saleViewModel.event::onSendAdIntTrig,
            saleViewModel.event::onSendAdIntStart,
            saleViewModel.event::onSendAdIntShow,
            saleViewModel.event::onSendAdIntFail,
            saleViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.saleScreen, R.id.action_global_sale_reward)
    }

    private fun renderBillingState(billingState: BillingState) {
        // Every emitted state hides the progress bar, so it stays visible only until the first
        // billing state arrives.
        binding?.progressBar.gone()
        binding?.salePrice?.text = billingState.price
        saleViewModel.event.adsFree = billingState.isAdsFree
    }

    private fun renderSaleEffect(saleEffect: SaleEffect) = when (saleEffect) {
        is SaleEffect.ShowStartScreen -> navigateToScreen()
        is SaleEffect.OnShowInterstitial -> onShowInterstitial()
        is SaleEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
    }
}
