/*
 * Shows a five-star rating dialog whose star tints, comment panel, thanks panel and rate button
 * are drawn entirely from RatingViewModel state, while every tap is forwarded to the view model's
 * event object. onViewCreated wires the listeners first, then starts collecting state and one-shot
 * effects in the view's lifecycle scope. The only effect handled opens the app's store listing.
 * Tapping outside the window, or the close button, dismisses the dialog through close().
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogRatingBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.viewmodel.rating.RatingEffect
import com.dalvabex.stickmandrawanimation.viewmodel.rating.RatingState
import com.dalvabex.stickmandrawanimation.viewmodel.rating.RatingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingDialogFragment : BaseDialogFragment<FragmentDialogRatingBinding>() {

    private val ratingViewModel: RatingViewModel by viewModel()

    /**
     * If the binding is null, run is skipped and no listener is set.
     */
    private fun initViews() = binding?.run {
        root.setOnClickListener { close() }
        // Swallow clicks so they don't reach the root and close the dialog
        window.setOnClickListener { }
        thanksLayout.setOnClickListener { }

        btnClose.setOnClickListener { close() }
        btnRate.setOnClickListener { onClickRateButton() }

        // Inside this block, the star handlers resolve to methods on the view model's event
        // object, so each star reports its own position.
        with(ratingViewModel.event) {
            firstStar.setOnClickListener { onClickFirstStar() }
            secondStar.setOnClickListener { onClickSecondStar() }
            thirdStar.setOnClickListener { onClickThirdStar() }
            fourthStar.setOnClickListener { onClickFourthStar() }
            fifthStar.setOnClickListener { onClickFifthStar() }
        }
    }

    /**
     * Collection runs only while the lifecycle is at least STARTED, and the coroutine is cancelled
     * when the view is destroyed.
     */
    private fun observeRatingEffect() = ratingViewModel.effect
        .flowWithLifecycle(lifecycle)
        .onEach { renderRatingEffect(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeRatingState() = ratingViewModel.state
        .flowWithLifecycle(lifecycle)
        .onEach { renderRatingState(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * The keyboard is hidden before the comment text goes to the view model. The template turns
     * the Editable into a String, so an empty field sends an empty string rather than null.
     */
    private fun onClickRateButton() = binding?.run {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        ratingViewModel.event.onClickRateButton("${editText.text}")
    }

    private fun onOpenMarket() = startActivity(
        Intent(
            ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.dalvabex.stickmandrawanimation")
        )
    )

    /**
     * Only OnOpenMarket is handled here, so any other effect type needs its own branch before it
     * can be acted on.
     */
    private fun renderRatingEffect(ratingEffect: RatingEffect) = when (ratingEffect) {
        is RatingEffect.OnOpenMarket -> onOpenMarket()
    }

    private fun renderRatingState(ratingState: RatingState) = binding?.run {
        ImageViewCompat.setImageTintList(firstStar, ColorStateList.valueOf(ratingState.firstTintColor))
        ImageViewCompat.setImageTintList(secondStar, ColorStateList.valueOf(ratingState.secondTintColor))
        ImageViewCompat.setImageTintList(thirdStar, ColorStateList.valueOf(ratingState.thirdTintColor))
        ImageViewCompat.setImageTintList(fourthStar, ColorStateList.valueOf(ratingState.fourthTintColor))
        ImageViewCompat.setImageTintList(fifthStar, ColorStateList.valueOf(ratingState.fifthTintColor))

        // The comment section is shown by moving the window's transition to its end state and
        // hidden by returning it to the start.
        if (ratingState.isShowComment) window.transitionToEnd()
        else window.transitionToStart()

        // The rating window and the thanks layout are never visible at the same time.
        window.isVisible = !ratingState.isVisibleThanks
        thanksLayout.isVisible = ratingState.isVisibleThanks

        // A disabled rate button is dimmed to 20% opacity and stops taking clicks.
        btnRate.alpha = if (ratingState.isRateDisable) 0.2f else 1f
        btnRate.isClickable = !ratingState.isRateDisable
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentDialogRatingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.root)?.run {
            // Layout changes made under the root after this call, including the first state
            // render, are animated.
            TransitionManager.beginDelayedTransition(this, AutoTransition())
        }
        initViews()
        observeRatingState()
        observeRatingEffect()
    }
}
