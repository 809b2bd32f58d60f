/*
 * Runs a dialog that asks the user about new stickers, shows a countdown timer and plays a
 * rewarded interstitial ad when asked to. On view creation it sets up the views, starts collecting
 * the view model's effect and state flows, then asks the view model to load state; each pause asks
 * it to save state. Button taps go to the view model, which answers with effects that either start
 * the ad or close the dialog.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentDialogNewStickersBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.viewmodel.newstickers.NewStickersEffect
import com.dalvabex.stickmandrawanimation.viewmodel.newstickers.NewStickersState
import com.dalvabex.stickmandrawanimation.viewmodel.newstickers.NewStickersViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewStickersDialogFragment :
  BaseDialogFragment<FragmentDialogNewStickersBinding>() {

  private val newStickersViewModel: NewStickersViewModel by viewModel()
  private val adManagerAndroid: AdManagerAndroid by inject()

  override fun getFragmentBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentDialogNewStickersBinding {
    return FragmentDialogNewStickersBinding.inflate(inflater, container, false)
  }

  override fun onPause() {
    // Paired with the onLoadState call in onViewCreated, so the view model can restore what it
    // saved here when the view is created again.
    newStickersViewModel.event.onSaveState()
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    observeNewStickerEffect()
    observeNewStickerState()

    newStickersViewModel.event.onLoadState()
  }

  private fun initViews() {
    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

    // When binding is null, the animation and click listeners are skipped.
    binding?.apply {
      background.startAnimation(animation)

      btnNewStickerYes.setOnClickListener { newStickersViewModel.event.onClickYesButton() }
      btnNewStickerNo.setOnClickListener { newStickersViewModel.event.onClickNoButton() }
    }
  }

  private fun observeNewStickerEffect() {
    // flowWithLifecycle collects only while the fragment is at least STARTED, and the view
    // lifecycle scope cancels collection when the view is destroyed.
    newStickersViewModel.effect
      .flowWithLifecycle(lifecycle)
      .onEach { renderNewStickerEffect(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun observeNewStickerState() {
    newStickersViewModel.state
      .flowWithLifecycle(lifecycle)
      .onEach { renderNewStickerState(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun renderNewStickerEffect(newStickersEffect: NewStickersEffect) {
    when (newStickersEffect) {
      is NewStickersEffect.OnShowInterReward -> showInterReward()
      is NewStickersEffect.OnCloseDialog -> close()
    }
  }

  private fun renderNewStickerState(newStickersState: NewStickersState) {
    binding?.apply {
      // The timer value is filled into the placeholder of the new_sticker_timer string.
      txtNewStickerTimer.text = getString(R.string.new_sticker_timer).format(newStickersState.timer)
    }
  }

  private fun showInterReward() {
    // Each ad stage (request, show, failure, payment) is reported to the view model, and closing
    // the ad also closes this dialog.
    adManagerAndroid.checkShowInterRewardedVideo(
      activity = requireActivity(),
      onRequestInterstitial = newStickersViewModel.event::onSendAdIntRewStart,
      onShowInterstitial = newStickersViewModel.event::onSendAdIntRewShow,
      onFailedAd = newStickersViewModel.event::onSendAdIntRewFail,
      onPayAd = newStickersViewModel.event::onSendAdIntRewPaid,
      onCloseAd = ::close
    )
  }
}
