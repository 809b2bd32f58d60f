/*
 * Lets the user pick a frame aspect ratio from a number picker and previews it by sliding the
 * frame vertically. onViewCreated seeds the picker from projectsViewModel.frameRateInfo. Each
 * change writes a new FrameRateInfo back to the view model before applyAspectRatio animates the
 * frame's vertical bias. Both buttons only call navigator.safe(), because the choice is already
 * stored when the picker changes.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentFormatBinding
import model.FrameRateInfo

class FormatScreen : BaseFragment(R.layout.fragment_format) {

    private val binding by viewBinding<FragmentFormatBinding>(CreateMethod.BIND)
    private val ratios = arrayOf("1 : 1", "4 : 3", "16 : 9")

    /**
     * The bias is the height-to-width fraction minus 0.1: "16 : 9" gives 0.4625, "4 : 3" gives
     * 0.65, and "1 : 1" or any unknown string gives 0.9.
     */
    fun applyAspectRatio(aspectRatio: String) {
        val yDiff = when (aspectRatio) {
            "16 : 9" -> 0.5625f
            "4 : 3" -> 0.75f
            "1 : 1" -> 1f
            else -> 1f
        } - 0.1f

        // The transition has to begin before the layout params change, or the bias jump is not
        // animated.
        TransitionManager.beginDelayedTransition(binding.preview, null)
        (binding.frame.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.verticalBias = yDiff
        }.also {
            binding.frame.requestLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ratioPicker.minValue = 0
            ratioPicker.maxValue = ratios.lastIndex
            val item = projectsViewModel.frameRateInfo.value ?: FrameRateInfo()
            // A stored ratio that is missing from ratios makes indexOf return -1, which is clamped
            // to 0, the "1 : 1" entry.
            val index = ratios.indexOf(item.ratio).coerceAtLeast(0)
            ratioPicker.value = index
            ratioPicker.displayedValues = ratios
            ratioPicker.setOnValueChangedListener { _, _, newVal ->
                projectsViewModel.frameRateInfo.value = FrameRateInfo(newVal, ratios[newVal])
                applyAspectRatio(ratios[newVal])
            }
            btnExit.setOnClickListener {
                navigator.safe()
            }
            btnOk.setOnClickListener {
                navigator.safe()
            }
            applyAspectRatio(item.ratio)
        }
    }

    companion object
}
