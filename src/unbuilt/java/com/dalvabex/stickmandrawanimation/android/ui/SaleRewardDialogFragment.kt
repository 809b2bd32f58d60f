/*
 * Shows a sale-reward dialog that passes button clicks and pause/resume to a view model and reacts
 * to what the view model sends back. Two flows are collected in the view's lifecycle scope, gated
 * on the fragment lifecycle: state refreshes the watch counter, and effects close the dialog,
 * start an interstitial or rewarded ad, or swap in a thanks dialog. Each ad call receives
 * view-model event handlers as callbacks, so ad progress returns to the view model, which can emit
 * further effects.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogSaleRewardBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.android.util.activeFragment
import com.dalvabex.stickmandrawanimation.viewmodel.salereward.SaleRewardEffect
import com.dalvabex.stickmandrawanimation.viewmodel.salereward.SaleRewardState
import com.dalvabex.stickmandrawanimation.viewmodel.salereward.SaleRewardViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleRewardDialogFragment : BaseDialogFragment<FragmentDialogSaleRewardBinding>() {
    private val saleRewardViewModel: SaleRewardViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()


    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogSaleRewardBinding {
        return FragmentDialogSaleRewardBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // State is loaded on every resume and saved on pause before `super.onPause()`, so the view
        // model persists each time the dialog leaves the foreground.
        saleRewardViewModel.event.onLoadState()
    }

    override fun onPause() {
        saleRewardViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the fade-in are set before collection starts, so the first state or effect
        // lands on a ready view.
        initViews()
        observeSaleRewardEffect()
        observeSaleRewardState()
    }

    private fun initViews() {
        val startAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        // With no binding, the method returns early, leaving no animation and no click listeners.
        with(binding ?: return) {
            background.startAnimation(startAnimation)

            // Clicks only raise view-model events; any closing or ad display comes back as an
            // effect.
            btnBuy.setOnClickListener { saleRewardViewModel.event.onClickOkButton() }
            btnNo.setOnClickListener { saleRewardViewModel.event.onClickNoButton() }
        }
    }

    private fun observeSaleRewardEffect() {
        saleRewardViewModel.effect.flowWithLifecycle(lifecycle).onEach(::renderSaleRewardEffect).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeSaleRewardState() {
        // The denominator is fixed in the text, so a `countWatchReward` of 1 renders as the watch
        // string followed by "(1/2)".
        saleRewardViewModel.state.flowWithLifecycle(lifecycle).onEach { state ->
            binding?.txtWatchCount?.text =  "${getString(R.string.watch)} (${state.countWatchReward}/2)"
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onShowInterstitial() {
        // The handlers are passed as method references, so the view model receives each
        // interstitial stage (trigger, start, show, fail, paid) as the ad manager reports it.
        adManagerAndroid.checkShowInterstitial(
                activity = requireActivity(),
                onSendAdIntTrig = saleRewardViewModel.event::onSendAdIntTrig,
                onSendAdIntStart = saleRewardViewModel.event::onSendAdIntStart,
                onSendAdIntShow = saleRewardViewModel.event::onSendAdIntShow,
                onSendAdIntFail = saleRewardViewModel.event::onSendAdIntFail,
                onSendAdIntPaid = saleRewardViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowReward() {
        adManagerAndroid.checkShowRewardedVideo(
                activity = requireActivity(),
                onSendAdRewStart = saleRewardViewModel.event::onSendAdRewStart,
                onSendAdRewShow = saleRewardViewModel.event::onSendAdRewShow,
                onSendAdRewFail = saleRewardViewModel.event::onSendAdRewFail,
                onSendAdRewPaid = saleRewardViewModel.event::onSendAdRewPaid
        )
    }

    private fun onShowThanksDialog() {
        // This dialog closes first, then the thanks dialog is shown through the parent fragment
        // manager.
        close()
        showSaleRewardThanksDialog()
    }

    private fun renderSaleRewardEffect(saleRewardEffect: SaleRewardEffect) {
        when (saleRewardEffect) {
            is SaleRewardEffect.OnPopBackStack -> close()
            is SaleRewardEffect.OnShowInterstitial -> onShowInterstitial()
            is SaleRewardEffect.OnShowThanksDialog -> onShowThanksDialog()
            is SaleRewardEffect.OnShowReward -> onShowReward()
        }
    }

    private fun showSaleRewardThanksDialog() {
        // The same tag is used for the check and for `show`, so a second thanks dialog is not
        // added while one with that tag is active.
        if (activeFragment("SaleReward") == null) {
            try {
                SaleRewardThanksDialogFragment().show(parentFragmentManager, "SaleReward")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
