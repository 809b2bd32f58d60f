/*
 * Shows a finished stickman video with its preview cover and lets the user play it, share it or go
 * back home. User actions go to the ShareViewModel as events, and the fragment reacts to two
 * streams from it: one-off effects (navigation, sharing, play and stop) and a state that drives
 * the title, the save-progress overlay, the cover and the video player. The ExoPlayer is created
 * lazily from a state render and is released on pause or on a clear effect. onPause saves the view
 * model state and onResume reloads it, which re-renders the screen and rebuilds the player.
 */
package com.dalvabex.stickmandrawanimation.ui.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentShareVideoBinding
import com.dalvabex.stickmandrawanimation.domain.common.util.pathCoverWatermark
import com.dalvabex.stickmandrawanimation.domain.common.util.pathVideo
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.UnknownFormatConversionException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShareVideoFragment : BaseBackStackFragment<FragmentShareVideoBinding>() {

	/**
	 * Single source of the event sink, the effect flow and the state flow used throughout this
	 * fragment.
	 */
	private val shareViewModel: ShareViewModel by viewModel()

	/** BaseBackStackFragment Implementation */
	override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareVideoBinding =
		FragmentShareVideoBinding.inflate(inflater, container, false)

	/** Fragment Implementation */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()

		observeShareEffect()
		observeShareState()
	}

	override fun onResume() {
		super.onResume()
		// Pairs with onSaveState in onPause; reloading emits a fresh state, and because the player
		// was released on pause, the next render can build a new one.
		shareViewModel.event.onLoadState()
	}

	private fun initViews() {
		val autoTransition = AutoTransition()
		// Animates the layout changes that the following state renders make, such as the progress
		// overlay and preview visibility switching.
		binding?.let { TransitionManager.beginDelayedTransition(it.root as ViewGroup, autoTransition) }

		// Each button only forwards a click to the view model; the resulting behaviour comes back
		// as an effect or a new state.
		binding?.previewLayout?.setOnClickListener(shareViewModel.event.let { event -> View.OnClickListener { event.onClickMovieButton() } })
		binding?.btnShare?.setOnClickListener(shareViewModel.event.let { event -> View.OnClickListener { event.onClickShareButton() } })
		binding?.btnHome?.setOnClickListener(shareViewModel.event.let { event -> View.OnClickListener { event.onClickHomeButton() } })
	}

	private fun observeShareEffect() {
		// flowWithLifecycle collects only while the lifecycle is at least STARTED, so effects are
		// not handled while the fragment is stopped; collection is tied to the view lifecycle
		// scope.
		shareViewModel
			.effect
			.flowWithLifecycle(lifecycle)
			.onEach { renderShareEffect(it) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun renderShareEffect(shareEffect: ShareEffect) {
		// Effect types not listed here fall into the else branch and are ignored.
		when (shareEffect) {
			is ShareEffect.OnShowHomeScreen -> onShowHomeScreen()
			is ShareEffect.OnShareResult -> onShareResult(shareEffect)
			is ShareEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
			is ShareEffect.OnPlayVideo -> onPlayVideo()
			is ShareEffect.OnStopPlayVideo -> onStopPlayVideo()
			is ShareEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
			is ShareEffect.OnShowWatermarkDialog -> onShowWatermarkDialog()
			is ShareEffect.OnClearPlayer -> onClearPlayer()
			else -> {}
		}
	}

	private fun onShowWatermarkDialog() {
		navigate(R.id.shareVideoScreen, ShareVideoFragmentDirections.actionShareScreenToWatermarkFragment())
	}

	private fun onShowHomeScreen() {
		// Pops back to the start screen and keeps it, because inclusive is false.
		findNavController().popBackStack(R.id.startScreen, false)
	}

	private fun onShareResult(shareEffect: ShareEffect.OnShareResult) {
		// If the localized format string does not match its arguments, sharing still goes ahead
		// with the hashtag alone as the text.
		val text = try {
			getString(
				R.string.share_text,
				shareEffect.name,
				getString(R.string.app_name),
				shareEffect.hashTag
			)
		} catch (e: UnknownFormatConversionException) {
			shareEffect.hashTag
		}

		// With no cache directory, the share is dropped without any message.
		val pathToVideo = requireContext().cacheDir?.absolutePath?.pathVideo ?: return
		val videoFile = File(pathToVideo)
		// The authority must match the FileProvider declared for the app, or getUriForFile throws.
		val videoUri = FileProvider.getUriForFile(requireContext(), "com.dalvabex.stickmandrawanimation.provider", videoFile)
		Intent(Intent.ACTION_SEND).apply {
			setDataAndType(videoUri, "video/mp4")
			putExtra(Intent.EXTRA_STREAM, videoUri)
			putExtra(Intent.EXTRA_TEXT, text)
			// Gives the receiving app read access to the content URI for this intent.
			flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			startActivity(this)
		}
	}

	private fun onShowSaleRewardDialog() {
		navigate(R.id.shareVideoScreen, R.id.action_global_sale_reward)
	}

	private fun onPlayVideo() {
		binding?.videoPlayer?.player?.run {
			// Skips the call when playback is already running, so a repeated play effect has no
			// effect.
			if (isPlaying) return

			play()
			binding?.videoPlayer?.hideController()
		}
	}

	private fun onStopPlayVideo() {
		binding?.videoPlayer?.player?.run {
			pause()
		}
	}

	private fun onShowNewFramesThanksDialog() {
		navigate(R.id.shareVideoScreen, R.id.action_new_frames_thanks)
	}

	private fun observeShareState() {
		shareViewModel
			.state
			.flowWithLifecycle(lifecycle)
			.onEach { renderShareState(it) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	/**
	 * Runs on every state emission, so each step here must be safe to repeat.
	 */
	private fun renderShareState(shareState: ShareState) {
		val context = requireContext()

		val binding = binding ?: return

		binding.textTitle.text = shareState.lessonName

		// Fades in only on the change from hidden to shown, not on every render while saving.
		if (shareState.isShowProgress && binding.layoutSave.visibility != View.VISIBLE) {
			AnimationUtils
				.loadAnimation(requireContext(), R.anim.fade_in)
				.apply { binding.layoutSave.startAnimation(this) }
		}

		binding.layoutSave.visibility = if (shareState.isShowProgress) View.VISIBLE else View.GONE
		binding.previewLayout.visibility = if (shareState.isOpenVideo) View.GONE else View.VISIBLE

		val pathToVideo = context.cacheDir?.absolutePath?.pathVideo ?: return
		// The cover is reloaded on every render. The player is only set up once the video file
		// exists.
		setPreview()
		if (File(pathToVideo).exists()) {
			setVideo(binding.videoPlayer, pathToVideo)
		}

		binding.saveProgress.progress = shareState.progress.toInt()
		binding.percentTextView.text = shareState.textProgress
	}

	private fun setPreview() {
		val binding = binding ?: return
		val context = context ?: return

		val pathToImage = context.cacheDir?.absolutePath?.pathCoverWatermark ?: return
		val fileImage = File(pathToImage)

		if (fileImage.exists()) {
			Glide
				.with(binding.root)
				.load(pathToImage)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(binding.previewImage)
		} else {
			binding.previewImage.setImageDrawable(null)
		}
	}

	private fun setVideo(playerView: PlayerView, videoPath: String) {
		// Stops any running fade-in on the progress overlay.
		binding?.layoutSave?.clearAnimation()

		// Builds at most one player per view; while saving is in progress the overlay stays
		// visible, so the player is created on the first render after it hides.
		if (playerView.player != null) return
		if ((binding?.layoutSave?.visibility ?: View.VISIBLE) == View.VISIBLE) return

		val mediaItem = MediaItem.Builder()
			.setUri(videoPath)
			.build()

		val newPlayer = ExoPlayer.Builder(playerView.context)
			.build().apply {
				setMediaItem(mediaItem)
				prepare()
				addListener(object : Player.Listener {
					override fun onPlaybackStateChanged(playbackState: Int) {
						// After the end of playback the position goes back to 0, so the next play
						// starts from the beginning.
						val isReadyForNextPlay = playbackState == Player.STATE_ENDED
						if (isReadyForNextPlay) {
							playerView.player?.seekTo(0)
						}
					}

					override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
						super.onPlayWhenReadyChanged(playWhenReady, reason)

						// Any play-when-ready drop, except one from audio becoming noisy, tells the
						// view model that playback stopped, so a pause from the controller keeps the
						// screen state in step.
						if (playWhenReady || reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY) return

						shareViewModel.event.onClickStopMovieButton()
					}
				})
			}

		playerView.player = newPlayer
	}

	override fun onPause() {
		// The state is saved before the player is torn down.
		shareViewModel.event.onSaveState()
		onClearPlayer()
		super.onPause()
	}

	private fun onClearPlayer() {
		// Stop and release free the decoder, and clearing the reference lets setVideo build a new
		// player on the next render.
		binding?.videoPlayer?.player?.stop()
		binding?.videoPlayer?.player?.release()
		binding?.videoPlayer?.player = null
	}
}
