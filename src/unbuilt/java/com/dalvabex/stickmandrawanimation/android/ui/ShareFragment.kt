/*
 * Shows a preview GIF of an exported animation from the app cache directory and lets the user
 * share it, go back, go home or toggle the background. Each button forwards to ShareViewModel's
 * event object. The fragment reacts to two flows: state drives the progress overlay and preview,
 * and effect triggers one-off actions such as navigation, an interstitial ad, a sale dialog or the
 * share intent. onViewCreated loads state for the project before wiring views and collectors, and
 * onPause asks the view model to save state.
 */
package com.dalvabex.stickmandrawanimation.android.ui

import android.app.Activity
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
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentShareBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.util.getPathMovie
import com.dalvabex.stickmandrawanimation.util.getPathMovieWithoutBackground
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareEffect
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareState
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.util.UnknownFormatConversionException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareFragment : BaseBackStackFragment<FragmentShareBinding>() {
    private val shareViewModel: ShareViewModel by viewModel()
    private val adManagerAndroid: AdManagerAndroid by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument is converted with toInt before it is handed to onLoadState.
        val projectId = ShareFragmentArgs.fromBundle(requireArguments()).projectId.toInt()
        shareViewModel.event.onLoadState(projectId)
        initViews()
        // Both collectors run in the view lifecycle scope but are gated by flowWithLifecycle, so
        // by default they only collect while the fragment is at least STARTED.
        observeShareEffect()
        observeShareState()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentShareBinding.inflate(inflater, container, false)

    override fun onBackPressed() {
        shareViewModel.event.onBackPressed()
    }

    override fun onPause() {
        // Saving is requested before super.onPause, while the fragment is still fully
        // paused-in-progress rather than stopped.
        shareViewModel.event.onSaveState()
        super.onPause()
    }

    private fun initViews() {
        binding?.btnBack?.setOnClickListener {
            onBackPressed()
        }
        binding?.btnHome?.setOnClickListener {
            shareViewModel.event.onClickHomeButton()
        }
        binding?.btnShare?.setOnClickListener {
            shareViewModel.event.onClickShareButton()
        }
        binding?.switchBackground?.setOnClickListener {
            shareViewModel.event.onSwitchBackground()
        }
    }

    private fun observeShareEffect() {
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

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShareResult(shareResult: ShareEffect.OnShareResult) {
        // If the formatted share_text resource has an invalid conversion, getString throws
        // UnknownFormatConversionException and the text falls back to the hashtag alone.
        val text = try {
            getString(
                R.string.share_text,
                shareResult.name,
                getString(R.string.app_name),
                shareResult.hashTag
            )
        } catch (e: UnknownFormatConversionException) {
            shareResult.hashTag
        }
        // The path follows the background flag of the effect; if cacheDir is null, pathMovie is
        // null and no intent is started.
        val pathMovie = if (shareResult.isWithBackground) {
            requireContext().cacheDir?.absolutePath?.let { getPathMovie(it) }
        } else {
            requireContext().cacheDir?.absolutePath?.let { getPathMovieWithoutBackground(it) }
        }
        if (pathMovie != null) {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and its paths cover the file.
            val fileUri = FileProvider.getUriForFile(
                requireContext(),
                "com.dalvabex.stickmandrawanimation.provider",
                File(pathMovie)
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/gif"
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_STREAM, fileUri)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(shareIntent)
        }
    }

    private fun onShowHomeScreen() {
        // Pops back to startScreen while keeping startScreen itself on the stack, since inclusive
        // is false.
        findNavController().popBackStack(R.id.startScreen, false)
    }

    private fun onShowInterstitial() {
        val activity: Activity = requireActivity()
        // Five view model event handlers are passed as function references so the ad manager can
        // report back through them.
        adManagerAndroid.checkShowInterstitial(
            activity,
            shareViewModel.event::onSendAdIntTrig,
            shareViewModel.event::onSendAdIntStart,
            shareViewModel.event::onSendAdIntShow,
            shareViewModel.event::onSendAdIntFail,
            shareViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.fpsScreen, R.id.action_global_sale_reward)
    }

    private fun renderShareEffect(shareEffect: ShareEffect) {
        when (shareEffect) {
            is ShareEffect.OnPopBackStack -> onPopBackStack()
            is ShareEffect.OnShowInterstitial -> onShowInterstitial()
            is ShareEffect.OnShowHomeScreen -> onShowHomeScreen()
            is ShareEffect.OnShareResult -> onShareResult(shareEffect)
            is ShareEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }

    private fun renderShareState(shareState: ShareState) {
        val context = requireContext()
        binding.run {
            // Because run is inline, this return exits renderShareState, so nothing renders once
            // the view binding is gone.
            if (this == null) return
            // The fade-in restarts on every state emission, before the overlay visibility is
            // applied.
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            layoutSave.startAnimation(anim)
            layoutSave.isVisible = shareState.isShowProgress
            val pathMovie = if (shareState.isWithBackground) {
                // The elvis return skips the preview entirely when the cache directory is
                // unavailable.
                context.cacheDir?.absolutePath?.let { getPathMovie(it) } ?: return
            } else {
                context.cacheDir?.absolutePath?.let { getPathMovieWithoutBackground(it) } ?: return
            }
            // The preview is only loaded when the file exists; otherwise the fade animation on
            // layoutSave is left running.
            if (File(pathMovie).exists()) {
                setGif(imgPreview, pathMovie)
            }
        }
    }

    private fun setGif(
        imageView: ImageView,
        moviePath: String,
    ) {
        // Disk and memory caching are both off, so each load decodes the current file at this path
        // instead of a cached copy of an earlier file with the same path.
        Glide.with(this)
            .asGif()
            .load(moviePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
        // Stops the fade animation started in renderShareState once the preview load is requested.
        binding?.layoutSave?.clearAnimation()
    }
}
