/*
 * Runs the screen where a new animation project is set up. Every button, the back action and each
 * edit of the name field are forwarded to NewProjectViewModel's event interface. The screen
 * redraws from two flows. The state flow drives the widgets and the background preview. The effect
 * flow carries one-off commands: navigation, ads, the empty-name warning and saving a colour
 * background. State is loaded when the view is created and saved on pause; a SaveBackgroundColor
 * effect writes a bitmap file and reports back only if the write succeeds.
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
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentNewVideoProjectBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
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

class NewVideoProjectFragment : BaseBackStackFragment<FragmentNewVideoProjectBinding>() {

    /**
     * The Koin viewModel delegate ties this instance to the fragment's ViewModelStore, so the same
     * view model is reused while that store lives.
     */
    private val newProjectViewModel by viewModel<NewProjectViewModel>()

    private val adManagerAndroid: AdManagerAndroid by inject()

    /**
     * Lazy, so requireActivity runs only on first use in onPause or onEmptyNameState, when the
     * fragment is attached.
     */
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentNewVideoProjectBinding {
        return FragmentNewVideoProjectBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is requested before the listeners and collectors are set up; the result reaches
        // the widgets through the state flow once observeNewProjectState starts collecting.
        newProjectViewModel.event.onLoadState()
        initViews()
        observeNewProjectEffect()
        observeNewProjectState()
    }

    override fun onPause() {
        // Project settings are saved on every pause, and the keyboard is hidden so it does not
        // stay open over the next screen.
        newProjectViewModel.event.onSaveState()
        binding?.run {
            inputMethodManager.hideSoftInputFromWindow(editTextName.windowToken, 0)
        }
        super.onPause()
    }

    private fun initViews() {
        binding?.run {
            btnSubmit.setOnClickListener {
                // The name is read from the field at click time, so the latest typed text is
                // submitted.
                newProjectViewModel.event.onClickButtonSubmit(editTextName.text.toString())
            }
            btnBack.setOnClickListener {
                onBackPressed()
            }
            btnFps.setOnClickListener {
                newProjectViewModel.event.onClickFpsButton()
            }
            btnFormat.setOnClickListener {
                newProjectViewModel.event.onClickFormatButton()
            }
            btnBackground.setOnClickListener {
                newProjectViewModel.event.onClickButtonBackground()
            }
            btnPreviousFormat.setOnClickListener {
                newProjectViewModel.event.onClickPreviousButton()
            }
            btnNextFormat.setOnClickListener {
                newProjectViewModel.event.onClickNextButton()
            }

            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                // Every change reaches the view model, including the setText call in
                // renderNewProjectState, which sends the name from state straight back.
                override fun afterTextChanged(s: Editable?) {
                    newProjectViewModel.event.onChangeProjectName(s.toString())
                }
            })
        }
    }


    /**
     * The base class handles the back action first, then the view model is told.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        newProjectViewModel.event.onBackPressed()
    }

    private fun observeNewProjectEffect() {
        // flowWithLifecycle uses the fragment's lifecycle with its default STARTED threshold, so
        // effects are only handled while the screen is at least started; the collector is
        // cancelled with the view's scope.
        newProjectViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNewProjectState() {
        newProjectViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderNewProjectState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNewProjectViewEffect(effect: NewProjectEffect) {
        when (effect) {
            is NewProjectEffect.OnShowEmptyNameState -> onEmptyNameState()
            is NewProjectEffect.OnShowDrawScreen -> showDrawScreen(effect.projectId, effect.pathFolderFrame)
            is NewProjectEffect.OnShowInterstitial -> onShowInterstitial()
            is NewProjectEffect.OnPopBackStack -> onPopBackStack()
            is NewProjectEffect.OnShowFpsScreen -> showFpsScreen(effect.projectId)
            is NewProjectEffect.OnShowFormatScreen -> showFormatScreen(effect.projectId)
            is NewProjectEffect.OnShowBackgroundChooseScreen -> showBackgroundScreen(effect.projectId)
            is NewProjectEffect.SaveBackgroundColor -> {
                saveBackgroundColor(effect)
            }
            is NewProjectEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun renderNewProjectState(newProjectState: NewProjectState) {
        binding?.run {
            // isNewExist is nullable; null counts as false, so the marker is shown only for an
            // explicit true.
            icNew.visibility = if (newProjectState.isNewExist == true) View.VISIBLE else View.GONE
            numberFps.text = newProjectState.fps
            numberFormat.text = newProjectState.canvasFormat
            // Calling setText moves the cursor and fires the TextWatcher above on every state
            // emission.
            editTextName.setText(newProjectState.projectName)
            // The format arrows mirror each other. For isMp4Format == true, previous is 0.5 and
            // next is 1 and the info layout is gone. For false or null, previous is 1 and next is
            // 0.5 and the info layout is visible.
            btnPreviousFormat.alpha = if(newProjectState.isMp4Format == true) 0.5f else 1f
            btnNextFormat.alpha = if(newProjectState.isMp4Format == true) 1f else 0.5f
            animationFormatText.text = newProjectState.formatName
            infoGifLayout.visibility = if (newProjectState.isMp4Format == true) View.GONE else View.VISIBLE
        }

        // Only BackgroundState.Color paints a solid colour; every other state loads the image at
        // backgroundPath.
        when (newProjectState.backgroundState) {
            is BackgroundState.Color -> setBackgroundColor(newProjectState.colorBackground)
            else -> setBackgroundImage(newProjectState.backgroundPath)
        }
    }

    private fun saveBackgroundColor(effect: NewProjectEffect.SaveBackgroundColor) {
        // Runs in the fragment's scope rather than the view's, so the save is not cut short when
        // the view is destroyed. A failed save sends no event, and the draw screen is not opened.
        lifecycleScope.launch {
            val isSuccess = saveBitmapToFile(
                createBackgroundBitmapByColor(effect.width, effect.height, effect.colorBackground),
                requireContext(), effect.backgroundPath
            )
            if (isSuccess) {
                newProjectViewModel.event.onShowDrawScreenAfterSave()
            }
        }
    }

    private fun setBackgroundColor(colorBackground: Int) {
        binding?.run {
            // imgBackground is nullable in the generated binding, so nothing happens when the
            // current layout lacks it.
            imgBackground?.setBackgroundColor(colorBackground)
        }
    }

    private fun setBackgroundImage(backgroundPath: String) {
        lifecycleScope.launch {
            // If the file cannot be decoded into a bitmap, the call yields null and the previously
            // shown background stays. The binding is read again after loading because the view may
            // be gone by then.
            getBitmapFromFile(requireContext(), backgroundPath)?.let { bitmap ->
                binding?.run {
                    imgBackground?.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.newVideoProjectFragment, R.id.action_global_sale_reward)
    }

    private fun onEmptyNameState() {
        binding?.run {
            // The warning tints the field red, focuses it, asks for the keyboard and shows the
            // message; none of these are reverted in this screen.
            editTextName.background.setTint(
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            editTextName.requestFocus()
            inputMethodManager.showSoftInput(editTextName, InputMethodManager.SHOW_IMPLICIT)
            txtNameNotEmpty.visible()
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowInterstitial() {
        // The view model's event methods are passed as callbacks, one per interstitial stage, in
        // the order trigger, start, show, fail, paid.
        adManagerAndroid.checkShowInterstitial(
            requireActivity(), newProjectViewModel.event::onSendAdIntTrig,
            newProjectViewModel.event::onSendAdIntStart,
            newProjectViewModel.event::onSendAdIntShow,
            newProjectViewModel.event::onSendAdIntFail,
            newProjectViewModel.event::onSendAdIntPaid
        )
    }

    private fun showDrawScreen(projectId: Int, pathFolderFrame: String) {
        lifecycleScope.launch {
            // Folder creation runs in its own coroutine, and navigation below goes ahead without
            // waiting for it to finish.
            createFolder(pathFolderFrame)
        }
        // The navigation argument is a Long, so the Int id is widened; the same conversion is used
        // for the fps, format and background screens.
        val action = NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToDrawScreen(projectId.toLong())
        navigate(R.id.newVideoProjectFragment, action)
    }

    private fun showFpsScreen(projectId: Int) {
        val action = NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToFpsScreen(projectId.toLong())
        navigate(R.id.newVideoProjectFragment, action)
    }

    private fun showFormatScreen(projectId: Int) {
        val action = NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToFormatScreen(projectId.toLong())
        navigate(R.id.newVideoProjectFragment, action)
    }

    private fun showBackgroundScreen(projectId: Int) {
        val action = NewVideoProjectFragmentDirections.actionNewVideoProjectFragmentToBackgroundChooseScreen(projectId.toLong())
        navigate(R.id.newVideoProjectFragment, action)
    }
}
