/*
 * Shows a rendered project video with its cover, fps and duration, plays it in an ExoPlayer and
 * sends it to other apps through a share intent. Clicks only raise ShareViewModel events, and the
 * view model answers through two flows: a state flow that drives the progress overlay, preview and
 * player, and an effect flow that triggers navigation, sharing, interstitials and play or pause.
 * The player is created lazily by a state render once the video file exists in the cache
 * directory. onPause releases and detaches it, so the next state render after resuming builds a
 * fresh one. onViewCreated sends the project id to the view model before it wires the clicks and
 * starts both collectors.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.os.Bundle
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
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentShareVideoBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.showToast
import com.dalvabex.stickmandrawanimation.model.Project
import com.dalvabex.stickmandrawanimation.util.getPathCover
import com.dalvabex.stickmandrawanimation.util.getPathVideo
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareEffect
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareState
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareVideoFragment : BaseBackStackFragment<FragmentShareVideoBinding>() {

    private val shareViewModel: ShareViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()

    /**
     * Picks the app the share intent is pinned to; any other id returns null, which leaves the
     * intent unpinned so the system resolves any app that handles it.
     */
    private fun getPackageName(socialId: Int): String? = when (socialId) {
        YOU_TUBE -> "com.google.android.youtube"
        TIK_TOK -> "com.zhiliaoapp.musically"
        FACEBOOK -> "com.facebook.katana"
        INSTAGRAM -> "com.instagram.android"
        else -> null
    }

    /**
     * Name inserted into the not-installed toast; an unknown id gives an empty name.
     */
    private fun getSocialMediaName(socialId: Int): String = when (socialId) {
        YOU_TUBE -> "YouTube"
        TIK_TOK -> "TikTok"
        FACEBOOK -> "Facebook"
        INSTAGRAM -> "Instagram"
        else -> ""
    }

    private fun initViews() {
        // A delayed AutoTransition on the root animates layout changes made in the next frame
        // instead of applying them at once.
        binding?.let { binding ->
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition())
        }
        binding?.btnBack?.setOnClickListener { onBackPressed() }
        // None of these listeners touch the UI directly; any visible reaction arrives later
        // through renderShareEffect or renderShareState.
        binding?.previewLayout?.setOnClickListener { shareViewModel.event.onClickMovieButton() }
        binding?.btnShare?.setOnClickListener { shareViewModel.event.onClickShareButton() }
        // The ids 1 to 4 passed here come back as socialMediaId in OnShareResult, where they
        // choose the target package.
        binding?.youTubeButton?.setOnClickListener { shareViewModel.event.onClickShareSocialButton(YOU_TUBE) }
        binding?.tikTokButton?.setOnClickListener { shareViewModel.event.onClickShareSocialButton(TIK_TOK) }
        binding?.facebookButton?.setOnClickListener { shareViewModel.event.onClickShareSocialButton(FACEBOOK) }
        binding?.instagramButton?.setOnClickListener { shareViewModel.event.onClickShareSocialButton(INSTAGRAM) }
        binding?.btnHome?.setOnClickListener { shareViewModel.event.onClickHomeButton() }
    }

    private fun observeShareEffect() {
        // flowWithLifecycle collects only while the fragment is at least STARTED, and the job
        // lives in the view lifecycle scope, so it ends when the view is destroyed.
        shareViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderShareEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeShareState() {
        shareViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderShareState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Does nothing when no player is attached, for example after onPause cleared it and before a
     * state render rebuilds it, or when the player is already playing.
     */
    private fun onPlayVideo() {
        binding?.videoPlayer?.let { playerView ->
            playerView.player?.let { player ->
                if (!player.isPlaying) {
                    player.play()
                    binding?.videoPlayer?.hideController()
                }
            }
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    /**
     * The text is filled from the result's name, the app name and the hashtag, and it travels
     * alongside the video stream.
     */
    private fun onShareResult(result: ShareEffect.OnShareResult) {
        val shareText: String =
            getString(R.string.share_text, result.name, getString(R.string.app_name), result.hashTag)
        requireContext().cacheDir?.absolutePath?.let { getPathVideo(it) }?.let { videoPath ->
            val file = File(videoPath)
            // The authority must match a FileProvider declared for the app, and the file must sit
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.dalvabex.stickmandrawanimation.provider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).also {
                it.setDataAndType(uri, "video/mp4")
                it.putExtra(Intent.EXTRA_STREAM, uri)
                it.putExtra(Intent.EXTRA_TEXT, shareText)
                getPackageName(result.socialMediaId)?.let { packageName -> it.setPackage(packageName) }
                // Assigning flags replaces any earlier flags; the read grant lets the receiving
                // app open the content URI.
                it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // Pinning the intent to an app that is not installed makes startActivity throw
            // ActivityNotFoundException; for TIK_TOK, for example, "TikTok" is formatted into
            // not_installed_app_text and shown as a toast.
            try {
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                val socialMediaName = getSocialMediaName(result.socialMediaId)
                activity?.let {
                    val notInstalledText = getString(R.string.not_installed_app_text)
                    showToast(it, String.format(notInstalledText, socialMediaName))
                }
            }
        }
    }

    private fun onShowHomeScreen() {
        // Pops back to the start screen, keeping it on the stack because inclusive is false.
        findNavController().popBackStack(R.id.startScreen, false)
    }

    /**
     * Each view-model callback reports one interstitial stage (trigger, start, show, fail, paid)
     * back from the ad manager.
     */
    private fun onShowInterstitial() {
        adManagerAndroid.checkShowInterstitial(
            requireActivity(),
            shareViewModel.event::onSendAdIntTrig,
            shareViewModel.event::onSendAdIntStart,
            shareViewModel.event::onSendAdIntShow,
            shareViewModel.event::onSendAdIntFail,
            shareViewModel.event::onSendAdIntPaid,
        )
    }

    private fun onShowSaleRewardDialog() = navigate(R.id.fpsScreen, R.id.action_global_sale_reward)

    private fun onStopPlayVideo() {
        binding?.videoPlayer?.player?.pause()
    }

    private fun renderShareEffect(shareEffect: ShareEffect) {
        when (shareEffect) {
            is ShareEffect.OnPopBackStack -> onPopBackStack()
            is ShareEffect.OnShowInterstitial -> onShowInterstitial()
            is ShareEffect.OnShowHomeScreen -> onShowHomeScreen()
            is ShareEffect.OnShareResult -> onShareResult(shareEffect)
            is ShareEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is ShareEffect.OnPlayVideo -> onPlayVideo()
            is ShareEffect.OnStopPlayVideo -> onStopPlayVideo()
        }
    }

    private fun renderShareState(shareState: ShareState) {
        val context = requireContext()
        // Each state emission restarts the fade_in animation on the save layout; setVideo clears
        // it once a player is being set up.
        binding?.let { binding ->
            binding.layoutSave.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
            binding.layoutSave.visibility = if (shareState.isShowProgress) View.VISIBLE else View.GONE
            // The preview cover is hidden while isOpenVideo is true, which exposes the player
            // underneath.
            binding.previewLayout.visibility = if (shareState.isOpenVideo) View.GONE else View.VISIBLE
            context.cacheDir?.absolutePath?.let { getPathVideo(it) }?.let { videoPath ->
                binding.fpsText.text = "${shareState.project.fps} fps"
                setPreview(shareState.project)
                this.binding?.videoTimeText?.text = shareState.videoTime
                // The player is set up only once the exported file exists, so states emitted while
                // saving only update the overlay and texts.
                val hasCurrentVideo = File(videoPath).exists()
                if (hasCurrentVideo) {
                    setVideo(binding.videoPlayer, videoPath)
                }
            }
        }
    }

    /**
     * The cover path is the files directory followed by getPathCover for the project folder.
     */
    private fun setPreview(project: Project.MyProject) {
        binding?.let { binding ->
            val filesDir = context?.filesDir?.absolutePath
            val coverPath = filesDir + getPathCover(project.folder)
            if (File(coverPath).exists()) {
                // With disk and memory caching disabled, each load reads the file currently at
                // that path instead of a cached bitmap.
                Glide.with(binding.root)
                    .load(coverPath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.previewImage)
            } else {
                // Clears any previously shown cover when this project has none.
                binding.previewImage.setImageDrawable(null)
            }
        }
    }

    private fun setVideo(playerView: PlayerView, videoPath: String) {
        binding?.layoutSave?.clearAnimation()
        // Skipping when a player is already attached keeps repeated state renders from rebuilding
        // it.
        if (playerView.player == null) {
            val mediaItem = MediaItem.Builder().setUri(videoPath).build()
            playerView.player = ExoPlayer.Builder(playerView.context).build()
                .also { exoPlayer ->
                    exoPlayer.setMediaItem(mediaItem)
                    // prepare starts loading the media, but playback waits for play(), which comes
                    // from the OnPlayVideo effect.
                    exoPlayer.prepare()
                    exoPlayer.addListener(object : Player.Listener {
                        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                            super.onPlayWhenReadyChanged(playWhenReady, reason)
                            // Any pause except one caused by audio becoming noisy, such as a pause
                            // from the controller or from onStopPlayVideo, is reported to the view
                            // model as a stop.
                            if (!playWhenReady && reason != Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY) {
                                shareViewModel.event.onClickStopMovieButton()
                            }
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when (playbackState) {
                                // After the video ends the player seeks back to the start.
                                Player.STATE_ENDED -> playerView.player?.seekTo(0)
                            }
                        }
                    })
                }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShareVideoBinding = FragmentShareVideoBinding.inflate(inflater, container, false)

    override fun onBackPressed() = shareViewModel.event.onBackPressed()

    /**
     * State is saved first; the player is then stopped and released, and it is detached because a
     * released player cannot be used again.
     */
    override fun onPause() {
        shareViewModel.event.onSaveState()
        binding?.videoPlayer?.player?.stop()
        binding?.videoPlayer?.player?.release()
        binding?.videoPlayer?.player = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The project id comes from the navigation arguments and is converted with toInt before it
        // is passed to the view model.
        val projectId = ShareFragmentArgs.fromBundle(requireArguments()).projectId.toInt()
        shareViewModel.event.onLoadState(projectId)
        initViews()
        observeShareEffect()
        observeShareState()
    }

    /**
     * getPackageName and getSocialMediaName match socialMediaId against these same values.
     */
    private companion object {
        @Deprecated("Переместить в ресурсы: https://docs.moko.icerock.dev/mobile-resources/getting_started.html")
        const val YOU_TUBE = 1

        @Deprecated("Переместить в ресурсы: https://docs.moko.icerock.dev/mobile-resources/getting_started.html")
        const val TIK_TOK = 2

        @Deprecated("Переместить в ресурсы: https://docs.moko.icerock.dev/mobile-resources/getting_started.html")
        const val FACEBOOK = 3

        @Deprecated("Переместить в ресурсы: https://docs.moko.icerock.dev/mobile-resources/getting_started.html")
        const val INSTAGRAM = 4
    }
}
