/*
 * Shows the privacy policy screen. When the view is created, it asks PolicyViewModel to load its
 * state and hide the banner, wires the buttons, and starts collecting the view model's state and
 * effect flows. State updates write the policy text into the layout. Effects drive navigation to
 * the sale, start or sale-reward screens, or trigger an interstitial through AdEngine. Button taps
 * go back to the view model as events, and accepting also turns on personalized ads. Both flows
 * run in the view lifecycle scope and are collected only while that lifecycle is at least STARTED.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.ad.util.gone
import com.dalvabex.stickmandrawanimation.core.ad.util.visible
import com.dalvabex.stickmandrawanimation.databinding.FragmentPolicyBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policy.PolicyEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policy.PolicyViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PolicyFragment : BaseFragment<FragmentPolicyBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPolicyBinding {
        return FragmentPolicyBinding.inflate(inflater, container, false)
    }

    private val policyViewModel: PolicyViewModel by viewModel()

    private val adEngine: AdEngine by inject()

    override fun onPause() {
        // Sent on each pause; onViewCreated sends the matching onLoadState each time the view is
        // rebuilt.
        policyViewModel.event.onSaveState()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        policyViewModel.event.onLoadState()
        policyViewModel.event.onHideBanner()

        initViews()
        observePolicyEffect()
        observePolicyState()
    }

    private fun initViews() {
        binding?.apply {
            buttonAccept.setOnClickListener { onAcceptPolicy() }
            // The OR keeps the existing paint flags and only adds underlining.
            buttonPrivacy.paintFlags = buttonPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Here this is the apply receiver, so the handler gets the binding that was current
            // when the listener was set.
            buttonPrivacy.setOnClickListener { onButtonPrivacyClick(binding = this) }
        }
    }

    private fun navigateToSaleScreen() {
        navigate(R.id.policyScreen, PolicyFragmentDirections.actionPolicyScreenToSaleScreen())
    }

    private fun observePolicyEffect() {
        policyViewModel.effect
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderPolicyViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderPolicyViewEffect(effect: PolicyEffect) {
        when (effect) {
            is PolicyEffect.ShowSaleScreen -> navigateToSaleScreen()
            is PolicyEffect.ShowStartScreen -> navigate(
                R.id.policyScreen,
                PolicyFragmentDirections.actionPolicyScreenToStartScreen()
            )

            is PolicyEffect.OnShowInterstitial -> onShowInterstitial()
            is PolicyEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun observePolicyState() {
        policyViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The safe calls drop the update when the binding is null.
                binding?.textPrivacyPolicy?.setText(it.policyText)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onAcceptPolicy() {
        policyViewModel.event.onAcceptPolicy()
        // Sends the view model event first, then enables personalized ads in AdEngine.
        adEngine.setPersonalizationAds(true)
    }

    private fun onButtonPrivacyClick(binding: FragmentPolicyBinding) {
        policyViewModel.event.onClickPrivacyButton()

        // Must run before the visibility changes so the transition records the starting layout and
        // animates the swap from layoutSmall to viewPrivacy.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        binding.viewPrivacy.visible()
        binding.layoutSmall.gone()
    }

    private fun onShowInterstitial() {
        // Each ad stage (trigger, start, show, fail, paid) is reported to the view model through
        // these event references; the trailing lambda does nothing.
        adEngine.checkShowInterstitial(
            requireActivity(),
            policyViewModel.event::onSendAdIntTrig,
            policyViewModel.event::onSendAdIntStart,
            policyViewModel.event::onSendAdIntShow,
            policyViewModel.event::onSendAdIntFail,
            policyViewModel.event::onSendAdIntPaid,
        ) {}
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.policyScreen, R.id.action_global_sale_reward)
    }
}
