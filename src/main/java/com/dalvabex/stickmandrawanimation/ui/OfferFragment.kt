/*
 * Shows the offer screen's price and buttons and forwards taps to OfferViewModel's event
 * interface. onViewCreated restores the view model's state, wires the buttons, then starts two
 * collectors: billing states from the injected BillingManager render the price, and view-model
 * effects drive navigation. Both collectors run in lifecycleScope and pause while the fragment is
 * below STARTED. The buy button makes the view model the billing handler before launching the
 * purchase flow, and onPause saves the view model's state.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.util.gone
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.databinding.FragmentOfferBinding
import com.dalvabex.stickmandrawanimation.shared.billing.BillingState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.offer.OfferEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.offer.OfferViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseFragment
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sale offer shown on the way to the start screen: buy the no-ads product or close it.
 */
class OfferFragment : BaseFragment<FragmentOfferBinding>() {

    private val offerViewModel by viewModel<OfferViewModel>()

    private val billingManager: BillingManager by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOfferBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pairs with onSaveState in onPause.
        offerViewModel.event.onLoadState()

        binding?.initViews()
        observeBillingState()
        observeOfferEffect()
    }

    override fun onPause() {
        // Called on every pause, so leaving the screen by any route saves the view model's state.
        offerViewModel.event.onSaveState()
        super.onPause()
    }

    private fun FragmentOfferBinding.initViews() {
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        freeText.text = getString(R.string.tutor_free).lowercase(Locale.ROOT)

        val offerEvent = offerViewModel.event
        btnNo.setOnClickListener { offerEvent.onCloseSaleScreen() }

        btnBuy.setOnClickListener {
            offerEvent.onClickPurchase()
            // A completed purchase is reported to the view model through its BillingHandler.
            (billingManager as? BillingManagerImpl)?.billingHandler = offerViewModel
            // Runs after the handler is set, so a purchase completed in this flow reaches this
            // view model.
            billingManager.launchBillingFlow(requireActivity())
        }

        // Taps on the card are consumed here and do not fall through to the screen beneath.
        window.setOnClickListener { /* do nothing */ }
    }

    private fun navigateToStartScreen() =
        navigate(R.id.saleScreen, OfferFragmentDirections.actionSaleScreenToStartScreen())

    private fun observeBillingState() {
        // flowWithLifecycle collects only while the fragment is at least STARTED, stopping on stop
        // and resuming on start.
        billingManager.stateFlow
            .flowWithLifecycle(lifecycle)
            .onEach(::renderBillingState)
            .launchIn(lifecycleScope)
    }

    private fun observeOfferEffect() {
        offerViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderOfferEffect)
            .launchIn(lifecycleScope)
    }

    private fun renderBillingState(billingState: BillingState) {
        // Every billing state hides the spinner and shows its price, so the first emission ends
        // the loading view.
        binding?.progressBar.gone()
        binding?.salePrice?.text = billingState.price
    }

    /**
     * The only effect handled leads to the start screen.
     */
    private fun renderOfferEffect(offerEffect: OfferEffect) = when (offerEffect) {
        is OfferEffect.ShowStartScreen -> navigateToStartScreen()
    }
}
