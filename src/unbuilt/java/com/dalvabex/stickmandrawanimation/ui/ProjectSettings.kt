/*
 * Lets the user set a project's fps and background, then submit or leave. The layout is data-bound
 * to the projects view model, whose `backgroundBitmap` is observed by a `BackgroundObserver` and
 * loaded in the background only when nothing is cached. Fps and background open their own screens
 * through navigation, and submit calls `saveProjectSettings`. Leaving clears the cached bitmap,
 * shows an interstitial, and then sets the splash destination to BACK. `saveProjectCover` writes a
 * full-size preview of the background and a half-size copy with the first overlay frame drawn on
 * top.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentProjectSettingsBinding
import com.dalvabex.stickmandrawanimation.utils.ImageUtils
import g3.BaseFragment
import kotlinx.coroutines.launch
import p0.BackgroundObserver
import t2.ScreenTracker

/**
 * Project settings
 * User can set fps and background, submit or exit
 */
class ProjectSettings : BaseFragment(R.layout.fragment_project_settings) {

    private val binding: FragmentProjectSettingsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Resolved on first use, which is in `onStop`.
     */
    private val inputMethodManager: InputMethodManager by lazy { requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitConfirmation()
        }
    }

    /**
     * These three are read from the project once, on first access, so later changes to the project
     * are not seen here.
     */
    private val width by lazy { getProjectsViewModel().project.width }
    private val height by lazy { getProjectsViewModel().project.height }
    private val backgroundPath by lazy { getProjectsViewModel().project.backgroundPath }

    private fun showExitConfirmation() {
        // Clearing the cache makes the next visit reload the background preview.
        getProjectsViewModel().backgroundBitmap.value = null
        // The action is the screen name recorded before this screen replaced it; it is an empty
        // string until `onViewCreated` has run.
        adController.showInterstitial(requireActivity(), tag = "ProjectSettings", action = savedScreenName) {
            getSplashViewModel().destination.value = SplashDestination.BACK
        }
    }

    private var savedScreenName: String = ""

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened for the name field when the screen stops.
        inputMethodManager.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Setting the lifecycle owner lets LiveData bindings in the layout update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = getProjectsViewModel()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Skipped when a bitmap is cached, so one picked on the background screen survives the
        // return here.
        if (getProjectsViewModel().backgroundBitmap.value == null) {
            lifecycleScope.launch {
                loadBackgroundPreview(screen = this@ProjectSettings)
            }
        }

        binding.btnSubbmit.setOnClickListener { saveProjectSettings() }
        binding.btnExit.setOnClickListener { showExitConfirmation() }
        binding.btnFps.setOnClickListener {
            findNavController().navigate(ProjectSettingsDirections.actionProjectSettingsToSlideFpsScreen())
        }
        binding.btnBackground.setOnClickListener {
            findNavController().navigate(ProjectSettingsDirections.actionProjectSettingsToBackgroundScreen())
        }

        getProjectsViewModel().backgroundBitmap.observe(viewLifecycleOwner, BackgroundObserver(this))

        // Must be read before the next line overwrites it.
        savedScreenName = ScreenTracker.currentScreen
        ScreenTracker.currentScreen = "ProjectSettings"
    }

    companion object {
        suspend fun saveProjectCover(screen: ProjectSettings) {
            // The chosen background, or a white blank at project size, is saved full size as the
            // preview.
            val coverBitmap: Bitmap = if (screen.getProjectsViewModel().backgroundBitmap.value != null) {
                screen.getProjectsViewModel().backgroundBitmap.value!!.apply {
                    ImageUtils.saveBitmap(
                        this,
                        ImageUtils.previewPath(screen.backgroundPath)
                    )
                }
            } else {
                ImageUtils.createBlankBitmap(
                    screen.width,
                    screen.height,
                    color = Color.WHITE
                ).apply { ImageUtils.saveBitmap(this, ImageUtils.previewPath(screen.backgroundPath)) }
            }

            // Half size with filtering off, e.g. 720x1280 becomes 360x640.
            val backgroundForCover = Bitmap.createScaledBitmap(
                coverBitmap,
                screen.width / 2,
                screen.height / 2,
                false
            )
            backgroundForCover.apply {
                // Inside `apply`, `width` and `height` are the scaled bitmap's own, so the overlay
                // is requested at half size; if it returns null, nothing is drawn.
                ImageUtils.drawOverlay(
                    screen.requireContext(),
                    "${ImageUtils.overlayPath(screen.backgroundPath)}0",
                    width = width,
                    height = height
                )?.let {
                    Canvas(this)
                        .drawBitmap(it, 0f, 0f, null)
                }
                // Saved after the overlay is drawn, so the stored background includes it.
                ImageUtils.saveBitmap(this, ImageUtils.backgroundPath(screen.backgroundPath))
            }
        }
    }
}
