/*
 * Screen for editing a project's video settings (name, fps, background and output format) that
 * forwards each user action to a view model and draws what the view model sends back. When the
 * view is created it reads the project id from the navigation arguments, asks the view model to
 * load that project, wires the click and text listeners, and then collects two flows. The state
 * flow is rendered into the views. The effect flow is turned into navigation, interstitial ads, a
 * sale dialog or an empty-name warning. The view model is asked to save on every pause, and is
 * told about back presses after the base class has handled them.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentProjectVideoSettingsBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnPopBackStack
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowBackgroundChooseScreen
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowEmptyNameState
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowFpsScreen
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowInterstitial
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowSaleRewardDialog
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsState
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProjectVideoSettingsFragment : BaseBackStackFragment<FragmentProjectVideoSettingsBinding>() {

    private val projectSettingsViewModel: ProjectSettingsViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()
    /**
     * Lazy because requireActivity only works once the fragment is attached, which is after
     * construction.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProjectVideoSettingsBinding {
        return FragmentProjectVideoSettingsBinding.inflate(inflater, container, false)
    }

    /**
     * The base handling runs first, and the view model is notified afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        projectSettingsViewModel.event.onBackPressed()
    }

    /**
     * Saving is requested before the view may be torn down; the null check skips hiding the
     * keyboard when the binding is already gone.
     */
    override fun onPause() {
        projectSettingsViewModel.event.onSaveState()
        binding?.let { inputMethodManager.hideSoftInputFromWindow(it.editTextName.windowToken, 0) }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument holds a Long and is narrowed to the Int the view model takes;
        // showBackgroundScreen and showFpsScreen widen it back to Long for the next destination.
        val stateFromLastTime = ProjectVideoSettingsFragmentArgs.fromBundle(requireArguments())
        // Loading is requested before the flows are collected, so the first state or effect
        // collected may already reflect this load.
        projectSettingsViewModel.event.onLoadState(stateFromLastTime.projectId.toInt())
        initViews()
        observeNewProjectEffect()
        observeNewProjectState()
    }

    private fun initViews() {
        binding?.apply {
            // The submit handler sends the field's current text and leaves any validation to the
            // view model, which answers with OnShowEmptyNameState when needed.
            btnSubmit.setOnClickListener {
                projectSettingsViewModel.event.onClickButtonSubmit(editTextName.text.toString())
            }
            btnBack.setOnClickListener { onBackPressed() }
            btnFps.setOnClickListener { projectSettingsViewModel.event.onClickFpsButton() }
            btnBackground.setOnClickListener {
                projectSettingsViewModel.event.onClickButtonBackground()
            }
            btnPreviousFormat.setOnClickListener {
                projectSettingsViewModel.event.onClickPreviousButton()
            }
            btnNextFormat.setOnClickListener {
                projectSettingsViewModel.event.onClickNextButton()
            }

            editTextName.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    // Only the final text is reported. Text written by renderNewProjectState
                    // through setText also passes through here, so the view model receives back
                    // the name it has just published.
                    override fun afterTextChanged(s: Editable?) {
                        projectSettingsViewModel.event.onChangeProjectName(s.toString())
                    }
                }
            )
        }
    }

    /**
     * flowWithLifecycle stops collecting while the fragment is below STARTED and resumes when it
     * returns to STARTED. launchIn on the view lifecycle scope cancels the job when the view is
     * destroyed.
     */
    private fun observeNewProjectEffect() {
        projectSettingsViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewProjectViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collected in the same way as the effects, so state updates also pause while the fragment is
     * in the background.
     */
    private fun observeNewProjectState() {
        projectSettingsViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewProjectState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Marks the name field as invalid by tinting it red, focusing it, asking for the keyboard and
     * showing the hint text; nothing in this screen clears these marks again.
     */
    private fun onEmptyNameState() {
        binding?.let {
            it.editTextName.background.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            it.editTextName.requestFocus()
            inputMethodManager.showSoftInput(it.editTextName, InputMethodManager.SHOW_IMPLICIT)
            it.txtNameNotEmpty.visible()
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowInterstitial() {
        // The five view model callbacks are passed as function references, so the ad manager can
        // report each stage of the interstitial back to the view model.
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            projectSettingsViewModel.event::onSendAdIntTrig,
            projectSettingsViewModel.event::onSendAdIntStart,
            projectSettingsViewModel.event::onSendAdIntShow,
            projectSettingsViewModel.event::onSendAdIntFail,
            projectSettingsViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(
            R.id.projectVideoSettings,
            R.id.action_global_sale_reward
        )
    }

    /**
     * The format arrows act as a two-way toggle. With MP4 selected, the previous arrow is dimmed
     * to 0.5 and next is shown at 1.0. With the other format it is the reverse, and the extra info
     * layout is shown.
     */
    private fun renderNewProjectState(projectSettingsState: ProjectSettingsState) {
        binding?.layoutSave?.visibility =
            if (projectSettingsState.isShowProgressBar) View.VISIBLE else View.GONE
        binding?.numberFps?.text = projectSettingsState.fps
        binding?.editTextName?.setText(projectSettingsState.projectName)
        binding?.btnPreviousFormat?.alpha = if (projectSettingsState.isMp4Format) 0.5f else 1.0f
        binding?.btnNextFormat?.alpha = if (projectSettingsState.isMp4Format) 1.0f else 0.5f
        binding?.animationFormatText?.text = projectSettingsState.formatName
        binding?.infoGifLayout?.visibility =
            if (projectSettingsState.isMp4Format) View.GONE else View.VISIBLE
        setBackgroundImage(projectSettingsState.backgroundPath)
    }

    private fun renderNewProjectViewEffect(projectSettingsEffect: ProjectSettingsEffect) {
        when (projectSettingsEffect) {
            is OnShowEmptyNameState -> onEmptyNameState()
            is OnPopBackStack -> onPopBackStack()
            is OnShowInterstitial -> onShowInterstitial()
            is OnShowFpsScreen -> showFpsScreen(projectSettingsEffect.projectId)
            is OnShowBackgroundChooseScreen -> showBackgroundScreen(projectSettingsEffect.projectId)
            is OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun setBackgroundImage(backgroundPath: String?) {
        // Runs in the fragment's scope rather than the view's, so the binding is rechecked after
        // the load. A null bitmap, from a missing path or a failed decode, leaves the current
        // image in place.
        lifecycleScope.launch {
            val bitmap = requireContext().getBitmapFromFile(backgroundPath)
            if (bitmap != null) binding?.imgBackground?.setImageBitmap(bitmap)
        }
    }

    private fun showBackgroundScreen(projectId: Int) {
        // Passes this screen's destination id along with the generated action, which carries the
        // project id widened back to Long.
        navigate(
            R.id.projectVideoSettings,
            ProjectVideoSettingsFragmentDirections.actionProjectVideoSettingsToBackgroundChooseScreen(
                projectId.toLong()
            )
        )
    }

    private fun showFpsScreen(projectId: Int) {
        // Same pattern as showBackgroundScreen, but for the fps destination.
        navigate(
            R.id.projectVideoSettings,
            ProjectVideoSettingsFragmentDirections.actionProjectVideoSettingsToFpsScreen(projectId.toLong())
        )
    }
}
