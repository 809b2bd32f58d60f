/*
 * Shows a dialog offering new stickers, passing button clicks and lifecycle moments to a view
 * model and rendering its state and one-shot effects. onViewCreated sets up the views, starts
 * collecting the effect and state flows, then asks the view model to load state. An effect either
 * closes the dialog or starts a rewarded interstitial through the ad engine. The ad engine's
 * callbacks report ad events back to the view model and close the dialog once the ad is dismissed.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogNewStickersBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers.NewStickersEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers.NewStickersState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers.NewStickersViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewStickersDialogFragment : BaseDialogFragment<FragmentDialogNewStickersBinding>() {

    private val newStickersViewModel: NewStickersViewModel by viewModel()
    private val adEngine: AdEngine by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDialogNewStickersBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeNewStickerEffect()
        observeNewStickerState()
        // The load request comes only after both collectors have been launched.
        newStickersViewModel.event.onLoadState()
    }

    private fun initViews() {
        val fadeInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        // If the binding is null, the animation and click listeners are skipped.
        binding?.apply {
            background.startAnimation(fadeInAnim)
            btnNewStickerYes.setOnClickListener { newStickersViewModel.event.onClickYesButton() }
            btnNewStickerNo.setOnClickListener { newStickersViewModel.event.onClickNoButton() }
        }
    }

    private fun observeNewStickerEffect() {
        // flowWithLifecycle collects only while the fragment lifecycle is at least STARTED and
        // restarts collection on each start. launchIn the view lifecycle scope cancels collection
        // when the view is destroyed.
        newStickersViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewStickerEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNewStickerEffect(effect: NewStickersEffect) {
        return when (effect) {
            is NewStickersEffect.OnCloseDialog -> close()
            is NewStickersEffect.OnShowInterReward -> showInterReward()
        }
    }

    private fun showInterReward() {
        // Each ad stage is reported through a function reference to the matching view model event,
        // and dismissing the full-screen ad closes the dialog.
        adEngine.checkShowInterRewardedVideo(
            activity = requireActivity(),
            sendAdIntRewStart = newStickersViewModel.event::onSendAdIntRewStart,
            sendAdIntRewShow = newStickersViewModel.event::onSendAdIntRewShow,
            sendAdIntRewFail = newStickersViewModel.event::onSendAdIntRewFail,
            sendAdIntRewPaid = newStickersViewModel.event::onSendAdIntRewPaid,
            onAdDismissedFullScreen = ::close
        )
    }

    private fun observeNewStickerState() {
        newStickersViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderNewStickerState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderNewStickerState(state: NewStickersState) {
        // The timer value from each state emission is substituted into the format placeholders of
        // the string resource.
        binding?.txtNewStickerTimer?.text = getString(R.string.new_sticker_timer).format(state.timer)
    }

    override fun onPause() {
        // State is saved before the superclass pause logic runs.
        newStickersViewModel.event.onSaveState()
        super.onPause()
    }
}
