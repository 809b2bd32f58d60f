/*
 * Shows a dialog for picking one of two animations, previewing the chosen one as a GIF with its
 * name and frame count, and it can start a rewarded video ad. Button and card clicks go to the
 * view model's event object. Two flows come back from it: state, which redraws the whole dialog,
 * and effect, which either closes the dialog or shows the ad. The ad callbacks are bound straight
 * back to the same event object. State is reloaded on every resume and saved on every stop, so
 * those two calls bracket each visible period.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogAnimationsBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.animations.AnimationsEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.animations.AnimationsState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.animations.AnimationsViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnimationsDialogFragment :
    BaseDialogFragment<FragmentDialogAnimationsBinding>() {

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDialogAnimationsBinding.inflate(inflater, container, false)

    private val animationsViewModel by viewModel<AnimationsViewModel>()
    private val adEngine by inject<AdEngine>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeAnimationsEffect()
        observeAnimationsState()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the dialog reloads its state each time it
        // returns to the foreground.
        animationsViewModel.event.onLoadState()
    }

    private fun initViews() {
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding?.background?.startAnimation(fadeIn)

        binding?.chooseBtn?.setOnClickListener {
            animationsViewModel.event.onClickGenerateButton()
        }

        binding?.btnCancel?.setOnClickListener {
            animationsViewModel.event.onClickCancelButton()
        }
    }

    private fun observeAnimationsEffect() {
        // flowWithLifecycle pauses collection while the fragment is below STARTED. Launching in
        // the view lifecycle scope cancels collection when the view is destroyed, so no render
        // runs against a null binding.
        animationsViewModel
            .effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderAnimationsEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderAnimationsEffect(animationsEffect: AnimationsEffect) {
        when (animationsEffect) {
            is AnimationsEffect.OnCloseDialog -> close()
            is AnimationsEffect.OnShowRewardAds -> onShowRewardAds()
        }
    }

    /**
     * Inside with, the four function references bind to the event object's handlers, so each ad
     * callback reports back to the view model.
     */
    private fun onShowRewardAds() = with(animationsViewModel.event) {
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            sendAdRewStart = ::onSendAdRewStart,
            sendAdRewShow = ::onSendAdRewShow,
            sendAdRewFail = ::onSendAdRewFail,
            sendAdRewPaid = ::onSendAdRewPaid
        )
    }

    private fun observeAnimationsState() {
        animationsViewModel
            .state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderAnimationsState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The two cards are redrawn first. The also block then styles the main preview from the same
     * state.
     */
    private fun renderAnimationsState(animationsState: AnimationsState) =
        updateAnimations(animationsState).also {
            binding?.apply {
                // isSecondChosen switches the border, shadow and crown together: gold, shadow_gold
                // and a visible crown when true, otherwise accent, shadow_accent and no crown.
                cardBorder.setStrokeColor(getBorderColor(animationsState.isSecondChosen))
                aiDrawShadowImage.setImageResource(
                    if (animationsState.isSecondChosen) R.drawable.shadow_gold
                    else R.drawable.shadow_accent
                )
                crown.visibility = if (animationsState.isSecondChosen) View.VISIBLE else View.GONE
                adIcon.visibility = if (animationsState.isLocked) View.VISIBLE else View.GONE
                // The total_frames resource is used as a format string, and the frame count fills
                // its placeholder.
                animationFrames.text =
                    String.format(getString(R.string.total_frames), animationsState.frames)

                // getIdentifier resolves resources by name at runtime and returns 0 when no
                // resource of that name and type exists. The checks below skip the GIF or the name
                // in that case.
                context?.let { context ->
                    val resourceId = context.resources.getIdentifier(
                        animationsState.chosenAnimation,
                        "drawable",
                        context.packageName
                    )
                    // The name string is found by appending "_text" to the animation name:
                    // chosenAnimation "walk" looks up the string "walk_text".
                    val stringId = context.resources.getIdentifier(
                        "${animationsState.chosenAnimation}_text",
                        "string",
                        context.packageName
                    )
                    if (resourceId != 0) {
                        // Both the disk cache and the memory cache are bypassed, so the GIF is
                        // decoded fresh from the drawable on every render.
                        Glide.with(context).asGif().load(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(previewImage)
                    }
                    if (stringId != 0) animationName.text = context.getString(stringId)
                }
            }
        }

    private fun updateAnimations(animationsState: AnimationsState) = binding?.run {
        firstAnimation.setStrokeColor(getStrokeColor(animationsState.firstAnimation.isChosen))
        secondAnimation.setStrokeColor(getStrokeColor(animationsState.secondAnimation.isChosen))

        // The listeners are replaced on every render, so each click calls the onClick of the
        // latest state.
        firstAnimation.setOnClickListener { animationsState.firstAnimation.onClick() }
        secondAnimation.setOnClickListener { animationsState.secondAnimation.onClick() }

        context?.let { context ->
            val firstImgRes = context.resources.getIdentifier(
                /* name = */ animationsState.firstAnimation.previewName,
                /* defType = */ "drawable",
                /* defPackage = */ context.packageName
            )
            previewFirstImg.setImageResource(firstImgRes)
            val secondImgRes = context.resources.getIdentifier(
                /* name = */ animationsState.secondAnimation.previewName,
                /* defType = */ "drawable",
                /* defPackage = */ context.packageName
            )
            previewSecondImg.setImageResource(secondImgRes)
        }
    }

    /**
     * The chosen card gets the accent stroke, and the other card gets icon_draw.
     */
    private fun getStrokeColor(isChosen: Boolean) = ContextCompat.getColor(
        requireContext(),
        if (isChosen) R.color.accent
        else R.color.icon_draw
    )

    private fun getBorderColor(isSecond: Boolean) = ContextCompat.getColor(
        requireContext(),
        if (isSecond) R.color.duo_gold_border else R.color.accent
    )

    /**
     * onSaveState runs before super.onStop, because run calls super.onStop on the save call's
     * result.
     */
    override fun onStop() = animationsViewModel.event.onSaveState().run { super.onStop() }
}
