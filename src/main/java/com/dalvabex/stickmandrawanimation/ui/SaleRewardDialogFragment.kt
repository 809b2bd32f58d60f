/*
 * Shows a dialog that offers a reward for watching ads and acts as a thin view over
 * SaleRewardViewModel. Button taps and the resume and pause hooks go to the view model's event
 * interface. Effects the view model emits show a rewarded video or an interstitial, close the
 * dialog, or swap it for a thanks dialog. State updates fill the watch-count label. Both flows are
 * collected only while the fragment is at least STARTED, and they stop with the view lifecycle
 * scope.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogSaleRewardBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward.SaleRewardEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward.SaleRewardState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward.SaleRewardViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.util.activeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaleRewardDialogFragment : BaseDialogFragment<FragmentDialogSaleRewardBinding>() {

    private val saleRewardViewModel: SaleRewardViewModel by viewModel()

    private val adEngine: AdEngine by inject()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogSaleRewardBinding = FragmentDialogSaleRewardBinding.inflate(inflater, container, false)

    /**
     * Each view creation starts fresh collections of effects and state, and the old ones end with
     * the previous view, so collectors are never duplicated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeSaleRewardEffect()
        observeSaleRewardState()
    }

    /**
     * Paired with onSaveState in onPause, so the view model reloads whatever it saved each time
     * the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        saleRewardViewModel.event.onLoadState()
    }

    private fun initViews() {
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.apply {
            background.startAnimation(fadeIn)
            btnBuy.setOnClickListener { saleRewardViewModel.event.onClickOkButton() }
            btnNo.setOnClickListener { saleRewardViewModel.event.onClickNoButton() }
        }
    }


    private fun observeSaleRewardEffect() {
        saleRewardViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderSaleRewardEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each effect maps to exactly one UI action; this fragment makes no decisions of its own.
     */
    private fun renderSaleRewardEffect(saleRewardEffect: SaleRewardEffect) = when (saleRewardEffect) {
        is SaleRewardEffect.OnPopBackStack -> close()
        is SaleRewardEffect.OnShowReward -> showReward()
        is SaleRewardEffect.OnShowThanksDialog -> showThanksDialog()
        is SaleRewardEffect.OnShowInterstitial -> showInterstitial()
    }

    /**
     * The ad engine calls the four event callbacks as the rewarded video starts, shows, fails or
     * pays out, and the view model reacts to them.
     */
    private fun showReward() {
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            saleRewardViewModel.event::onSendAdRewStart,
            saleRewardViewModel.event::onSendAdRewShow,
            saleRewardViewModel.event::onSendAdRewFail,
            saleRewardViewModel.event::onSendAdRewPaid,
        )
    }

    /**
     * Closes this dialog first, then shows the thanks dialog through the parent fragment manager.
     */
    private fun showThanksDialog() {
        close()
        showSaleRewardThanksDialog()
    }

    private fun showInterstitial() =
        adEngine.checkShowInterstitial(
            requireActivity(),
            saleRewardViewModel.event::onSendAdIntTrig,
            saleRewardViewModel.event::onSendAdIntStart,
            saleRewardViewModel.event::onSendAdIntShow,
            saleRewardViewModel.event::onSendAdIntFail,
            saleRewardViewModel.event::onSendAdIntPaid,
            saleRewardViewModel.event::onSendAllAdIntFailed
        )

    private fun showSaleRewardThanksDialog() {
        // If activeFragment already finds something under the "SaleReward" tag, no second thanks
        // dialog is opened when the effect repeats.
        if (activeFragment("SaleReward") == null) {
            try {
                SaleRewardThanksDialogFragment().show(parentFragmentManager, "SaleReward")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun observeSaleRewardState() {
        saleRewardViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderSaleRewardState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderSaleRewardState(saleRewardState: SaleRewardState) {
        // Plain concatenation with no separator: a watch text of "Watch" and a countText of "1/3"
        // produce "Watch1/3".
        val watchCount = "${getString(R.string.watch)}${saleRewardState.countText}"
        binding?.txtWatchCount?.text = watchCount
    }

    override fun onPause() {
        // Saves before super.onPause, while the fragment is still in its resumed state.
        saleRewardViewModel.event.onSaveState()
        super.onPause()
    }
}
