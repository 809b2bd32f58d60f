/*
 * Connects the magic share screen's buttons to ShareViewModel events and renders the effects and
 * state coming back. Effects open dialogs, share the single rendered video, or play, pause and
 * clear an ExoPlayer attached to the PlayerView. State fills the title, the level bar and the
 * saving overlay; once saving is over and the video file exists, setVideo attaches a player, which
 * onPause and OnClearPlayer release again. The video path comes from the cache directory through
 * pathVideo, the same for playback and for sharing.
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
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentShareMagicBinding
import com.dalvabex.stickmandrawanimation.domain.common.util.pathVideo
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.share.ShareViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import java.io.File
import java.util.UnknownFormatConversionException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Share screen of a magic (AI) lesson: plays the rendered video, shows the user's level and
 * shares the video.
 */
class ShareMagicFragment : BaseBackStackFragment<FragmentShareMagicBinding>() {

    /**
     * Koin view model held in this fragment's own store.
     */
    private val shareViewModel: ShareViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareMagicBinding =
        FragmentShareMagicBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // previewLayout and movieButton both send onClickMovieButton.
        binding?.apply {
            previewLayout.setOnClickListener { shareViewModel.event.onClickMovieButton() }
            movieButton.setOnClickListener { shareViewModel.event.onClickMovieButton() }
            btnShare.setOnClickListener { shareViewModel.event.onClickShareButton() }
            btnHome.setOnClickListener { shareViewModel.event.onClickHomeButton() }
            btnWantToChange.setOnClickListener { shareViewModel.event.onClickChangeButton() }
            levelButton.setOnClickListener { shareViewModel.event.onClickLevelButton() }
        }
        // Effects and state are collected while the fragment is started or resumed, within the
        // view's lifetime.
        shareViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderShareEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        shareViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderShareState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Restores the saved state on each resume; onPause saves it.
        shareViewModel.event.onLoadState()
    }

    override fun onPause() {
        shareViewModel.event.onSaveState()
        // The player is released on every pause and built again on the next render.
        onClearPlayer()
        super.onPause()
    }

    private fun renderShareEffect(shareEffect: ShareEffect) {
        // OnPlayVideo and OnStopPlayVideo need a built player; without one they are skipped.
        when (shareEffect) {
            is ShareEffect.OnShowHomeScreen -> findNavController().popBackStack(R.id.startScreen, false)
            is ShareEffect.OnShareResult -> onShareResult(shareEffect)
            is ShareEffect.OnShowSaleRewardDialog -> navigate(R.id.shareMagicFragment, R.id.action_global_sale_reward)
            is ShareEffect.OnShowNewFramesThanksDialog -> navigate(R.id.shareMagicFragment, R.id.action_new_frames_thanks)
            is ShareEffect.OnShowWatermarkDialog ->
                navigate(R.id.shareMagicFragment, ShareMagicFragmentDirections.actionShareMagicFragmentToWatermarkFragment())
            is ShareEffect.OnShowLevelDialog ->
                navigate(R.id.shareMagicFragment, ShareMagicFragmentDirections.actionShareMagicFragmentToUserLevelDialogFragment())
            is ShareEffect.OnShowLevelUpDialog ->
                navigate(R.id.shareMagicFragment, ShareMagicFragmentDirections.actionShareMagicFragmentToUserLevelUpDialogFragment())
            is ShareEffect.OnShowWantToChangeDialog ->
                navigate(R.id.shareMagicFragment, ShareMagicFragmentDirections.actionShareMagicFragmentToWantToChangeDialogFragment())
            is ShareEffect.OnPlayVideo -> binding?.videoPlayer?.player?.run { if (!isPlaying) play() }
            is ShareEffect.OnStopPlayVideo -> binding?.videoPlayer?.player?.pause()
            is ShareEffect.OnClearPlayer -> onClearPlayer()
        }
    }

    private fun onShareResult(shareEffect: ShareEffect.OnShareResult) {
        // Only UnknownFormatConversionException triggers the fallback to the bare hashtag.
        val text = try {
            getString(R.string.share_text, shareEffect.name, getString(R.string.app_name), shareEffect.hashTag)
        } catch (e: UnknownFormatConversionException) {
            shareEffect.hashTag
        }
        // Without a cache directory, nothing is shared.
        val pathToVideo = requireContext().cacheDir?.absolutePath?.pathVideo ?: return
        // The file must lie under a path exposed by this provider authority, or getUriForFile
        // throws.
        val videoUri = FileProvider.getUriForFile(requireContext(), "com.dalvabex.stickmandrawanimation.provider", File(pathToVideo))
        // Sent as both data and EXTRA_STREAM with a read grant, and started straight from the
        // built intent without a chooser.
        Intent(Intent.ACTION_SEND).apply {
            setDataAndType(videoUri, "video/mp4")
            putExtra(Intent.EXTRA_STREAM, videoUri)
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(this)
        }
    }

    private fun renderShareState(shareState: ShareState) {
        // Returns early when the view is gone, so states arriving then are dropped.
        val binding = binding ?: return
        binding.textTitle.text = shareState.lessonName
        binding.levelCurrentText.text = shareState.currentLevel.toString()
        binding.levelNextText.text = shareState.nextLevel.toString()
        // Truncated: a progressLevel of 57.8 fills the bar to 57.
        binding.level.progress = shareState.progressLevel.toInt()

        // The fade starts only when the overlay was not already visible.
        if (shareState.isShowProgress && binding.layoutSave.visibility != View.VISIBLE) {
            binding.layoutSave.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
        }
        binding.layoutSave.visibility = if (shareState.isShowProgress) View.VISIBLE else View.GONE
        // While the video is open the preview cover is hidden.
        binding.previewLayout.visibility = if (shareState.isOpenVideo) View.GONE else View.VISIBLE
        binding.saveProgress.progress = shareState.progress.toInt()
        binding.percentTextView.text = shareState.textProgress

        // Without a cache directory no video is shown.
        val pathToVideo = requireContext().cacheDir?.absolutePath?.pathVideo ?: return
        // Called for every state once the file exists; repeated calls return early in setVideo.
        if (File(pathToVideo).exists()) setVideo(binding.videoPlayer, pathToVideo)
    }

    private fun setVideo(playerView: PlayerView, videoPath: String) {
        // Clears the fade even when the guards below return.
        binding?.layoutSave?.clearAnimation()
        // A view that already has a player keeps it; none is built while the video is being saved.
        if (playerView.player != null) return
        // Uses the overlay visibility just set by renderShareState; a missing binding counts as
        // visible.
        if ((binding?.layoutSave?.visibility ?: View.VISIBLE) == View.VISIBLE) return

        // Prepared only; playback waits for an OnPlayVideo effect.
        playerView.player = ExoPlayer.Builder(playerView.context).build().apply {
            setMediaItem(MediaItem.Builder().setUri(videoPath).build())
            prepare()
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // After the clip ends it rewinds so the next play starts from the beginning.
                    if (playbackState == Player.STATE_ENDED) playerView.player?.seekTo(0)
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    // An end-of-item pause is ignored; every other drop of playWhenReady, such as
                    // a pause from OnStopPlayVideo, reports the stop to the view model.
                    if (playWhenReady || reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) return
                    shareViewModel.event.onClickStopMovieButton()
                }
            })
        }
    }

    /**
     * Each call goes through the nullable player, so with none it does nothing; clearing the
     * view's player lets the next render build a new one.
     */
    private fun onClearPlayer() {
        binding?.videoPlayer?.player?.stop()
        binding?.videoPlayer?.player?.release()
        binding?.videoPlayer?.player = null
    }
}
