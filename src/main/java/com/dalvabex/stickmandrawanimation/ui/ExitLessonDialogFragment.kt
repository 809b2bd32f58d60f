/*
 * Shows an exit-lesson dialog that passes its Continue and Cancel clicks to ExitLessonViewModel as
 * events, then closes itself when the view model emits OnCloseDialog. The fragment only forwards
 * clicks and renders effects; the view model decides the outcome.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogExitLessonBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson.ExitLessonEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson.ExitLessonViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExitLessonDialogFragment : BaseDialogFragment<FragmentDialogExitLessonBinding>() {

    /**
     * Koin resolves this lazily on first access, so it is created when onViewCreated first uses
     * it.
     */
    private val exitLessonViewModel by viewModel<ExitLessonViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogExitLessonBinding {
        return FragmentDialogExitLessonBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeExitLessonEffect()
    }

    private fun initViews() {
        // The safe calls mean no listener is set if the binding is null at this point.
        binding?.btnContinue?.setOnClickListener {
            exitLessonViewModel.event.onClickContinue()
        }
        binding?.btnCancel?.setOnClickListener {
            exitLessonViewModel.event.onClickCancel()
        }
    }

    private fun observeExitLessonEffect() {
        exitLessonViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach {
                renderExitLessonEffect(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderExitLessonEffect(exitLessonEffect: ExitLessonEffect) {
        when (exitLessonEffect) {
            is ExitLessonEffect.OnCloseDialog -> close()
        }
    }
}
