/*
 * Shows a step-by-step tutorial dialog for one project and drives it through a view model. Button
 * clicks are forwarded as view-model events. The state and effect flows are collected while the
 * fragment is at least started. Each state toggles the back button, relabels the next button on
 * the last step and plays a GIF looked up by drawable name, while the close effect dismisses the
 * dialog.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogTutorialBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.viewmodel.tutorial.TutorialEffect
import com.dalvabex.stickmandrawanimation.viewmodel.tutorial.TutorialState
import com.dalvabex.stickmandrawanimation.viewmodel.tutorial.TutorialViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialDialogFragment :
    BaseDialogFragment<FragmentDialogTutorialBinding>() {

    private val tutorialViewModel by viewModel<TutorialViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Both observers are attached before the load request below, so the state produced for the
        // project id is rendered.
        observeTutorialEffect()
        observeTutorialState()

        // The project id comes from the navigation arguments and is converted with toInt, since
        // the view model's load event takes an Int.
        val projectId = TutorialDialogFragmentArgs.fromBundle(requireArguments()).projectId
        tutorialViewModel.event.onLoadState(projectId.toInt())
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogTutorialBinding {
        return FragmentDialogTutorialBinding
            .inflate(inflater, container, false)
    }

    private fun initViews() {
        // The fade-in runs once on the background each time the views are set up.
        val animFadeInTutor = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        binding?.apply {
            background.startAnimation(animFadeInTutor)

            btnExit.setOnClickListener {
                tutorialViewModel.event.onCloseDialog()
            }
            btnNext.setOnClickListener {
                tutorialViewModel.event.onClickNextButton()
            }
            btnBack.setOnClickListener {
                tutorialViewModel.event.onClickBackButton()
            }
        }
    }

    private fun observeTutorialEffect() {
        tutorialViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderTutorialViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeTutorialState() {
        tutorialViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderTutorialViewState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderTutorialViewEffect(tutorialEffect: TutorialEffect) {
        // Only the close effect exists, and it calls the base class's close.
        when (tutorialEffect) {
            is TutorialEffect.OnCloseDialog -> close()
        }
    }

    /**
     * Wrapping in with(requireContext()) supplies the resources and packageName used in the lookup
     * below.
     */
    private fun renderTutorialViewState(tutorialState: TutorialState) = with(requireContext()) {
        binding?.apply {
            btnBack.isVisible = tutorialState.isVisibleBack
            // On the final step the next button reads complete instead of next.
            btnNext.setText(if (tutorialState.isLastTutorial) R.string.complete else R.string.next)

            // The state holds a drawable name rather than an id, so it is resolved at runtime;
            // getIdentifier returns 0 when no drawable has that name.
            val gifResourceId = resources.getIdentifier(
                tutorialState.imageResource,
                "drawable",
                packageName
            )

            // Disk and memory caching are both turned off, so every state update loads the GIF
            // fresh from resources.
            Glide.with(this@TutorialDialogFragment)
                .asGif()
                .load(gifResourceId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(gif)
        }
    }
}
