/*
 * Shows a thank-you dialog with a fading-in background. Tapping the background or OK both go
 * through onClosePopup, which reports onClickGetReward to NewFramesThanksViewModel and then closes
 * the dialog.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogNewFramesThanksBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newframesthanks.NewFramesThanksViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewFramesThanksDialogFragment : BaseDialogFragment<FragmentDialogNewFramesThanksBinding>() {

    private val newFramesThanksViewModel: NewFramesThanksViewModel by viewModel()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogNewFramesThanksBinding {
        return FragmentDialogNewFramesThanksBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.background?.startAnimation(animation)
        // Both tap targets share onClosePopup, so the reward event fires whichever of the two the
        // user taps.
        binding?.background?.setOnClickListener { onClosePopup() }
        binding?.btnOk?.setOnClickListener { onClosePopup() }
    }

    private fun onClosePopup() {
        // The reward event is sent first and close() runs after it, so each of these taps reports
        // to the view model before the dialog dismisses.
        newFramesThanksViewModel.event.onClickGetReward()
        close()
    }

}
