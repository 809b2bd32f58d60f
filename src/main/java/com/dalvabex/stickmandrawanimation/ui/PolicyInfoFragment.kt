package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.databinding.FragmentPolicyInfoBinding
import com.dalvabex.stickmandrawanimation.shared.gdpr.GdprConsent
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo.PolicyInfoEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo.PolicyInfoState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo.PolicyInfoViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PolicyInfoFragment : BaseBackStackFragment<FragmentPolicyInfoBinding>() {

    private val policyInfoViewModel: PolicyInfoViewModel by viewModel()
    private val adEngine: AdEngine by inject()
    private val gdprConsent: GdprConsent by inject()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPolicyInfoBinding = FragmentPolicyInfoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for the state to load before the state and effect observers are attached.
        policyInfoViewModel.event.onLoadState()

        initViews()
        observePolicyInfoEffect()
        observePolicyInfoState()
    }

    private fun initViews() {
        binding?.run {
            btnBack.setOnClickListener {
                onBackPressed()
            }
            checkBoxPersonalAds.setOnCheckedChangeListener { _, isChecked ->
                policyInfoViewModel.event.onPersonalAdsCheck(isChecked)
            }
            checkBoxCancelPolicy.setOnCheckedChangeListener { _, isChecked ->
                policyInfoViewModel.event.onPolicyCheck(isChecked)
            }

            // Read once when the view is created; visibility is not updated again if consent
            // requirements change while this screen is shown.
            val isPrivacyOptionsRequired = gdprConsent.isPrivacyOptionsRequired

            // Exactly one of the two is visible: the personal-ads checkbox when no privacy options
            // are required, otherwise the consent button.
            checkBoxPersonalAds.isVisible = !isPrivacyOptionsRequired
            gdprButton.isVisible = isPrivacyOptionsRequired

            gdprButton.setOnClickListener { gdprConsent.onOpenConsent(requireActivity()) }
        }
    }

    private fun observePolicyInfoEffect() {
        // Effects are collected only while the lifecycle is at least STARTED.
        policyInfoViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderPolicyInfoEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderPolicyInfoEffect(policyInfoEffect: PolicyInfoEffect) {
        when (policyInfoEffect) {
            is PolicyInfoEffect.OnPopBackStack -> onPopBackStack()
            is PolicyInfoEffect.ShowPolicyScreen -> showPolicyInfoScreen()
            is PolicyInfoEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is PolicyInfoEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
        }
    }

    /**
     * Back goes through the view model; the screen is only popped when it answers with
     * OnPopBackStack.
     */
    override fun onBackPressed() {
        policyInfoViewModel.event.onBackPressed()
    }

    private fun showPolicyInfoScreen() {
        val directions =
            PolicyInfoFragmentDirections.actionPolicyInfoScreenToPolicyScreen()
        navigate(R.id.policyInfoScreen, directions)
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.policyInfoScreen, R.id.action_global_sale_reward)
    }

    private fun onShowNewFramesThanksDialog() {
        navigate(R.id.policyInfoScreen, R.id.action_new_frames_thanks)
    }

    private fun observePolicyInfoState() {
        policyInfoViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderPolicyInfoState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderPolicyInfoState(policyInfoState: PolicyInfoState) {
        binding?.run {
            textPrivacyPolicy.setText(policyInfoState.policyText)
            // Setting isChecked here fires the listeners from initViews whenever the value
            // changes, so each rendered state sends its check values back to the view model as
            // events.
            checkBoxCancelPolicy.isChecked = policyInfoState.isPolicyChecked
            checkBoxPersonalAds.isChecked = policyInfoState.isPersonalAdsChecked
            // If the ad engine throws, the error is only logged; the checkboxes keep the new state
            // and rendering goes on.
            try {
                adEngine.setPersonalizationAds(policyInfoState.isPersonalAdsChecked)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    /**
     * Saves the state each time the screen leaves the foreground, before the base pause runs.
     */
    override fun onPause() {
        policyInfoViewModel.event.onSaveState()
        super.onPause()
    }
}
