/*
 * Shows the player's current level, next level and progress in a dialog driven by
 * UserLevelViewModel. When the view is created, it asks the view model to load state and sends
 * both OK and background taps to the same view model event. It then collects two flows: state
 * redraws the texts and progress bar, and effect closes the dialog. Both collections run in the
 * view lifecycle scope and go through flowWithLifecycle, so they pause while the lifecycle is
 * below STARTED.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogUserLevelBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel.UserLevelViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserLevelDialogFragment : BaseDialogFragment<FragmentDialogUserLevelBinding>() {

  private val userLevelViewModel: UserLevelViewModel by viewModel()


  override fun getFragmentBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentDialogUserLevelBinding {

    val binding = FragmentDialogUserLevelBinding.inflate(inflater, container, false)

    return binding
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    userLevelViewModel.event.onLoadState()

    binding?.btnOk?.setOnClickListener {
      userLevelViewModel.event.onClickOkButton()
    }

    // Tapping outside the dialog acts like the OK button
    binding?.background?.setOnClickListener {
      userLevelViewModel.event.onClickOkButton()
    }

    observeUserLevelEffect()
    observeUserLevelState()

  }

  /**
   * Effects are one-off commands from the view model; the click handlers only send events, and
   * this collector is what performs the close.
   */
  private fun observeUserLevelEffect() = userLevelViewModel.effect
    .flowWithLifecycle(lifecycle)
    .onEach(::renderUserLevelEffect)
    .launchIn(viewLifecycleOwner.lifecycleScope)

  private fun renderUserLevelEffect(userLevelEffect: UserLevelEffect) {
    when (userLevelEffect) {
      is UserLevelEffect.OnCloseDialog -> {
        close()
      }
    }
  }

  private fun observeUserLevelState() = userLevelViewModel.state
    .flowWithLifecycle(lifecycle)
    .onEach(::renderUserLevelState)
    .launchIn(viewLifecycleOwner.lifecycleScope)

  private fun renderUserLevelState(userLevelState: UserLevelState) {

    // Each write uses a safe call, so a state that arrives while binding is null is skipped.
    binding?.levelCurrentText?.text = userLevelState.currentLevel.toString()
    binding?.levelNextText?.text = userLevelState.nextLevel.toString()

    // The progress bar takes an Int, so progressLevel is converted with toInt.
    binding?.level?.progress = userLevelState.progressLevel.toInt()

    // The string resource is used as a format pattern, with currentLevel as its only argument.
    binding?.levelHeaderText?.text = getString(R.string.player_level_text)
      .format(userLevelState.currentLevel)

  }

}
