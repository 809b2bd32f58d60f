/*
 * Shows a training project as a horizontal strip of drawable frames that scrolls through itself,
 * with buttons to leave or to start painting. The project comes from the `preview` of the
 * activity-scoped `SharedViewModel`, and each frame drawable is looked up by name from the
 * project's frame prefix and index. Leaving, by the exit button or by back, goes through an
 * interstitial whose dismissal sets the splash destination to BACK. Painting runs
 * `saveProjectCover` in a coroutine, which writes white cover images to the preview's cover folder
 * and stores the next project id.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentPreviewTrainingBinding
import com.dalvabex.stickmandrawanimation.utils.AppPreferences
import com.dalvabex.stickmandrawanimation.utils.ImageUtils
import e3.SharedViewModel
import g3.BaseFragment
import h3.FrameAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import t2.ScreenTracker

/**
 * Preview of a training animation
 * User can exit/go to painting
 */
class PreviewTrainingScreen : BaseFragment(R.layout.fragment_preview_training) {
    private val binding: FragmentPreviewTrainingBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: SharedViewModel by activityViewModels()

    /**
     * Enabled from creation; it is registered with the view lifecycle owner, so it is dropped when
     * the view is destroyed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitConfirmation()
        }
    }

    private fun showExitConfirmation() {
        adController.showInterstitial(
            requireActivity(),
            tag = "PreviewTraining",
            action = "Start",
            onDismiss = { getSplashViewModel().destination.value = SplashDestination.BACK }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.btnExit.setOnClickListener { showExitConfirmation() }
        binding.btnPaint.setOnClickListener {
            lifecycleScope.launch {
                saveProjectCover(this@PreviewTrainingScreen)
            }
        }
        // When no preview is set, the views stay empty and only the screen tracker is updated.
        viewModel.preview?.let { project ->
            binding.tvFrameCount.text = "${project.frameCount}"

            val projectNameAndColor = ImageUtils.projectNameAndColor(requireContext(), project.colorIndex)
            binding.tvName.text = projectNameAndColor.first
            binding.tvName.setTextColor(projectNameAndColor.second)
            val frames = ArrayList<Int>().apply {
                for (i in 0 until project.frameCount) {
                    // For a prefix p and frameCount 3 this looks up p0, p1 and p2; a name with no
                    // drawable yields id 0, which is still added.
                    val id =
                        resources.getIdentifier(project.framePrefix + i, "drawable", requireContext().packageName)
                    add(id)
                }
            }
            val adapter = FrameAdapter(frames)
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }

            var frameCounter = 0
            val frameDelay = 100L
            // Tied to the fragment lifecycle and paused while below STARTED; at 100 ms per step,
            // 20 frames take about 2 seconds before the loop stops at the last index.
            lifecycleScope.launchWhenStarted {
                // Scrolls through the frames one by one
                while (frameCounter < frames.size) {
                    binding.recyclerView.smoothScrollToPosition(frameCounter)
                    frameCounter++
                    delay(frameDelay)
                }
            }
        }
        ScreenTracker.currentScreen = "PreviewTraining"
    }

    companion object {
        suspend fun saveProjectCover(screen: PreviewTrainingScreen) {
            // Lazy, so `preview!!` is only evaluated when the folder is first used by the save
            // below.
            val coverFolder by lazy { "${screen.viewModel.preview!!.colorFolder}cover/" }
            val width = screen.getProjectsViewModel().project.width
            val height = screen.getProjectsViewModel().project.height

            val coverBitmap = ImageUtils.createBlankBitmap(
                width,
                height,
                color = Color.WHITE
            )
            ImageUtils.saveBitmap(coverBitmap, ImageUtils.previewPath(coverFolder))

            // Integer halving, so 1080x1920 becomes 540x960 and an odd width of 1081 becomes 540.
            val backgroundForCover = Bitmap.createScaledBitmap(
                coverBitmap,
                width / 2,
                height / 2,
                false
            )
            ImageUtils.copyOverlay(cacheFolder = ImageUtils.overlayPath(coverFolder))

            ImageUtils.saveBitmap(backgroundForCover, ImageUtils.backgroundPath(coverFolder))

            // Stores the next project id as the current project's id plus one.
            AppPreferences.preferences.edit {
                putInt("id_project", screen.getProjectsViewModel().project.id + 1)
            }
        }
    }
}
