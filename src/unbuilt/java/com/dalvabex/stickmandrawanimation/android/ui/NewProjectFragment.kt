/*
 * Shows the new-project form and turns the user's input into events on NewProjectViewModel, which
 * replies through two flows: state, which is redrawn into the views, and one-off effects, which
 * trigger navigation, keyboard prompts, ads or background saving. onViewCreated asks the view
 * model to load its state, wires the listeners and then starts both collectors, so every later
 * view update comes from the flows. Background bitmaps are built and written inside coroutines,
 * and only a successful write lets the view model continue to the draw screen. The state is saved
 * in onPause.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.content.Context
import android.os.Build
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
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentNewProjectBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.android.util.createFolder
import com.dalvabex.stickmandrawanimation.android.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.model.BackgroundState
import com.dalvabex.stickmandrawanimation.viewmodel.newproject.NewProjectEffect
import com.dalvabex.stickmandrawanimation.viewmodel.newproject.NewProjectState
import com.dalvabex.stickmandrawanimation.viewmodel.newproject.NewProjectViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewProjectFragment : BaseBackStackFragment() {

    /**
     * Resolved through Koin and scoped to this fragment, so the same instance is kept across view
     * recreation within the fragment's life.
     */
    internal val newProjectViewModel by viewModel<NewProjectViewModel>()

    private val adManager by inject<AdManager>()

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read in
     * onPause or onEmptyNameState.
     */
    private val inputMethodManager by lazy {
        requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewProjectBinding =
        FragmentNewProjectBinding.inflate(inflater, container, false)

    /**
     * The base handling runs first, then the view model is told, so any follow-up effect from it
     * comes after the base back behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        newProjectViewModel.event.onBackPressed()
    }

    /**
     * State is saved before super.onPause; the keyboard is hidden through the name field's window
     * token, and the step is skipped when the binding is already gone.
     */
    override fun onPause() {
        newProjectViewModel.event.onSaveState()
        binding
            ?.editTextName
            ?.run { inputMethodManager.hideSoftInputFromWindow(windowToken, 0) }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before the collectors start, so the first state they receive can
        // already be the loaded one.
        newProjectViewModel.event.onLoadState()
        initViews()
        observeNewProjectEffect()
        observeNewProjectState()
    }

    /**
     * Внутренние методы
     */
    private fun initViews() {
        binding?.run {
            btnSubmit.setOnClickListener {
                // The submit button sends the field's current text, so an empty name can be
                // answered with OnShowEmptyNameState.
                newProjectViewModel.event.onClickButtonSubmit(
                    editTextName.text.toString()
                )
            }
            // Reuses onBackPressed so the exit button also sends the back event to the view model.
            btnExit.setOnClickListener { onBackPressed() }
            btnFps.setOnClickListener { newProjectViewModel.event.onClickFpsButton() }
            btnFormat.setOnClickListener { newProjectViewModel.event.onClickFormatButton() }
            btnBackground.setOnClickListener { newProjectViewModel.event.onClickButtonBackground() }
            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    /**
                     * Do nothing
                     */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /**
                     * Do nothing
                     */
                }

                // Every edit is sent to the view model, which keeps the state's projectName in
                // step with the field.
                override fun afterTextChanged(s: Editable?) =
                    newProjectViewModel.event.onChangeProjectName(s.toString())
            })
        }
    }

    private fun observeNewProjectEffect() {
        // Collection runs only while the fragment's lifecycle is at least STARTED and restarts
        // after that, and the job ends with the view lifecycle scope, so no effect is rendered
        // into a destroyed view.
        newProjectViewModel
            .effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collected the same way as effects; because of the check in renderNewProjectState, a state
     * that holds the name just typed does not rewrite the field.
     */
    private fun observeNewProjectState() {
        newProjectViewModel
            .state
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onEmptyNameState() {
        binding?.run {
            // Tinting the field's background needs API 21 or later; older devices still get focus,
            // the keyboard and the message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editTextName
                    .background
                    .setTint(ContextCompat.getColor(requireContext(), R.color.red))
            }
            editTextName.requestFocus()
            inputMethodManager.showSoftInput(editTextName, InputMethodManager.SHOW_FORCED)
            txtNameNotEmpty.visible()
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    /**
     * The view model's event methods are passed as callbacks, so each ad stage the manager reports
     * reaches the view model.
     */
    private fun onShowInterstitial() =
        adManager.showInterstitialAd(
            onSendAdIntTrig = newProjectViewModel.event::onSendAdIntTrig,
            onSendAdIntStart = newProjectViewModel.event::onSendAdIntStart,
            onSendAdIntShow = newProjectViewModel.event::onSendAdIntShow,
            onSendAdIntFail = newProjectViewModel.event::onSendAdIntFail,
            onSendAdIntPaid = newProjectViewModel.event::onSendAdIntPaid
        )

    private fun onShowSaleRewardDialog() {
        navigate(currentId = R.id.newProject, destinationId = R.id.action_global_sale_reward)
    }

    private fun renderNewProjectState(state: NewProjectState) {
        // The new marker is shown or fully removed from layout depending on isNewExist.
        binding?.icNew?.visibility = if (state.isNewExist) View.VISIBLE else View.GONE
        binding?.numberFps?.setText(state.fps)
        binding?.numberFormat?.setText(state.canvasFormat)
        // setText fires the TextWatcher added in initViews and moves the cursor, so the text is
        // replaced only when it differs from the name in the state.
        binding?.editTextName?.run {
            if (text.toString() != state.projectName) setText(state.projectName)
        }

        // The background source depends on the state subtype: Color and Image read fields of the
        // whole state, while Pattern reads the drawable name carried by the subtype itself.
        when (val backgroundState = state.backgroundState) {
            is BackgroundState.Color -> setBackgroundColor(state.colorBackground)
            is BackgroundState.Image -> setBackgroundImage(state.backgroundPath)
            is BackgroundState.Pattern -> setBackgroundPattern(backgroundState.backgroundImage)
        }
    }

    /**
     * Each effect is handled once, as it arrives; the when is exhaustive over the listed effect
     * types.
     */
    private fun renderNewProjectViewEffect(effect: NewProjectEffect) {
        when (effect) {
            is NewProjectEffect.OnShowEmptyNameState -> onEmptyNameState()
            is NewProjectEffect.OnShowDrawScreen -> showDrawScreen(
                effect.projectId,
                effect.pathFolderFrame
            )
            is NewProjectEffect.OnShowInterstitial -> onShowInterstitial()
            is NewProjectEffect.OnPopBackStack -> onPopBackStack()
            is NewProjectEffect.OnShowFpsScreen -> showFpsScreen(effect.projectId)
            is NewProjectEffect.OnShowFormatScreen -> showFormatScreen(effect.projectId)
            is NewProjectEffect.OnShowBackgroundChooseScreen -> showBackgroundScreen(effect.projectId)
            is NewProjectEffect.SaveBackgroundColor -> saveBackgroundColor(effect)
            is NewProjectEffect.SaveBackgroundPattern -> saveBackgroundPattern(effect)
            is NewProjectEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    /**
     * Fills a bitmap of the effect's width and height with its colour and writes it under the
     * app's files directory; a failed write sends nothing, so the draw screen is not opened.
     */
    private fun saveBackgroundColor(color: NewProjectEffect.SaveBackgroundColor) {
        lifecycleScope.launch {
            val bitmapBackground = createBackgroundBitmapByColor(
                width = color.width,
                height = color.height,
                colorBackground = color.colorBackground
            )
            // The stored path is appended directly, so it must start with a separator: "/bg/1.png"
            // gives ".../files/bg/1.png".
            val path = requireContext().filesDir.absolutePath + color.backgroundPath

            val isBackgroundSaved = saveBitmapToFile(bitmapBackground, path)

            if (isBackgroundSaved) {
                newProjectViewModel.event.onShowDrawScreenAfterSave()
            }
        }
    }

    private fun saveBackgroundPattern(pattern: NewProjectEffect.SaveBackgroundPattern) {
        lifecycleScope.launch {
            // The pattern is looked up by resource name among drawables; an unknown name gives 0
            // from getIdentifier.
            val identifier = resources.getIdentifier(
                pattern.backgroundImage,
                "drawable",
                requireContext().packageName
            )

            val bitmapBackground = requireContext().createBackgroundFromPattern(
                width = pattern.width,
                height = pattern.height,
                backgroundId = identifier
            )

            // Same path rule as saveBackgroundColor: the backgroundPath is joined to filesDir with
            // no separator added.
            val path = requireContext().filesDir.absolutePath + pattern.backgroundPath

            val isBackgroundSaved = saveBitmapToFile(bitmapBackground, path)

            if (isBackgroundSaved) {
                newProjectViewModel.event.onShowDrawScreenAfterSave()
            }
        }
    }

    private fun setBackgroundColor(colorBackground: Int) {
        binding?.imgBackground?.setBackgroundColor(colorBackground)
    }

    private fun setBackgroundImage(backgroundPath: String) {
        lifecycleScope.launch {
            // Reads the saved background from app storage; a null bitmap leaves the current image
            // in place.
            val path = requireContext().filesDir.absolutePath + backgroundPath
            getBitmapFromFile(requireContext(), path)?.run {
                binding?.imgBackground?.setImageBitmap(this)
            }
        }
    }

    private fun setBackgroundPattern(backgroundImage: String) {
        // The context is taken once before launching, so the coroutine body does not call
        // requireContext again.
        val context = requireContext()
        lifecycleScope.launch {
            val identifier = context.resources.getIdentifier(
                backgroundImage, "drawable", context.packageName
            )
            // Unlike saveBackgroundPattern, no width or height is passed here.
            context.createBackgroundFromPattern(backgroundId = identifier).run {
                binding?.imgBackground?.setImageBitmap(this)
            }
        }
    }

    private fun showBackgroundScreen(projectId: Int) {
        val newScreen =
            NewProjectFragmentDirections.actionNewProjectToBackgroundChooseScreen(projectId.toLong())

        navigate(currentId = R.id.newProject, destinationId = newScreen)
    }

    private fun showDrawScreen(projectId: Int, pathFolderFrame: String) {
        // Folder creation runs in its own coroutine and navigation does not wait for it to finish.
        lifecycleScope.launch {
            pathFolderFrame.createFolder()
        }

        val newScreen = NewProjectFragmentDirections.actionNewProjectToDrawScreen(projectId.toLong())

        navigate(currentId = R.id.newProject, destinationId = newScreen)
    }

    private fun showFormatScreen(projectId: Int) {
        // Opens the format screen for this project, with the id widened to Long.
        val newScreen = NewProjectFragmentDirections.actionNewProjectToFormatScreen(projectId.toLong())
        navigate(currentId = R.id.newProject, destinationId = newScreen)
    }

    private fun showFpsScreen(projectId: Int) {
        // Opens the FPS screen for this project, with the id widened to Long.
        val newScreen = NewProjectFragmentDirections.actionNewProjectToFpsScreen(projectId.toLong())
        navigate(currentId = R.id.newProject, destinationId = newScreen)
    }
}
