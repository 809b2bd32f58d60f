/*
 * Sets up a new project, with a name input, a background preview and buttons that lead to the
 * frame-rate, format and background choosers. Submitting renders the chosen background, or a white
 * bitmap, at the project's width and height. It saves that image, a half-size cover and a frames
 * folder under the project name, then advances the stored project id. Both submit and the back
 * button end in startProject, which clears the pending background and shows an ad before
 * navigating back.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentNewProjectBinding
import com.dalvabex.stickmandrawanimation.utils.AppPreferences
import com.dalvabex.stickmandrawanimation.utils.FileUtils
import kotlinx.coroutines.launch
import state.AppState

class NewProject : BaseFragment(R.layout.fragment_new_project) {

    private val binding by viewBinding<FragmentNewProjectBinding>(CreateMethod.BIND)
    private val projectName by lazy { projectsViewModel.project.name }
    private var newBackground = AppPreferences.preferences.getBoolean("new_background", true)
    private val inputMethodManager by lazy { requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            startProject()
        }
    }

    private suspend fun createProject() {
        val w = projectsViewModel.project.width
        val h = projectsViewModel.project.height
        val bitmap = projectsViewModel.background.value
            ?: FileUtils.newBitmap(w, h, Color.WHITE)
        // Fit the chosen background into the project size; it is stored full size and at half size for the cover
        val background = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(background)
        // This factor makes the source height match h; a value below 1 means the source is taller
        // than the project.
        val bitmapAspect = h / bitmap.height.toFloat()
        val m = Matrix().apply {
            // A taller source is drawn unscaled and shifted up by half its overflow: h 1000 with a
            // source height of 1200 gives an offset of -100.
            if (bitmapAspect < 1) {
                this.postTranslate(0f, (h - bitmap.height) / 2f)
            } else {
                // Otherwise the source is scaled to full height and centred horizontally: h 1000
                // with a 400x500 source gives scale 2 and width 800, so with w 720 the x offset is
                // -40.
                this.preScale(bitmapAspect, bitmapAspect)
                this.postTranslate((w - bitmap.width * bitmapAspect) / 2f, 0f)
            }
        }
        val bitmapPaint = Paint().apply {
            isFilterBitmap = true
        }
        canvas.drawBitmap(bitmap, m, bitmapPaint)
        FileUtils.saveBitmap(background, FileUtils.getBackgroundPath(projectName))
        // The halves use integer division, so a width of 1081 gives a 540-pixel cover.
        val cover = Bitmap.createScaledBitmap(background, w / 2, h / 2, false)
        FileUtils.createFolder(FileUtils.getFramesPath(projectName))
        FileUtils.saveBitmap(cover, FileUtils.getCoverPath(projectName))
        // The next project id is the current id plus one, persisted under id_project.
        val projectId = projectsViewModel.project.id + 1
        AppPreferences.preferences.edit {
            putInt("id_project", projectId)
        }
        projectsViewModel.background.value = null
        AppState.status = "none"
    }

    /**
     * Navigation back happens only inside the ad controller's callback.
     */
    private fun startProject() {
        projectsViewModel.background.value = null
        adController.showAd(requireActivity(), "NewProject", "Start") {
            navigationViewModel.destination.value = NavigationViewModel.SplashDestination.BACK
        }
    }

    override fun onStop() {
        super.onStop()
        inputMethodManager.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = projectsViewModel
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback
            )
            // createProject finishes before startProject runs, so the background is still set
            // while it is rendered.
            btnSubbmit.setOnClickListener {
                lifecycleScope.launch {
                    createProject()
                    startProject()
                }
            }
            btnExit.setOnClickListener {
                navigator.safe()
            }

            btnFps.setOnClickListener {
                navigator.navigate(R.id.FPSPickerScreen)
            }
            btnFormat.setOnClickListener {
                navigator.navigate(R.id.FormatScreen)
            }
            btnBackground.setOnClickListener {
                newBackground = false
                // commit = true writes the flag synchronously before navigating away.
                AppPreferences.preferences.edit(commit = true) {
                    putBoolean("new_background", false)
                }
                navigator.navigate(R.id.BackgroundChooseScreen)
            }
            // newBackground is read only here, so the badge disappears the next time the view is
            // created.
            icNew.visibility = if (newBackground) View.VISIBLE else View.GONE
            // Null values are ignored, so clearing the background leaves the last image in the
            // preview.
            projectsViewModel.background.observe(viewLifecycleOwner, Observer { bitmap ->
                if (bitmap != null) {
                    previewImage.setImageBitmap(bitmap)
                }
            })
            AppState.screen = "NewProject"
        }
    }

    companion object
}
