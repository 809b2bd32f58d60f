/*
 * Shows a tutorial dialog that forwards background and OK-button taps to the view model's event
 * handler, and closes itself when the view model emits a close effect. Taps go out through
 * viewModel.event and the close request comes back through viewModel.effect.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogRepeatTutorialBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial.RepeatTutorialEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial.RepeatTutorialViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class RepeatTutorialDialogFragment :
    BaseDialogFragment<FragmentDialogRepeatTutorialBinding>() {

    private val viewModel by viewModel<RepeatTutorialViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogRepeatTutorialBinding =
        FragmentDialogRepeatTutorialBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onInitViews()
        observeRepeatTutorialEffect()
    }

    private fun onInitViews() {
        // If binding is null at this point, no listener is attached and taps do nothing.
        binding?.background?.let {
            // The event handler is read once, when the listener is set, and each tap calls that
            // captured instance.
            val event = viewModel.event
            it.setOnClickListener { event.onClickBackground() }
        }
        binding?.btnGood?.let {
            val event = viewModel.event
            it.setOnClickListener { event.onClickOk() }
        }
    }

    private fun observeRepeatTutorialEffect() {
        // Only OnCloseDialog effects trigger close, and other effect types are dropped. Collection
        // pauses while the fragment is below STARTED and ends with the view lifecycle scope.
        viewModel.effect
            .flowWithLifecycle(lifecycle)
            .filterIsInstance<RepeatTutorialEffect.OnCloseDialog>()
            .onEach { close() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
