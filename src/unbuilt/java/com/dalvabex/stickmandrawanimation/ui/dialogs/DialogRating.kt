/*
 * Shows a frameless, full-screen prompt asking the user to rate the app. onCreate sets the style,
 * onCreateView tints the system bars and clears the window background before inflating, and
 * onViewCreated wires the clicks and then starts the entry animations. The exit button or a tap
 * outside the dialog body dismisses it. The rate button opens the store page first and then
 * dismisses.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogRatingBinding

class DialogRating : DialogFragment() {

    /**
     * CreateMethod.BIND binds to the view that onCreateView returns instead of inflating a new
     * one, so binding can only be used from onViewCreated onward.
     */
    private val binding by viewBinding<FragmentDialogRatingBinding>(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireDialog succeeds here because DialogFragment creates its dialog before
        // onCreateView; the bar colour setters need API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireDialog().window?.apply {
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }
        // A transparent window background leaves only the inflated layout visible.
        requireDialog().window?.setBackgroundDrawableResource(R.color.transparent)

        return inflater.inflate(R.layout.fragment_dialog_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        animationTransition()
    }

    private fun animationTransition() {
        val fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.background.startAnimation(fadeAnimation)

        val scaleAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)
        // The dim background fades while the body scales in; both start together.
        binding.window.startAnimation(scaleAnimation)
    }

    private fun setupUI() {
        binding.btnExit.setOnClickListener {
            close()
        }
        binding.rootView.setOnClickListener {
            close()
        }
        // Swallow clicks on the dialog body so they don't reach rootView and close it
        binding.window.setOnClickListener { }

        binding.btnRate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalvabex.stickmandrawanimation"))
            startActivity(intent)
            close()
        }
    }

    private fun close() {
        // Once the fragment's state is saved, dismiss throws IllegalStateException; catching it
        // leaves the dialog open instead of crashing.
        try {
            dismiss()
        }
        catch (_: IllegalStateException) {}
    }

    companion object {
        const val TAG = "DialogRating"
    }
}
