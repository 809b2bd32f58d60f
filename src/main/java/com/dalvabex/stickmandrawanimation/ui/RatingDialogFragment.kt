/*
 * Shows a rating dialog where the user taps one of five stars, may type a comment and then
 * submits, with every tap forwarded to RatingViewModel's event. The fragment never decides
 * outcomes itself: it collects the view model's state flow to redraw stars, panels and the rate
 * button, and its effect flow to open the store page. Both flows are collected in the view
 * lifecycle scope, so collection stops when the dialog's view is destroyed, and flowWithLifecycle
 * pauses it while the fragment is below STARTED.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import com.dalvabex.stickmandrawanimation.core.analytics.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogRatingBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.rating.RatingEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.rating.RatingState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.rating.RatingViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class RatingDialogFragment : BaseDialogFragment<FragmentDialogRatingBinding>() {

    private val ratingViewModel: RatingViewModel by viewModel()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDialogRatingBinding {
        return FragmentDialogRatingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let {
            // Captures the current layout so that changes made before the next frame, such as the
            // first rendered state, animate with AutoTransition instead of jumping.
            TransitionManager.beginDelayedTransition(it, AutoTransition())
        }
        initViews()
        observeRatingState()
        observeRatingEffect()
    }

    private fun initViews() {
        binding?.run {
            // Tapping the dimmed area around the content closes the dialog.
            root.setOnClickListener { close() }
            // Swallow clicks on the content so they don't reach the root and close the dialog
            window.setOnClickListener { }
            thanksLayout.setOnClickListener { }
            btnClose.setOnClickListener { close() }
            btnRate.setOnClickListener { onClickRateButton() }
            // Each star calls its own event method, and the view model decides which stars get
            // which tint in the next state.
            ratingViewModel.event.let { event -> firstStar.setOnClickListener { event.onClickFirstStar() } }
            ratingViewModel.event.let { event -> secondStar.setOnClickListener { event.onClickSecondStar() } }
            ratingViewModel.event.let { event -> thirdStar.setOnClickListener { event.onClickThirdStar() } }
            ratingViewModel.event.let { event -> fourthStar.setOnClickListener { event.onClickFourthStar() } }
            ratingViewModel.event.let { event -> fifthStar.setOnClickListener { event.onClickFifthStar() } }
        }
    }

    private fun onClickRateButton() {
        binding?.let { binding ->
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard that the comment field may have opened before the rating is
            // submitted.
            manager.hideSoftInputFromWindow(view?.windowToken, 0)
            // The comment text is passed as typed, so it may be empty.
            ratingViewModel.event.onClickRateButton(binding.editText.text.toString())
        }
    }

    private fun observeRatingState() {
        ratingViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderRatingState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderRatingState(ratingState: RatingState) {
        binding?.run {
            ImageViewCompat.setImageTintList(firstStar, ColorStateList.valueOf(ratingState.firstTintColor))
            ImageViewCompat.setImageTintList(secondStar, ColorStateList.valueOf(ratingState.secondTintColor))
            ImageViewCompat.setImageTintList(thirdStar, ColorStateList.valueOf(ratingState.thirdTintColor))
            ImageViewCompat.setImageTintList(fourthStar, ColorStateList.valueOf(ratingState.fourthTintColor))
            ImageViewCompat.setImageTintList(fifthStar, ColorStateList.valueOf(ratingState.fifthTintColor))
            // The window view moves between two motion states: the end state when a comment is
            // requested, the start state otherwise.
            if (ratingState.isShowComment) window.transitionToEnd() else window.transitionToStart()
            // Only one of the rating window and the thanks layout is visible at a time, chosen by
            // isVisibleThanks.
            window.isVisible = !ratingState.isVisibleThanks
            thanksLayout.isVisible = ratingState.isVisibleThanks
            // A disabled rate button is dimmed to 20 percent opacity and made non-clickable, but
            // it keeps its listener.
            btnRate.alpha = if (ratingState.isRateDisable) 0.2F else 1F
            btnRate.isClickable = ratingState.isRateDisable.not()
        }
    }

    private fun observeRatingEffect() {
        ratingViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderRatingEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderRatingEffect(ratingEffect: RatingEffect) {
        // OnOpenMarket is currently the only effect that is handled.
        when (ratingEffect) {
            is RatingEffect.OnOpenMarket -> onOpenMarket()
        }
    }

    private fun onOpenMarket() {
        // The link string comes from the analytics module's resources, which is the R imported
        // above.
        val storeLink = this.getString(R.string.store_link)
        // ACTION_VIEW hands the URI to whichever installed app handles it, such as a store app or
        // a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeLink))
        startActivity(intent)
    }
}
