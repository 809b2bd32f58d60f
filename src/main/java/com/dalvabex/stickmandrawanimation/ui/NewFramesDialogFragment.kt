/*
 * Shows a dialog whose timer text follows the time string in NewFramesViewModel's state, and which
 * closes on a background tap, on OK, or when the view model emits OnStopTimer. State and effect
 * flows are collected in the view's lifecycle scope and gated by flowWithLifecycle, so collection
 * pauses while the fragment is below STARTED. onResume asks the view model to load its state and
 * onPause asks it to save, bracketing each foreground period.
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
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogNewFramesBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes.NewFramesEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes.NewFramesViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewFramesDialogFragment : BaseDialogFragment<FragmentDialogNewFramesBinding>() {

    private val newFramesViewModel: NewFramesViewModel by viewModel()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogNewFramesBinding {
        return FragmentDialogNewFramesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Each state emission writes its time string into the timer text; the binding is
        // null-safe, so an emission arriving after the view is gone is dropped.
        observeNewFramesState()
        observeNewFramesEffect()
    }

    override fun onResume() {
        // Called before super.onResume, so the state is reloaded every time the dialog returns to
        // the foreground, pairing with the save in onPause.
        newFramesViewModel.event.onLoadState()
        super.onResume()
    }

    private fun initViews() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        // The background fades in, and tapping it dismisses the dialog just as OK does.
        binding?.background?.startAnimation(animation)
        binding?.background?.setOnClickListener { close() }
        binding?.btnOk?.setOnClickListener {
            close()
        }
    }

    private fun observeNewFramesState() {
        newFramesViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { binding?.txtNewStickerTimer?.text = it.time }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNewFramesEffect() {
        newFramesViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(this::renderNewFramesEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * OnStopTimer is the only effect handled here; it closes the dialog, so the timer stopping
     * dismisses it without user input.
     */
    private fun renderNewFramesEffect(effect: NewFramesEffect) = when (effect) {
        is NewFramesEffect.OnStopTimer -> close()
    }

    override fun onPause() {
        // Saves before super.onPause so state is stored each time the dialog leaves the
        // foreground, ready for the next onLoadState.
        newFramesViewModel.event.onSaveState()
        super.onPause()
    }

}
