/*
 * Shows the privacy policy screen and ties its two checkboxes to a view model that loads its state
 * when the view is created and saves it on each pause. User input from the checkboxes, the back
 * button and system back is forwarded as view model events. The view model answers with state,
 * which is drawn into the text and checkboxes and passed to the ad manager. It also sends one-off
 * effects that pop the back stack, open the policy or sale reward screen, or run the interstitial
 * check.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentPolicyInfoBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.viewmodel.policyInfo.PolicyInfoEffect
import com.dalvabex.stickmandrawanimation.viewmodel.policyInfo.PolicyInfoState
import com.dalvabex.stickmandrawanimation.viewmodel.policyInfo.PolicyInfoViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.error.NoBeanDefFoundException

class PolicyInfoFragment : BaseBackStackFragment<FragmentPolicyInfoBinding>() {

    private val policyInfoViewModel: PolicyInfoViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPolicyInfoBinding.inflate(inflater, container, false)

    override fun onPause() {
        // Saves the view model's state each time the fragment pauses. The matching onLoadState
        // call in onViewCreated restores it when the view is rebuilt.
        policyInfoViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        policyInfoViewModel.event.onLoadState()

        initViews()

        observePolicyInfoEffect()
        observePolicyInfoState()
    }

    override fun onBackPressed() {
        policyInfoViewModel.event.onBackPressed()
    }

    private fun initViews() = binding?.apply {
        btnBack.setOnClickListener { onBackPressed() }

        // These listeners also fire when renderPolicyInfoState sets isChecked and the value
        // changes, so a rendered state is echoed back to the view model as an event.
        checkBoxPersonalAds.setOnCheckedChangeListener { _, isChecked ->
            policyInfoViewModel.event.onPersonalAdsCheck(isChecked)
        }

        checkBoxCancelPolicy.setOnCheckedChangeListener { _, isChecked ->
            policyInfoViewModel.event.onPolicyCheck(isChecked)
        }
    }

    /**
     * flowWithLifecycle pauses collection while the fragment is below STARTED. launchIn on the
     * view lifecycle scope cancels collection when the view is destroyed.
     */
    private fun observePolicyInfoEffect() = policyInfoViewModel.effect
        .flowWithLifecycle(lifecycle)
        .onEach(::renderPolicyInfoEffect)
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observePolicyInfoState() = policyInfoViewModel.state
        .flowWithLifecycle(lifecycle)
        .onEach(::renderPolicyInfoState)
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun onPopBackStack() = findNavController().popBackStack()

    private fun onShowInterstitial() {
        // The view model's event functions are passed as references, so the ad manager reports
        // each interstitial stage back to it: trigger, start, show, fail and paid.
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            policyInfoViewModel.event::onSendAdIntTrig,
            policyInfoViewModel.event::onSendAdIntStart,
            policyInfoViewModel.event::onSendAdIntShow,
            policyInfoViewModel.event::onSendAdIntFail,
            policyInfoViewModel.event::onSendAdIntPaid,
        )
    }

    private fun onShowSaleRewardDialog() = navigate(
        fromDestinationId = R.id.policyInfoScreen,
        action = R.id.action_global_sale_reward
    )

    private fun renderPolicyInfoEffect(effect: PolicyInfoEffect) {
        when (effect) {
            is PolicyInfoEffect.OnShowInterstitial -> onShowInterstitial()
            is PolicyInfoEffect.OnPopBackStack -> onPopBackStack()
            is PolicyInfoEffect.ShowPolicyScreen -> showPolicyInfoScreen()
            is PolicyInfoEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    /**
     * If the binding is null, nothing is rendered and the ad manager is not updated.
     */
    private fun renderPolicyInfoState(state: PolicyInfoState) = binding?.apply {
        textPrivacyPolicy.text = state.policyText

        checkBoxCancelPolicy.isChecked = state.isPolicyChecked
        checkBoxPersonalAds.isChecked = state.isPersonalAdsChecked

        // Resolving the ad manager through Koin can fail
        try {
            // Runs on every state emission, not only when the checkbox changes. Because inject()
            // is lazy, the Koin lookup happens on first access here, so a missing definition is
            // only logged and the views above stay rendered.
            adManagerAndroid.setPersonalizationAds(state.isPersonalAdsChecked)
        } catch (exception: NoBeanDefFoundException) {
            exception.printStackTrace()
        }
    }

    private fun showPolicyInfoScreen() = navigate(
        fromDestinationId = R.id.policyInfoScreen,
        action = PolicyInfoFragmentDirections.actionPolicyInfoScreenToPolicyScreen()
    )
}
