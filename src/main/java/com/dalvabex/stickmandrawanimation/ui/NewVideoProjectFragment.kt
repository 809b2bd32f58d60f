/*
 * Runs the screen for setting up a new animation project: its name, frame rate, canvas format and
 * background. View input goes to the view model's event object. Two view-model flows drive the
 * screen: state is drawn into the views, and one-off effects show the keyboard, open sub-screens
 * or dialogs, create the frame folder or save a background bitmap. A colour background is a round
 * trip: the fragment writes the bitmap and reports back only if the write succeeds. State is
 * loaded when the view is created and saved on pause.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentNewVideoProjectBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.createFolder
import com.dalvabex.stickmandrawanimation.util.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewVideoProjectFragment : BaseBackStackFragment<FragmentNewVideoProjectBinding>() {
    private val newProjectViewModel: NewProjectViewModel by viewModel()
    /**
     * Lazy, so the activity is looked up only on first use (showing the keyboard or pausing), when
     * the fragment is surely attached.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentNewVideoProjectBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation and before the collectors below start, so the screen is
        // filled again after returning from a sub-screen.
        newProjectViewModel.event.onLoadState()
        initViews()
        observeNewProjectEffect()
        observeNewProjectState()
    }

    private fun initViews() {
        binding?.run {
            btnSubmit.setOnClickListener {
                // Submits the text read from the field at click time, not a value taken from
                // state.
                newProjectViewModel.event.apply { onClickButtonSubmit(editTextName.text.toString()) }
            }
            btnBack.setOnClickListener { onBackPressed() }
            btnFps.setOnClickListener { newProjectViewModel.event.onClickFpsButton() }
            btnFormat.setOnClickListener { newProjectViewModel.event.onClickFormatButton() }
            btnBackground.setOnClickListener { newProjectViewModel.event.onClickButtonBackground() }
            btnPreviousFormat.setOnClickListener { newProjectViewModel.event.onClickPreviousButton() }
            btnNextFormat.setOnClickListener { newProjectViewModel.event.onClickNextButton() }
            // Every edit is reported, so the view model's name follows each keystroke;
            // setProjectName writes it back only when it differs, which stops an endless loop.
            editTextName.doAfterTextChanged {
                newProjectViewModel.event.onChangeProjectName(it.toString())
            }
            editTextName.setOnFocusChangeListener { _, hasFocus ->
                newProjectViewModel.event.onChangeFocusEditText(hasFocus)
            }
        }
    }

    private fun observeNewProjectEffect() {
        // Collection pauses when the fragment drops below STARTED and resumes after. Launched in
        // the view's scope, it ends when the view is destroyed, so no old binding is touched.
        newProjectViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewProjectViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNewProjectViewEffect(effect: NewProjectEffect) {
        when (effect) {
            is NewProjectEffect.OnShowKeyboard -> onShowKeyboard()
            is NewProjectEffect.OnShowDrawScreen -> showDrawScreen(effect.pathFolderFrame)
            is NewProjectEffect.OnPopBackStack -> onPopBackStack()
            is NewProjectEffect.OnShowFpsScreen -> showFpsScreen()
            is NewProjectEffect.OnShowFormatScreen -> showFormatScreen()
            is NewProjectEffect.OnShowBackgroundChooseScreen -> showBackgroundScreen()
            is NewProjectEffect.SaveBackgroundColor -> saveBackgroundColor(effect)
            is NewProjectEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is NewProjectEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
        }
    }

    private fun onShowKeyboard() {
        binding?.let { binding ->
            binding.editTextName.requestFocus()
            inputMethodManager.showSoftInput(binding.editTextName, 0)
        }
    }

    private fun showDrawScreen(pathFolderFrame: String) {
        // This runs on the fragment's lifecycleScope rather than the view's, so it is not
        // cancelled when the navigation below destroys this fragment's view. Project paths are
        // relative to the app's files folder.
        val folderFrame = requireContext().filesDir.absolutePath + pathFolderFrame
        // Only the frame folder is created here; the navigation below doesn't wait for it.
        lifecycleScope.launch { createFolder(folderFrame) }
        navigate(
            R.id.newVideoProjectFragment,
            NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToDrawScreen()
        )
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun showFpsScreen() {
        navigate(
            R.id.newVideoProjectFragment,
            NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToFpsScreen()
        )
    }

    private fun showFormatScreen() {
        navigate(
            R.id.newVideoProjectFragment,
            NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToFormatScreen()
        )
    }

    private fun showBackgroundScreen() {
        navigate(
            R.id.newVideoProjectFragment,
            NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToBackgroundChooseScreen()
        )
    }

    /**
     * The bitmap is built from the effect's width, height and colour, then written to the effect's
     * path. Only a successful write tells the view model to go on to the draw screen; after a
     * failed write the user stays here.
     */
    private fun saveBackgroundColor(effect: NewProjectEffect.SaveBackgroundColor) {
        lifecycleScope.launch {
            val bitmap = createBackgroundBitmapByColor(
                width = effect.width,
                height = effect.height,
                color = effect.colorBackground
            )
            val didSave = bitmap.saveBitmapToFile(requireContext(), effect.backgroundPath)
            if (didSave) newProjectViewModel.event.onShowDrawScreenAfterSave()
        }
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.newVideoProjectFragment, R.id.action_global_sale_reward)
    }

    private fun onShowNewFramesThanksDialog() {
        navigate(R.id.newVideoProjectFragment, R.id.action_new_frames_thanks)
    }

    private fun observeNewProjectState() {
        newProjectViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewProjectState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each emission redraws the whole screen from the state object, so state alone decides what
     * the views show.
     */
    private fun renderNewProjectState(state: NewProjectState) {
        setProjectName(state.projectName, state.isFocusedEditText)
        binding?.numberFps?.text = state.fps
        binding?.numberFormat?.text = state.canvasFormat
        // The two arrows act as a two-way switch. With MP4, previous is dimmed to 0.5 and next is
        // full; otherwise the reverse, and the GIF info block is shown.
        binding?.btnPreviousFormat?.alpha = if (state.isMp4Format) 0.5f else 1f
        binding?.btnNextFormat?.alpha = if (state.isMp4Format) 1f else 0.5f
        binding?.animationFormatText?.text = state.formatName
        binding?.infoGifLayout?.visibility = if (state.isMp4Format) GONE else VISIBLE

        // Either a solid colour or the image saved at backgroundPath is shown, chosen by the
        // state's flag.
        if (state.isBackgroundStateColor) setBackgroundColor(state.colorBackground)
        else setBackgroundImage(state.backgroundPath)
    }

    private fun setProjectName(projectName: String, isFocusedEditText: Boolean) {
        binding?.editTextName?.run {
            // Setting the text only when it differs keeps the cursor in place and stops
            // doAfterTextChanged from firing again for the same name.
            if (text.toString() != projectName) setText(projectName)
            background?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    when {
                        // Order decides the tint: an empty name is red even while the field has
                        // focus, focus gives accent, otherwise the default icon colour.
                        projectName.isEmpty() -> R.color.red
                        isFocusedEditText -> R.color.accent
                        else -> R.color.icon_draw
                    }
                )
            )
        }

        // The "name not empty" hint follows the same empty test as the red tint.
        binding?.txtNameNotEmpty?.visibility = if (projectName.isEmpty()) VISIBLE else GONE
    }

    private fun setBackgroundColor(color: Int) {
        binding?.imgBackground?.setBackgroundColor(color)
    }

    /**
     * The file is read in a coroutine on the fragment's scope. A null bitmap leaves whatever image
     * is already shown, and the binding is checked again in case the view is gone by then.
     */
    private fun setBackgroundImage(backgroundPath: String) {
        lifecycleScope.launch {
            requireContext().getBitmapFromFile(backgroundPath)?.let {
                binding?.imgBackground?.setImageBitmap(it)
            }
        }
    }

    /**
     * State is saved before super so the view model keeps the latest name and choices. The
     * keyboard is hidden so it doesn't stay open over the next screen.
     */
    override fun onPause() {
        newProjectViewModel.event.onSaveState()
        binding?.let { binding ->
            inputMethodManager.hideSoftInputFromWindow(binding.editTextName.windowToken, 0)
        }
        super.onPause()
    }

    /**
     * The base class's back handling runs first, and only then is the view model told, so its
     * reaction comes after that handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        newProjectViewModel.event.onBackPressed()
    }
}
