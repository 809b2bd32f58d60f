/*
 * Shows a dialog with three choices: watch a rewarded video, buy premium, or exit. Ad and exit
 * clicks go to the view model as events, while the premium click goes straight to the billing
 * manager. The view model answers with effects, which this fragment collects and turns into either
 * showing the rewarded video or closing the dialog. Callbacks from the rewarded video are passed
 * back to the view model, and every resume asks it to load state for the project id taken from the
 * navigation arguments.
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
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogNeedOpenFramesBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.viewmodel.needopenframes.NeedOpenFramesEffect
import com.dalvabex.stickmandrawanimation.viewmodel.needopenframes.NeedOpenFramesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeedOpenFramesDialogFragment :
    BaseDialogFragment<FragmentDialogNeedOpenFramesBinding>() {

    private val needOpenFramesViewModel: NeedOpenFramesViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()
    private val billingManager: BillingManager by inject()

    //    Init

    private fun initViews() {
        binding?.btnAds?.setOnClickListener {
            onShowRewardAds()
        }
        binding?.btnPremium?.setOnClickListener {
            onBuyPremium()
        }
        binding?.btnExit?.setOnClickListener {
            onExitFromDialog()
        }
    }

    private fun animationTransition() {
        val input = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.background?.startAnimation(input)
    }

    //    ViewModel Observe

    private fun observeNeedOpenFramesEffect() {
        // Effects are collected only while the fragment's lifecycle is at least STARTED, and the
        // job runs in the view's lifecycle scope, so it ends when the view is destroyed.
        needOpenFramesViewModel.effect.flowWithLifecycle(lifecycle).onEach {
            renderNeedOpenFramesEffect(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNeedOpenFramesEffect(effect: NeedOpenFramesEffect) {
        when (effect) {
            is NeedOpenFramesEffect.OnShowRewardAd -> showRewardAds()
            is NeedOpenFramesEffect.OnCloseDialog -> close()
        }
    }

    //    Actions - what should happen

    //  launch premium purchase
    private fun onBuyPremium() {
        billingManager.launchBillingFlow(requireActivity())
    }

    //  request reward video
    private fun onShowRewardAds() {
        needOpenFramesViewModel.event.onShowRewardAd()
    }

    //  close dialog
    private fun onExitFromDialog() {
        needOpenFramesViewModel.event.onCloseDialog()
    }

    //  show ads
    private fun showRewardAds() {
        // The event object is read once here, so callbacks that arrive later all report to the
        // same instance.
        val scope = needOpenFramesViewModel.event
        // The four lambdas forward the start, show, failure and paid callbacks to the view model,
        // and the last two pass both of their values on unchanged.
        adManagerAndroid.checkShowRewardedVideo(requireActivity(), {
            scope.onSendAdRewStart(it)
        }, {
            scope.onSendAdRewShow(it)
        }, { p1, p2 ->
            scope.onSendAdRewFail(p1, p2)
        }, { p1, p2 ->
            scope.onSendAdRewPaid(p1, p2)
        })
    }

//    Base

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogNeedOpenFramesBinding =
        FragmentDialogNeedOpenFramesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        animationTransition()
        observeNeedOpenFramesEffect()
    }

    override fun onResume() {
        super.onResume()
        //get projectId from arguments
        val projectId = NeedOpenFramesDialogFragmentArgs.fromBundle(requireArguments()).projectId
        // This runs on every resume, not only the first, so state is loaded again whenever the
        // dialog comes back to the foreground.
        needOpenFramesViewModel.event.onLoadState(projectId.toInt())
    }

}
