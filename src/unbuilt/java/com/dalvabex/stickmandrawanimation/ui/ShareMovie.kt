/*
 * Shows the saved GIF movie for preview and lets the user share it or leave the screen. The view
 * binding exists only between onCreateView and onDestroyView. setupUI builds the share text, loads
 * the preview and wires both buttons. It also opens the rating dialog on the first visit. Sharing
 * turns the stored movie path into a content URI and sends it with the text through an ACTION_SEND
 * intent.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentShareMovieBinding
import com.dalvabex.stickmandrawanimation.utils.Analytics
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import androidx.core.content.FileProvider

import java.io.File

class ShareMovie : BaseFragment() {

    private var _binding: FragmentShareMovieBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareMovieBinding.inflate(inflater, container, false)

        setupUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view tree.
        _binding = null
    }

    private fun setupUI() {
        val shareText = getString(
            R.string.share_text,
            getProjectsViewModel().getNameOfGif(),
            getString(R.string.app_name),
            "https://play.google.com/store/apps/details?id=com.dalvabex.stickmandrawanimation"
        )
        // Skipping both caches makes each visit decode the current file at that path rather than
        // an earlier cached image.
        Glide.with(this).asGif().load(SharedPreferences.getAbsPathMovie()).diskCacheStrategy(
            DiskCacheStrategy.NONE
        ).skipMemoryCache(true).into(binding.imgPreview)
        binding.btnExit.setOnClickListener {
            getAdvertisementViewModel().showInterstitial()
            getMNavController().popBackStack()
        }
        binding.btnShare.setOnClickListener {
            // The ad counter goes up by one for each share tap.
            getAdvertisementViewModel().also { it.setCountAds(it.getCountAds() + 1) }
            Analytics.sendLogShareMovie()
            shareResult(shareText)
        }
        //For showing rateDialog
        if (SharedPreferences.take("show_rate", true)) {
            SharedPreferences.save("show_rate", false)
            showRateDialog()
        }
    }

    private fun showRateDialog() {
        // Navigating only when the rating dialog is not already current avoids stacking a second
        // copy.
        if (getMNavController().currentDestination == null || getMNavController().currentDestination?.id != R.id.dialogRating)
            getMNavController().navigate(R.id.action_global_dialogRating)
    }

    private fun shareResult(shareText: String) {

        // The content URI lets the receiving app read the movie through the read-permission flag
        // set below.
        val uriForFile = FileProvider.getUriForFile(
            requireContext(),
            "com.dalvabex.stickmandrawanimation.provider",
            File(SharedPreferences.getAbsPathMovie())
        )
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/gif"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, uriForFile)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(sendIntent)
    }
}
