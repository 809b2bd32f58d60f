/*
 * Shows a level-up dialog whose content comes from UserLevelViewModel. On view creation it asks
 * the view model to load state, routes taps on the button and on the background to the same OK
 * handler, and starts collecting two flows. The state flow fills the level labels and progress
 * bar. The effect flow closes the dialog when the view model emits OnCloseDialog.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogUserLevelUpBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.util.onClick

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserLevelUpDialogFragment : BaseDialogFragment<FragmentDialogUserLevelUpBinding>() {

    private val userLevelViewModel by viewModel<UserLevelViewModel>()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogUserLevelUpBinding {
        return FragmentDialogUserLevelUpBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userLevelViewModel.event.onLoadState()

        // Tapping the backdrop behaves exactly like the button, so either tap goes through the
        // view model rather than dismissing directly.
        binding?.hoorayBtn?.onClick(userLevelViewModel.event::onClickOkButton)
        binding?.background?.onClick(userLevelViewModel.event::onClickOkButton)

        observeUserLevelEffect()
        observeUserLevelState()
    }

    private fun observeUserLevelEffect() {
        // flowWithLifecycle pauses collection while the fragment is below STARTED, and launching
        // in the view lifecycle scope cancels it when the view is destroyed.
        userLevelViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { userLevelEffect -> renderUserLevelEffect(userLevelEffect) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderUserLevelEffect(userLevelEffect: UserLevelEffect) {
        when (userLevelEffect) {
            is UserLevelEffect.OnCloseDialog -> close()
        }
    }

    private fun observeUserLevelState() {
        userLevelViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { userLevelState -> renderUserLevelState(userLevelState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Every write uses safe calls, so a render that arrives without a binding changes nothing.
     */
    private fun renderUserLevelState(userLevelState: UserLevelState) {
        binding?.levelCurrentText?.text = userLevelState.currentLevel.toString()
        binding?.levelNextText?.text = userLevelState.nextLevel.toString()
        // toInt drops any fraction, so a progress of 72.9 would show as 72.
        binding?.level?.progress = userLevelState.progressLevel.toInt()
        // The current level is substituted into the resource text, so level 5 fills its format
        // placeholder with 5.
        binding?.currentLevelText?.text =
            getString(R.string.levelup_popup_text).format(userLevelState.currentLevel)
    }
}
