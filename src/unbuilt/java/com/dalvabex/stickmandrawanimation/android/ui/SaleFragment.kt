/*
 * Runs a sale screen that offers an ads-free purchase and forwards user choices to the sale view
 * model and billing manager. After the view is created it loads saved view model state, wires the
 * buttons, then collects two flows: billing state, which fills in the price and hands the ads-free
 * flag to the view model, and view model effects, which navigate away or start an interstitial ad.
 * Both collections use flowWithLifecycle, so they pause while the fragment is below STARTED and
 * resume afterwards. State is saved on every pause.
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
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentSaleBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseFragment
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.billing.BillingState
import com.dalvabex.stickmandrawanimation.viewmodel.sale.SaleEffect
import com.dalvabex.stickmandrawanimation.viewmodel.sale.SaleViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleFragment : BaseFragment<FragmentSaleBinding>() {

    private val saleViewModel: SaleViewModel by viewModel()

    private val billingManager: BillingManager by inject()
    private val adManagerAndroid: AdManagerAndroid by inject()

    /**
     * Runs only while a binding exists; with a null binding no listeners are set.
     */
    private fun initViews() = binding?.apply {
        btnNo.setOnClickListener { saleViewModel.event.onCloseSaleScreen() }
        // Starts the purchase flow against the host activity; the resulting price and ads-free
        // flag come back through stateFlow, not through this listener.
        btnBuy.setOnClickListener { billingManager.launchBillingFlow(requireActivity()) }
        // Consumes taps on the dialog window so they don't reach the views behind it
        window.setOnClickListener { }
    }

    private fun navigateToScreen() {
        val directions = SaleFragmentDirections.actionSaleScreenToStartScreen()
        navigate(R.id.saleScreen, directions)
    }

    private fun observeBillingState() = billingManager.stateFlow
        .flowWithLifecycle(lifecycle)
        .onEach { renderBillingState(it) }
        .launchIn(lifecycleScope)

    private fun observeSaleEffect() = saleViewModel.effect
        .flowWithLifecycle(lifecycle)
        .onEach { renderSaleEffect(it) }
        .launchIn(lifecycleScope)

    /**
     * Passes five view model event handlers as function references, so the ad manager reports each
     * ad stage through the view model.
     */
    private fun onShowInterstitial() {
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            saleViewModel.event::onSendAdIntTrig,
            saleViewModel.event::onSendAdIntStart,
            saleViewModel.event::onSendAdIntShow,
            saleViewModel.event::onSendAdIntFail,
            saleViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowSaleRewardDialog() = navigate(R.id.saleScreen, R.id.action_global_sale_reward)

    /**
     * Every emission hides the progress bar, so the spinner stays visible only until the first
     * billing state arrives.
     */
    private fun renderBillingState(billingState: BillingState) {
        binding?.progressBar.gone()
        binding?.salePrice?.setText(billingState.price)
        saleViewModel.event.setAdsFree(billingState.isAdsFree)
    }

    private fun renderSaleEffect(saleEffect: SaleEffect) {
        when (saleEffect) {
            is SaleEffect.ShowStartScreen -> navigateToScreen()
            is SaleEffect.OnShowInterstitial -> onShowInterstitial()
            is SaleEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSaleBinding.inflate(inflater, container, false)

    /**
     * Saves view model state before the superclass handles the pause.
     */
    override fun onPause() {
        saleViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads saved state before any listener or collector is set up.
        saleViewModel.event.onLoadState()
        initViews()
        observeBillingState()
        observeSaleEffect()
    }
}
