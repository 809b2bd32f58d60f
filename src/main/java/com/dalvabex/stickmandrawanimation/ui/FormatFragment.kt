/*
 * Lets the user pick a canvas format with a three-position number picker and previews its height
 * ratio. User actions go as events to the Koin-provided FormatViewModel. Its state flow redraws
 * the picker and preview, and its effect flow drives navigation: popping back or opening one of
 * two dialogs. The stored format is requested once the view is created and saved on every pause.
 * Both flows are collected in the view lifecycle scope, and only while the fragment lifecycle is
 * at least STARTED.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentFormatBinding
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.shared.viewmodel.format.FormatEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.format.FormatState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.format.FormatViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class FormatFragment : BaseBackStackFragment<FragmentFormatBinding>() {
    
    private val formatViewModel: FormatViewModel by viewModel()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFormatBinding {
        return FragmentFormatBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeFormatState()
        observeFormatEffect()

        // Sent after both collectors are attached, so the loaded format arrives through
        // renderFormatState.
        formatViewModel.event.onLoadState()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class has handled back, so the view model always sees the press
        // second.
        formatViewModel.event.onBackPressed()
    }

    override fun onPause() {
        // Saving before super.onPause persists the current choice on every pause, including when
        // the screen is left.
        formatViewModel.event.onSaveState()
        super.onPause()
    }

    private fun initViews() {
        binding?.apply {
            numberPicker.apply {
                // NumberPicker needs displayedValues to have at least maxValue - minValue + 1
                // entries, so formats must hold three or more strings.
                minValue = MIN_FORMAT
                maxValue = MAX_FORMAT
                // newVal stays within MIN_FORMAT..MAX_FORMAT, for example 2 for the middle entry.
                setOnValueChangedListener { _, _, newVal -> formatViewModel.event.onChangeFormat(newVal) }
            }
            // Goes through the same path as system back, so the base class and the view model are
            // both notified.
            btnBack.setOnClickListener { onBackPressed() }
            // Navigation after saving comes back as a FormatEffect, not from here.
            btnOk.setOnClickListener { formatViewModel.event.onBackPressedWithSaveFormat() }
        }
    }

    private fun observeFormatEffect() {
        formatViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderFormatViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFormatState() {
        formatViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderFormatState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun onShowNewFramesThanksDialog() {
        navigate(R.id.formatScreen, R.id.action_new_frames_thanks)
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.formatScreen, R.id.action_global_sale_reward)
    }

    private fun renderFormatState(formatState: FormatState) {
        binding?.apply {
            numberPicker.value = formatState.formatPosition
            val formatStringArray = formatState.formats.toTypedArray()
            // Skips reassigning the labels when they are unchanged, which avoids work on every
            // state emission.
            if (!numberPicker.displayedValues.contentEquals(formatStringArray)) {
                numberPicker.displayedValues = formatStringArray
            }
            // Must come before the layout params change so the resize animates.
            TransitionManager.beginDelayedTransition(canvas)
            (canvasPreview.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A fraction of the parent height, so 0.5 makes the preview half as tall as
                // canvas.
                matchConstraintPercentHeight = formatState.formatValue
            }
            // The params were mutated in place, so a layout pass must be requested explicitly.
            canvasPreview.requestLayout()
        }
    }

    private fun renderFormatViewEffect(formatEffect: FormatEffect) {
        when (formatEffect) {
            is FormatEffect.OnPopBackStack -> onPopBackStack()
            is FormatEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
            is FormatEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
        }
    }
    
    private companion object {
        const val MIN_FORMAT = 1
        const val MAX_FORMAT = 3
    }
}
