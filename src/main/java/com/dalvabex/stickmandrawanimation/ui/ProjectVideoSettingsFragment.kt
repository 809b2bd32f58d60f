/*
 * Shows the project video settings screen, where the user edits the project name, frame rate,
 * background and output format. Each user action in the views is sent as an event to
 * ProjectSettingsViewModel. The view model answers through two flows: a state flow whose every
 * emission redraws the whole screen, and an effect flow of one-off actions such as navigation,
 * dialogs or showing the keyboard. State is loaded when the view is created and saved on every
 * pause.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentProjectVideoSettingsBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings.ProjectSettingsEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings.ProjectSettingsState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings.ProjectSettingsViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.util.getBitmapFromFile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProjectVideoSettingsFragment :
  BaseBackStackFragment<FragmentProjectVideoSettingsBinding>() {

  private val projectSettingsViewModel by viewModel<ProjectSettingsViewModel>()
  /**
   * Lazy, so the activity is looked up only on first use, once the fragment is attached.
   */
  private val inputMethodManager: InputMethodManager by lazy {
    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  }

  override fun getFragmentBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): FragmentProjectVideoSettingsBinding =
    FragmentProjectVideoSettingsBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Load is requested before the observers start; the loaded values reach the views only through
    // the state flow collected below.
    projectSettingsViewModel.event.onLoadState()
    initViews()
    observeNewProjectEffect()
    observeNewProjectState()
  }

  private fun initViews() {
    binding?.apply {
      btnSubmit.setOnClickListener {
        // Submit sends the text currently in the field, not the name held in state.
        projectSettingsViewModel.event.onClickButtonSubmit(editTextName.text.toString())
      }
      btnBack.setOnClickListener { onBackPressed() }
      btnFps.setOnClickListener {
        projectSettingsViewModel.event.onClickFpsButton()
      }
      btnBackground.setOnClickListener {
        projectSettingsViewModel.event.onClickButtonBackground()
      }
      btnPreviousFormat.setOnClickListener {
        projectSettingsViewModel.event.onClickPreviousButton()
      }
      btnNextFormat.setOnClickListener {
        projectSettingsViewModel.event.onClickNextButton()
      }
      editTextName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Fires on every edit, including the programmatic setText in setProjectName, which is why
        // that method skips identical text.
        override fun afterTextChanged(s: Editable?) {
          projectSettingsViewModel.event.onChangeProjectName(s.toString())
        }
      })
      // Focus goes through the view model so the next state can pick the field's tint in
      // setProjectName.
      editTextName.setOnFocusChangeListener { _, hasFocus ->
        projectSettingsViewModel.event.onChangeFocusEditText(hasFocus)
      }
    }
  }

  private fun observeNewProjectEffect() {
    // flowWithLifecycle collects only while the lifecycle is at least STARTED. Launching in the
    // view lifecycle scope ends collection when the view is destroyed.
    projectSettingsViewModel.effect
      .flowWithLifecycle(lifecycle)
      .onEach { renderNewProjectViewEffect(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun renderNewProjectViewEffect(projectSettingsEffect: ProjectSettingsEffect) {
    return when (projectSettingsEffect) {
      is ProjectSettingsEffect.OnShowKeyboard -> onShowKeyboard()
      is ProjectSettingsEffect.OnPopBackStack -> onPopBackStack()
      is ProjectSettingsEffect.OnShowFpsScreen -> showFpsScreen()
      is ProjectSettingsEffect.OnShowBackgroundChooseScreen -> showBackgroundScreen()
      is ProjectSettingsEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
      is ProjectSettingsEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
    }
  }

  private fun onShowKeyboard() {
    binding?.apply {
      editTextName.requestFocus()
      inputMethodManager.showSoftInput(editTextName, 0)
    }
  }

  private fun onPopBackStack() {
    findNavController().popBackStack()
  }

  private fun showFpsScreen() {
    // Every navigation from this screen passes this destination's id together with the action to
    // the base class helper.
    navigate(
      R.id.projectVideoSettings,
      ProjectVideoSettingsFragmentDirections.actionProjectVideoSettingsToFpsScreen()
    )
  }

  private fun showBackgroundScreen() {
    navigate(
      R.id.projectVideoSettings,
      ProjectVideoSettingsFragmentDirections.actionProjectVideoSettingsToBackgroundChooseScreen()
    )
  }

  private fun onShowSaleRewardDialog() {
    navigate(R.id.projectVideoSettings, R.id.action_global_sale_reward)
  }

  private fun onShowNewFramesThanksDialog() {
    navigate(R.id.projectVideoSettings, R.id.action_new_frames_thanks)
  }

  private fun observeNewProjectState() {
    projectSettingsViewModel.state
      .flowWithLifecycle(lifecycle)
      .onEach { renderNewProjectState(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun renderNewProjectState(projectSettingsState: ProjectSettingsState) {
    setProjectName(projectSettingsState.projectName, projectSettingsState.isFocusedEditText)
    // The saving overlay is visible exactly while the state's progress flag is set.
    binding?.layoutSave?.isVisible = projectSettingsState.isShowProgressBar
    binding?.numberFps?.text = projectSettingsState.fps
    // The two format arrows are dimmed opposite to each other. With MP4 selected, previous is at
    // 0.5 and next at 1; otherwise previous is at 1 and next at 0.5. The GIF info block is hidden
    // whenever MP4 is selected.
    binding?.btnPreviousFormat?.alpha = if (projectSettingsState.isMp4Format) 0.5f else 1f
    binding?.btnNextFormat?.alpha = if (projectSettingsState.isMp4Format) 1f else 0.5f
    binding?.animationFormatText?.text = projectSettingsState.formatName
    binding?.infoGifLayout?.isGone = projectSettingsState.isMp4Format
    setBackgroundImage(projectSettingsState.backgroundPath)
  }

  private fun setProjectName(projectName: String, isFocusedEditText: Boolean) {
    // Skipping identical text also keeps setText from moving the cursor while the user types.
    if (binding?.editTextName?.text.toString() != projectName) { // Not trigger event onChangeText
      binding?.editTextName?.setText(projectName)
    }
    // Order sets priority: an empty name is red even while focused. For example, a focused field
    // holding "a" is accent, and an unfocused non-empty field is icon_draw.
    val colorEditText = when {
      projectName.isEmpty() -> R.color.red
      isFocusedEditText -> R.color.accent
      else -> R.color.icon_draw
    }
    binding?.editTextName?.background?.setTint(
      ContextCompat.getColor(
        requireContext(),
        colorEditText
      )
    )
    // The empty-name warning is shown only when the name is empty.
    binding?.txtNameNotEmpty?.isGone = projectName.isNotEmpty()
  }

  private fun setBackgroundImage(backgroundPath: String) {
    // Runs in the fragment's lifecycle scope, not the view's, so binding is read null-safely. The
    // view may be gone by the time decoding finishes, and a null bitmap leaves the image
    // unchanged.
    lifecycleScope.launch {
      requireContext().getBitmapFromFile(backgroundPath)?.also { bitmap ->
        binding?.imgBackground?.setImageBitmap(bitmap)
      }
    }
  }

  override fun onPause() {
    // State is saved and the keyboard hidden before super.onPause, while the binding is still
    // available.
    projectSettingsViewModel.event.onSaveState()
    binding?.also {
      inputMethodManager.hideSoftInputFromWindow(it.editTextName.windowToken, 0)
    }
    super.onPause()
  }

  override fun onBackPressed() {
    // The base class handles back first, then the view model is notified.
    super.onBackPressed()
    projectSettingsViewModel.event.onBackPressed()
  }
}
