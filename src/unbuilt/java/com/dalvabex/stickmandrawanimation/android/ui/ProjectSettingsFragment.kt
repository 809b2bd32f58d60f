/*
 * Edits one project's settings: its name, frame rate and background. On view creation it reads the
 * project id from the navigation arguments, asks the view model to load that project, wires the
 * buttons and name field to view model events, then collects two flows. The state flow redraws the
 * name, fps and background preview and caches backgroundPath. The effect flow runs one-off
 * actions: navigation, the empty-name warning, and saving a colour or pattern background as a
 * bitmap file. A save writes to filesDir plus the cached backgroundPath and only then asks the
 * view model to move on to drawing.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentProjectSettingsBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.android.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.model.BackgroundState
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnPopBackStack
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowBackgroundChooseScreen
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowEmptyNameState
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowFpsScreen
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowInterstitial
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.OnShowSaleRewardDialog
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.SaveBackgroundColor
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsEffect.SaveBackgroundPattern
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsState
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProjectSettingsFragment : BaseBackStackFragment<FragmentProjectSettingsBinding>() {

    /**
     * Resolved by Koin; the fragment sends user actions through its event object and renders its
     * state and effect flows.
     */
    internal val projectSettingsViewModel: ProjectSettingsViewModel by viewModel()

    private val adManager by inject<AdManager>()

    /**
     * A path relative to the app's files directory, taken from the latest rendered state and read
     * later by the background save and load coroutines.
     */
    private var backgroundPath: String? = null

    /**
     * Lazy, so the activity is only looked up on first use, after the fragment is attached.
     */
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentProjectSettingsBinding {
        return FragmentProjectSettingsBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id arrives as a Long from the arguments; it is narrowed to Int for the view model,
        // and the navigation helpers below widen it back.
        val arguments = ProjectSettingsFragmentArgs.fromBundle(requireArguments())
        val projectId = arguments.projectId
        projectSettingsViewModel.event.onLoadState(projectId.toInt())
        // Listeners are attached before state collection starts, so the setText in
        // renderNewProjectState also fires afterTextChanged and reports the loaded name back as a
        // name change.
        initViews()
        observeNewProjectEffect()
        observeNewProjectState()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class handling, so the view model hears about both the system back
        // press and the Exit button.
        projectSettingsViewModel.event.onBackPressed()
    }

    override fun onDestroyView() {
        backgroundPath = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Settings are saved on every pause; the keyboard is hidden only while a binding still
        // exists.
        projectSettingsViewModel.event.onSaveState()
        binding?.let {
            inputMethodManager.hideSoftInputFromWindow(it.editTextName.windowToken, 0)
        }
        super.onPause()
    }

    private fun initViews() {
        binding?.run {
            btnSubmit.setOnClickListener {
                // The raw text is sent as is; the view model decides whether it is empty and
                // answers with OnShowEmptyNameState.
                val projectName = editTextName.text.toString()
                projectSettingsViewModel.event.onClickButtonSubmit(projectName)
            }

            btnExit.setOnClickListener { onBackPressed() }

            btnFps.setOnClickListener {
                projectSettingsViewModel.event.onClickFpsButton()
            }

            btnBackground.setOnClickListener {
                projectSettingsViewModel.event.onClickButtonBackground()
            }

            editTextName.addTextChangedListener(object : TextWatcher {
                // Called for every edit, user typing or programmatic, so the view model always
                // holds the field's current text.
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                    projectSettingsViewModel.event.onChangeProjectName(text)
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
        }
    }

    private fun observeNewProjectEffect() {
        // flowWithLifecycle stops collection while the fragment is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        projectSettingsViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNewProjectState() {
        projectSettingsViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onEmptyNameState() {
        binding?.run {
            // setTint needs API 21; on older versions the field is only focused and the message
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editTextName.background.setTint(
                    ContextCompat.getColor(
                        requireContext(), R.color.red
                    )
                )
            }
            editTextName.requestFocus()
            // SHOW_FORCED opens the keyboard even though no touch requested it.
            inputMethodManager.showSoftInput(editTextName, InputMethodManager.SHOW_FORCED)
            txtNameNotEmpty.visible()
        }
    }

    private fun onPopBackStack() = findNavController().popBackStack()

    private fun onShowInterstitial() {}

    private fun onShowSaleRewardDialog() {
        navigate(
            R.id.projectSettings,
            R.id.action_global_sale_reward
        )
    }

    private fun renderNewProjectState(newProjectState: ProjectSettingsState) {
        // Cached before the background branch because setBackgroundImage reads it inside its
        // coroutine.
        this.backgroundPath = newProjectState.backgroundPath

        binding?.apply {
            numberFps?.text = newProjectState.fps
            editTextName?.setText(newProjectState.projectName)
        }

        // The Color case takes its colour from the state itself, while the Pattern case passes the
        // drawable name it carries.
        when (val backgroundState = newProjectState.backgroundState) {
            is BackgroundState.Color -> setBackgroundColor(
                newProjectState.colorBackground
            )
            is BackgroundState.Image -> setBackgroundImage()
            is BackgroundState.Pattern -> setBackgroundPattern(backgroundState.backgroundImage)
        }
    }

    private fun renderNewProjectViewEffect(effect: ProjectSettingsEffect) {
        // Each effect is handled exactly once as it is emitted; the state flow handles lasting UI.
        when (effect) {
            is OnShowEmptyNameState -> onEmptyNameState()
            is OnPopBackStack -> onPopBackStack()
            is OnShowInterstitial -> onShowInterstitial()
            is OnShowFpsScreen -> showFpsScreen(effect.projectId)
            is OnShowBackgroundChooseScreen -> showBackgroundScreen(effect.projectId)
            is SaveBackgroundColor -> saveBackgroundColor(effect)
            is SaveBackgroundPattern -> saveBackgroundPattern(effect)
            is OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun saveBackgroundColor(effectColor: SaveBackgroundColor) {
        // The path is plain string concatenation: files dir "/a/files" plus backgroundPath
        // "/bg.png" gives "/a/files/bg.png", so the stored path needs its own leading separator.
        lifecycleScope.launch {
            val bitmap = createBackgroundBitmapByColor(
                effectColor.width, effectColor.height, effectColor.colorBackground
            )

            val filePath = requireContext().filesDir.absolutePath + backgroundPath
            // When the write reports failure nothing happens and the user stays on this screen.
            if (saveBitmapToFile(bitmap, filePath)) {
                projectSettingsViewModel.event.onShowDrawScreenAfterSave()
            }
        }
    }

    private fun saveBackgroundPattern(effect: SaveBackgroundPattern) {
        // The context is taken before launching so the coroutine does not call requireContext
        // again.
        val context = requireContext()
        lifecycleScope.launch {
            // Resolves the pattern's resource name to a drawable id; getIdentifier returns 0 when
            // no such drawable exists.
            val drawableId = context.resources.getIdentifier(
                effect.backgroundImage,
                "drawable",
                context.packageName
            )
            // The pattern is rendered at the size the effect carries, which is the size saved to
            // disk.
            val bitmap = createBackgroundFromPattern(
                context = context,
                width = effect.width,
                height = effect.height,
                drawableId = drawableId
            )
            val filePath = context.filesDir.absolutePath + backgroundPath
            if (saveBitmapToFile(bitmap, filePath)) {
                projectSettingsViewModel.event.onShowDrawScreenAfterSave()
            }
        }
    }

    private fun setBackgroundColor(@ColorInt color: Int) {
        // Sets the view's background colour; any image bitmap set earlier on the same view stays
        // in place.
        binding?.imgBackground?.setBackgroundColor(color)
    }

    private fun setBackgroundImage() {
        lifecycleScope.launch {
            // Reads the file saved earlier under the same relative path; if the file can't be read
            // the bitmap is null and the preview keeps its current image.
            val filePath = requireContext().filesDir.absolutePath + backgroundPath
            val bitmap =
                getBitmapFromFile(requireContext(), filePath)

            bitmap?.let { binding?.imgBackground?.setImageBitmap(it) }
        }
    }

    private fun setBackgroundPattern(backgroundImage: String) {
        val context = requireContext()
        lifecycleScope.launch {
            val drawableId = context.resources.getIdentifier(
                backgroundImage,
                "drawable",
                context.packageName
            )
            // Only a preview, so width and height are left to createBackgroundFromPattern's
            // defaults.
            val bitmap = createBackgroundFromPattern(context, drawableId = drawableId)
            binding?.imgBackground?.setImageBitmap(bitmap)
        }
    }

    private fun showBackgroundScreen(projectId: Int) {
        // The generated directions take the project id as a Long.
        val action =
            ProjectSettingsFragmentDirections.actionProjectSettingsToBackgroundChooseScreen(
                projectId.toLong()
            )
        // Navigation goes through the base class helper, passing this screen's destination id.
        navigate(R.id.projectSettings, action)
    }

    private fun showFpsScreen(projectId: Int) {
        val action = ProjectSettingsFragmentDirections.actionProjectSettingsToFpsScreen(projectId.toLong())
        navigate(R.id.projectSettings, action)
    }
}
