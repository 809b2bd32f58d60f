/*
 * Shows a dialog with timer text and an OK button, backed by a NewFramesViewModel injected through
 * Koin. Pause and resume are forwarded to the view model's event handler as save and load
 * requests. Each emitted state writes its time into txtNewStickerTimer. The dialog closes through
 * close() when OK is tapped or when the view model emits OnStopTimer.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogNewFramesBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is nullable, so every access uses safe calls and does nothing while it is null.
 */
class NewFramesDialogFragment : BaseDialogFragment<FragmentDialogNewFramesBinding>() {

    private val newFramesViewModel: NewFramesViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogNewFramesBinding =
        FragmentDialogNewFramesBinding.inflate(inflater, container, false)

    override fun onPause() {
        // State is saved before the base pause logic runs, mirroring onResume, which loads before
        // the base resume logic.
        newFramesViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onResume() {
        newFramesViewModel.event.onLoadState()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeNewFramesState()
        observeNewFramesEffect()
    }

    private fun initViews() {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.background?.startAnimation(anim)

        binding?.btnOk?.setOnClickListener {
            close()
        }
    }

    private fun observeNewFramesState() {
        // flowWithLifecycle collects only while the fragment is at least STARTED, and launchIn
        // ties the collection to the view's lifecycle scope.
        newFramesViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                binding?.txtNewStickerTimer?.text = state.time
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNewFramesEffect() {
        newFramesViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { effect ->
                renderNewFramesEffect(effect)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNewFramesEffect(effect: NewFramesEffect) {
        // OnStopTimer is the only branch, so a stopped timer closes the dialog exactly as the OK
        // button does.
        when (effect) {
            is NewFramesEffect.OnStopTimer -> close()
        }
    }
}
