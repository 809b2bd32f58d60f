/*
 * Binds the GIF share screen's home button, share button and background switch to ShareViewModel
 * events, and renders what the view model sends back. Effects either navigate to another
 * destination or build a share intent; state drives the title, the saving overlay, the switch and
 * the GIF preview. The GIF path is derived from the cache directory and the background flag in the
 * same way for the preview and for sharing. State is reloaded on each resume and saved on each
 * pause.
 */
package com.dalvabex.stickmandrawanimation.ui.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentShareBinding
import com.dalvabex.stickmandrawanimation.domain.common.util.getPathMovie
import com.dalvabex.stickmandrawanimation.domain.common.util.getPathMovieWithoutBackground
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
 * Share screen of a GIF project: shows the rendered GIF, with or without the background, and
 * shares it through the app's file provider.
 */
class ShareFragment : BaseBackStackFragment<FragmentShareBinding>() {

    /**
     * Koin view model held in this fragment's own store.
     */
    private val shareViewModel: ShareViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareBinding =
        FragmentShareBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeShareEffect()
        observeShareState()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onSaveState in onPause, so each return to the screen asks the view model to
        // restore what was saved.
        shareViewModel.event.onLoadState()
    }

    /**
     * Save before super so the view model gets it while the screen is still active.
     */
    override fun onPause() {
        shareViewModel.event.onSaveState()
        super.onPause()
    }

    private fun initViews() {
        binding?.apply {
            btnHome.setOnClickListener { shareViewModel.event.onClickHomeButton() }
            btnShare.setOnClickListener { shareViewModel.event.onClickShareButton() }
            // Fires for user toggles; renderShareState sets isChecked only when it differs from
            // the state, so a programmatic change reports the value the state already has.
            switchBackground.setOnCheckedChangeListener { _, isChecked ->
                shareViewModel.event.onSwitchBackground(isChecked)
            }
        }
    }

    private fun observeShareEffect() {
        // Collected only while the fragment is at least started, in the view's scope, so
        // collection ends when the view is destroyed.
        shareViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderShareEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeShareState() {
        shareViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderShareState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderShareEffect(shareEffect: ShareEffect) {
        // Effects this screen has no UI for, such as level dialogs or video playback, are ignored.
        when (shareEffect) {
            is ShareEffect.OnShowHomeScreen -> onShowHomeScreen()
            is ShareEffect.OnShareResult -> onShareResult(shareEffect)
            is ShareEffect.OnShowSaleRewardDialog -> navigate(R.id.shareScreen, R.id.action_global_sale_reward)
            is ShareEffect.OnShowNewFramesThanksDialog -> navigate(R.id.shareScreen, R.id.action_new_frames_thanks)
            is ShareEffect.OnShowWatermarkDialog ->
                navigate(R.id.shareScreen, ShareFragmentDirections.actionShareScreenToWatermarkFragment())
            else -> {}
        }
    }

    private fun onShowHomeScreen() {
        // Returns to the start screen and keeps it on the stack.
        findNavController().popBackStack(R.id.startScreen, false)
    }

    private fun onShareResult(shareResult: ShareEffect.OnShareResult) {
        // The format receives the project name, the app name and the hashtag; only an
        // UnknownFormatConversionException from the string falls back to the bare hashtag.
        val text = try {
            getString(R.string.share_text, shareResult.name, getString(R.string.app_name), shareResult.hashTag)
        } catch (e: UnknownFormatConversionException) {
            shareResult.hashTag
        }
        // Without a cache directory there is no file to share, so the tap does nothing.
        val cachePath = requireContext().cacheDir?.absolutePath ?: return
        val pathMovie = if (shareResult.isWithBackground) getPathMovie(cachePath) else getPathMovieWithoutBackground(cachePath)
        // getUriForFile needs the file to lie under a path that the provider with this authority
        // exposes, otherwise it throws.
        val fileUri = FileProvider.getUriForFile(requireContext(), "com.dalvabex.stickmandrawanimation.provider", File(pathMovie))
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/gif"
            // Lets the receiving app open the content URI without needing storage permission.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, fileUri)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(shareIntent)
    }

    private fun renderShareState(shareState: ShareState) {
        // Null once the view is gone; the state is then dropped.
        val binding = binding ?: return
        binding.textTitle.text = shareState.lessonName
        // The fade-in starts only when the overlay goes from hidden to shown, so repeated progress
        // updates do not restart it.
        if (shareState.isShowProgress && !binding.layoutSave.isVisible) {
            binding.layoutSave.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
        }
        binding.layoutSave.isVisible = shareState.isShowProgress
        // The float progress is truncated, so 42.9 shows as 42.
        binding.saveProgress.progress = shareState.progress.toInt()
        binding.percentTextView.text = shareState.textProgress
        if (binding.switchBackground.isChecked != shareState.isWithBackground) {
            binding.switchBackground.isChecked = shareState.isWithBackground
        }
        // The file may not be rendered yet; the preview loads once a later state arrives and the
        // file exists.
        val cachePath = requireContext().cacheDir?.absolutePath ?: return
        val pathMovie = if (shareState.isWithBackground) getPathMovie(cachePath) else getPathMovieWithoutBackground(cachePath)
        // The preview loads only after saving ends and the file exists, and it is loaded again on
        // every later state that meets both.
        if (!shareState.isShowProgress && File(pathMovie).exists()) {
            setGif(binding.previewImage, pathMovie)
        }
    }

    private fun setGif(imageView: ImageView, moviePath: String) {
        // Disk and memory caching are off because the same path is rewritten on each render; a
        // cached copy could show the old GIF.
        Glide.with(this)
            .asGif()
            .load(moviePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
        // Stops the fade-in on the progress layout once a preview is set.
        binding?.layoutSave?.clearAnimation()
    }
}
