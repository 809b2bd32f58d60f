/*
 * Walks the user through animated tutorial pages in a frameless, full-screen dialog. step indexes
 * resTutor, and the back and next buttons change it and then call updateStep, which redraws the
 * buttons and loads that page's GIF. Finishing the last page or pressing exit both go through
 * close, which stores a flag that the tutorial should not be shown again and then dismisses.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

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
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogTutorialBinding
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DialogTutorial : DialogFragment() {

    private val binding by viewBinding<FragmentDialogTutorialBinding>(CreateMethod.BIND)
    /**
     * Index of the current page, from 0 to resTutor.size - 1, starting at 0 each time the fragment
     * is created.
     */
    private var step = 0
    /**
     * Page order is array order; its size of six decides which page counts as last.
     */
    private val resTutor = arrayOf(
        R.drawable.tutorial1,
        R.drawable.tutorial2,
        R.drawable.tutorial3,
        R.drawable.tutorial6,
        R.drawable.tutorial7,
        R.drawable.tutorial8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Default)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireDialog().window?.apply {
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }
        requireDialog().window?.setBackgroundDrawableResource(R.color.transparent)

        return inflater.inflate(R.layout.fragment_dialog_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        animationTransition()
    }

    private fun animationTransition() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.background.startAnimation(animation)
    }

    private fun setupUI() {
        // Renders page 0 before any button can change step.
        updateStep()

        binding.btnExit.setOnClickListener {
            close()
        }

        binding.btnNext.setOnClickListener {
            // With six pages, Next on step 5 closes the dialog instead of advancing.
            if (step == resTutor.size - 1) {
                close()
            }
            else {
                step++
                updateStep()
            }
        }

        binding.btnBack.setOnClickListener {
            // Keeps step from going below 0 even though the button is hidden there.
            if (step > 0) {
                step--
                updateStep()
            }
        }
    }

    private fun updateStep() {
        binding.btnBack.visibility = if (step == 0) View.GONE else View.VISIBLE
        binding.btnNext.setText(if (step == resTutor.size - 1) R.string.complete else R.string.next)

        // Glide is tied to this fragment's lifecycle, and both caches are off, so each step change
        // decodes the GIF again.
        Glide.with(this)
            .asGif()
            .load(resTutor[step])
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.gif)
    }

    private fun close() {
        // The flag is saved before dismiss, so it persists even when dismiss throws and the dialog
        // stays open.
        SharedPreferences.save("show_tutorial", false)
        try {
            dismiss()
        }
        catch (_: IllegalStateException) {}
    }

    companion object {
        const val TAG = "DialogTutorial"
    }
}
