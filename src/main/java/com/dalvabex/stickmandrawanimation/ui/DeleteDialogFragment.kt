/*
 * Confirms a deletion in a dialog that forwards the user's choices to DeleteViewModel and renders
 * what it sends back. On creation it asks the view model to load state, fades in the background
 * and binds the delete and cancel buttons to view model events. It then collects two flows while
 * the fragment is at least started: effects, which close the dialog, and state, which picks the
 * header text.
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
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogDeleteBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.delete.DeleteEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.delete.DeleteState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.delete.DeleteViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteDialogFragment :
    BaseDialogFragment<FragmentDialogDeleteBinding>() {

    private val deleteViewModel: DeleteViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDialogDeleteBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the state to be loaded; the header changes only once observeDeleteState
        // collects that state.
        deleteViewModel.event.onLoadState()
        initViews()
        observeDeleteEffect()
        observeDeleteState()
    }

    private fun initViews() {
        // The binding is nullable, so each of these calls is skipped when no view is bound.
        binding?.background?.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        )
        binding?.btnDelete?.setOnClickListener {
            deleteViewModel.event.onClickDeleteBtn()
        }
        binding?.btnCancel?.setOnClickListener {
            deleteViewModel.event.onClickCancelBtn()
        }
    }

    private fun observeDeleteEffect() {
        // flowWithLifecycle stops collecting below STARTED and restarts when the fragment returns
        // to it; collection ends when lifecycleScope is cancelled.
        deleteViewModel
            .effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderDeleteEffect(it) }
            .launchIn(lifecycleScope)
    }

    private fun renderDeleteEffect(deleteEffect: DeleteEffect) {
        when (deleteEffect) {
            DeleteEffect.OnCloseDeleteDialog -> close()
        }
    }

    private fun observeDeleteState() {
        deleteViewModel
            .state
            .flowWithLifecycle(lifecycle)
            .onEach { renderDeleteState(it) }
            .launchIn(lifecycleScope)
    }

    private fun renderDeleteState(deleteState: DeleteState) {
        // A project deletion (isProject true) shows delete_project; any other state shows
        // delete_frame.
        val headerTextResId = if (deleteState.isProject) {
            R.string.delete_project
        } else {
            R.string.delete_frame
        }
        binding?.headerText?.text = getString(headerTextResId)
    }
}
