/*
 * Shows a dialog that offers a rewarded ad, a purchase flow or exit, with every choice routed
 * through the view model. Button clicks send events to the view model, which answers with effects
 * collected here: one shows the ad, the other saves state and closes. The view model is set as
 * billing handler before effects are observed, and its state is reloaded on every resume.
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
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogNeedOpenFramesBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes.NeedOpenFramesEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes.NeedOpenFramesViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeedOpenFramesDialogFragment : BaseDialogFragment<FragmentDialogNeedOpenFramesBinding>() {

    private val adEngine by inject<AdEngine>()
    private val billingManager by inject<BillingManager>()
    /**
     * Scoped to this fragment, so it is created lazily on first access and kept across
     * configuration changes.
     */
    private val needOpenFramesViewModel by viewModel<NeedOpenFramesViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogNeedOpenFramesBinding =
        FragmentDialogNeedOpenFramesBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Purchase results are reported to the view model
        val billingManager = billingManager
        // The local copy lets the `is` check smart-cast, which the delegated property cannot.
        if (billingManager is BillingManagerImpl) {
            // With any other BillingManager implementation no handler is set here.
            billingManager.billingHandler = needOpenFramesViewModel
        }

        initViews()
        animationTransition()
        // Needs viewLifecycleOwner, so it must run here rather than in onCreate.
        observeNeedOpenFramesEffect()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the ad or billing screen.
        needOpenFramesViewModel.onLoadState()
    }

    private fun animationTransition() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in).also {
            // If binding is null the fade is silently skipped.
            binding?.background?.startAnimation(it)
        }
    }

    private fun initViews() {
        // The ad is not shown directly: the view model must emit OnShowRewardAd first.
        binding?.btnAds?.setOnClickListener { needOpenFramesViewModel.event.onShowRewardAd() }

        binding?.btnPremium?.setOnClickListener {
            needOpenFramesViewModel.event.onClickPurchase()
            billingManager.launchBillingFlow(requireActivity())
            // Closes right away without calling onSaveState, unlike the exit path.
            close()
        }

        binding?.btnExit?.setOnClickListener { needOpenFramesViewModel.event.onCloseDialog() }
    }


    private fun showRewardAds() {
        // Each method reference reports one ad callback back to the view model.
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            needOpenFramesViewModel.event::onSendAdRewStart,
            needOpenFramesViewModel.event::onSendAdRewShow,
            needOpenFramesViewModel.event::onSendAdRewFail,
            needOpenFramesViewModel.event::onSendAdRewPaid
        )
    }

    private fun observeNeedOpenFramesEffect() {
        needOpenFramesViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderNeedOpenFramesEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNeedOpenFramesEffect(needOpenFramesEffect: NeedOpenFramesEffect) {
        when (needOpenFramesEffect) {
            is NeedOpenFramesEffect.OnShowRewardAd -> showRewardAds()
            is NeedOpenFramesEffect.OnCloseDialog -> {
                // State is saved before close() so it survives the dialog being dismissed.
                needOpenFramesViewModel.onSaveState()
                close()
            }
        }
    }
}
