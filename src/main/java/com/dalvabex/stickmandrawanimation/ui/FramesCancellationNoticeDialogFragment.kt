/*
 * Shows a confirmation dialog whose icon, description and main-button label switch between a
 * cancel variant and a new-animation variant, driven by a Koin-provided view model. When the view
 * is created it sends onLoadState, wires both buttons to view-model events, and collects the view
 * model's effect and state flows in lifecycleScope through flowWithLifecycle, so collection pauses
 * while the lifecycle is below STARTED. Effects either close the dialog or replace it with the
 * animations dialog. onDestroyView sends onSaveState, which pairs with the load call made in
 * onViewCreated.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogFramesCancellationNoticeBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice.FramesCancellationNoticeEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice.FramesCancellationNoticeState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice.FramesCancellationNoticeViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class FramesCancellationNoticeDialogFragment : BaseDialogFragment<FragmentDialogFramesCancellationNoticeBinding>() {

    private val viewModel: FramesCancellationNoticeViewModel by viewModel()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDialogFramesCancellationNoticeBinding.inflate(
        inflater, container, false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The load event is sent before the collectors are attached, and both flows are collected
        // only after initViews has wired the buttons.
        viewModel.event.onLoadState()
        initViews()
        observeFramesCancellationNoticeEffect()
        observeFramesCancellationNoticeState()
    }

    private fun initViews() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.background?.startAnimation(animation)
        // The same main-button event is sent in both variants; only its label differs, and that
        // label is set in renderFramesCancellationNoticeState.
        binding?.btnReset?.setOnClickListener { viewModel.event.onClickMainBtn() }
        binding?.btnCancel?.setOnClickListener { viewModel.event.onClickCancelBtn() }
    }

    private fun observeFramesCancellationNoticeEffect() {
        viewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderFramesCancellationNoticeEffect)
            .launchIn(lifecycleScope)
    }

    private fun renderFramesCancellationNoticeEffect(effect: FramesCancellationNoticeEffect) = when (effect) {
        is FramesCancellationNoticeEffect.OnCloseDialog -> close()
        is FramesCancellationNoticeEffect.OnShowAnimations -> onShowAnimations()
    }

    private fun onShowAnimations() {
        // Popping this dialog first means the animations dialog replaces it on the back stack
        // instead of opening on top of it.
        findNavController().popBackStack()
        findNavController().navigate(R.id.animationsDialogFragment)
    }

    private fun observeFramesCancellationNoticeState() {
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderFramesCancellationNoticeState)
            .launchIn(lifecycleScope)
    }

    private fun renderFramesCancellationNoticeState(state: FramesCancellationNoticeState) {
        // For example, isCancelState true gives ic_frames_cancellation_notice,
        // reset_generation_popup and reset_generation_yes_btn, while false gives
        // ic_frames_regenerate_notice, new_animation_popup and new_animation_popup_btn_yes.
        val (imageRes, descriptionRes) = if (state.isCancelState) {
            R.drawable.ic_frames_cancellation_notice to R.string.reset_generation_popup
        } else {
            R.drawable.ic_frames_regenerate_notice to R.string.new_animation_popup
        }

        binding?.imageView?.setImageResource(imageRes)
        binding?.textDescription?.text = getString(descriptionRes)
        binding?.textMainBtb?.text = getString(
            if (state.isCancelState) R.string.reset_generation_yes_btn else R.string.new_animation_popup_btn_yes
        )
    }

    override fun onDestroyView() {
        // The save event is sent before the base class handles the view's destruction.
        viewModel.event.onSaveState()
        super.onDestroyView()
    }

}
