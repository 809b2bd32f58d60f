/*
 * A screen where the user names and submits a movie built from the current project. When the view
 * is created, it binds the layout to its own view model and the shared project and fps view model.
 * It fills in the name from the project if the name is blank, and shows the frame count and a
 * preview image. Button clicks and view-model changes go to separate listener and observer
 * objects. Back press shows an interstitial ad and navigates back only from the ad's completion
 * callback.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentCreateMovieBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.files.FilePaths
import com.stickman.draw.analytics.ScreenTracker
import com.stickman.draw.analytics.logScreen
import com.stickman.draw.screens.BaseFragment
import com.stickman.draw.screens.CreateMovieViewModel
import com.stickman.draw.screens.ExitClickListener
import com.stickman.draw.screens.FpsClickListener
import com.stickman.draw.screens.LoadingObserver
import com.stickman.draw.screens.Navigation
import com.stickman.draw.screens.StateObserver
import com.stickman.draw.screens.SubmitClickListener

class CreateMovie : BaseFragment(R.layout.fragment_create_movie) {

    val binding by viewBinding(FragmentCreateMovieBinding::class.java, CreateMethod.BIND)
    val viewModel: CreateMovieViewModel by viewModels()

    /**
     * The lazy lookup defers requireActivity until first use; it throws if the fragment is then
     * detached.
     */
    private val inputMethodManager by lazy { requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    /**
     * Callback to handle back press, which shows ad
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDrawAd()
        }
    }

    /**
     * Leaving the screen depends on the ad manager calling the lambda, because the BACK
     * destination is set nowhere else here.
     */
    fun showDrawAd() {
        logScreen("CreateMovie")
        adManager().showInterstitial(requireActivity(), "CreateMovie", "Draw") {
            navigationViewModel().destination.value = Navigation.Destination.BACK
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened for the name field so it does not stay up after the screen
        // stops.
        inputMethodManager.hideSoftInputFromWindow(binding.txtName.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.apply {
            // Data binding needs a lifecycle owner to follow LiveData changes.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            fpsViewModel = projectViewModel()

            // The view model outlives the view, so a name already set survives recreation and is
            // not overwritten.
            if (viewModel.movieName.value.isNullOrBlank()) {
                viewModel.movieName.value = projectViewModel().project.name
            }

            // For example, a frameCount of 12 gives the label string, a space, then "12".
            txtCountFrames.text = "${getString(R.string.total_frames)} ${projectViewModel().project.frameCount}"

            // Glide.with(fragment) ties the image request to this fragment's lifecycle.
            Glide.with(this@CreateMovie)
                .k()
                .load(FilePaths.previewPath(projectViewModel().project.id))
                .diskCacheStrategy(DiskCacheStrategy.a_4)
                .l(true)
                .into(imgPreview)

            btnSubbmit.setOnClickListener(SubmitClickListener(this@CreateMovie))

            btnExit.setOnClickListener(ExitClickListener(this@CreateMovie))

            btnFps.setOnClickListener(FpsClickListener(this@CreateMovie))
        }

        // Resetting isLoading before observing means the loading observer's first value is false.
        viewModel.isLoading.value = false

        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))

        ScreenTracker.currentScreen = "CreateMovie"
    }

    companion object
}
