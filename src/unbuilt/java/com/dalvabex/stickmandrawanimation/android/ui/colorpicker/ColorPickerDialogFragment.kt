/*
 * Shows a color picker dialog whose display is driven by a ColorPickerViewModel: user actions go
 * to its event object, and its state and effect flows are collected to redraw the views and to
 * navigate. onViewCreated loads state for the project id taken from the navigation arguments, then
 * wires listeners and creates the recent-colors adapter before collection starts, because
 * rendering a draw state casts and fills that adapter. Draw state shows the old color, the alpha
 * slider and the recent colors, while other states hide them. A save effect writes a solid-color
 * bitmap to a file before navigating back, and state is saved on every pause.
 */
package com.dalvabex.stickmandrawanimation.android.ui.colorpicker

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.DialogColorPickerBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseDialogFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.android.util.setTintColor
import com.dalvabex.stickmandrawanimation.model.LastColor
import com.dalvabex.stickmandrawanimation.viewmodel.colorpicker.ColorPickerEffect
import com.dalvabex.stickmandrawanimation.viewmodel.colorpicker.ColorPickerState
import com.dalvabex.stickmandrawanimation.viewmodel.colorpicker.ColorPickerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ColorPickerDialogFragment : BaseDialogFragment<DialogColorPickerBinding>() {

    private val colorPickerViewModel by viewModel<ColorPickerViewModel>()

    /**
     * binding is nullable, so each animation start is skipped when the binding is absent.
     */
    private fun animationTransition() = with(binding) {
        val fadeInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        val scaleInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)
        this?.background?.startAnimation(fadeInAnim)
        this?.window?.startAnimation(scaleInAnim)
    }

    private fun initLastColorAdapter() = with(binding) {
        this?.lastColors?.apply {
            setHasFixedSize(true)
            // Portrait lays the recent colors out in a horizontal row and landscape in a vertical
            // column.
            layoutManager =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            // A bound function reference passes each selected recent color straight to the view
            // model's event handler.
            adapter = LastColorListAdapter(colorPickerViewModel.event::onLastColorSelected)
        }
    }

    private fun initViews() = with(binding) {
        this?.btnOk?.setOnClickListener { colorPickerViewModel.event.onClickButtonOk() }
        // The exit button and a tap on the background both close the dialog without sending OK to
        // the view model.
        this?.btnExit?.setOnClickListener { close() }
        this?.background?.setOnClickListener { close() }
        // Consume clicks on the dialog window so they don't reach the background
        this?.window?.setOnClickListener {}

        this?.colorPicker?.setOnColorChangedListener { newColor ->
            colorPickerViewModel.event.onColorChanged(newColor)
        }
    }

    private fun observeColorPickerEffect() {
        // flowWithLifecycle collects only while the fragment lifecycle is at least STARTED, and
        // the job ends when the view lifecycle scope is cancelled.
        colorPickerViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderColorPickerEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeColorPickerState() {
        colorPickerViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach(::renderColorPickerState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSaveBackgroundColor(saveEffect: ColorPickerEffect.SaveBackgroundColor) =
        with(saveEffect) {
            // This runs in the fragment's lifecycleScope rather than the view's, so the file write
            // is not tied to the view's lifetime.
            lifecycleScope.launch {
                val saveResult = saveBitmapToFile(
                    bitmap = createBackgroundBitmapByColor(width, height, colorBackground),
                    path = backgroundPath,
                    context = requireContext()
                )
                // Navigation happens only after a successful save; if saving fails the dialog
                // stays open.
                if (saveResult) {
                    // popBackStack returns false when projectVideoSettings is not on the back
                    // stack, so the new project screen is tried next; passing false keeps the
                    // target destination itself on the stack.
                    if (!findNavController().popBackStack(R.id.projectVideoSettings, false)) {
                        findNavController().popBackStack(R.id.newVideoProjectFragment, false)
                    }
                }
            }
        }

    private fun renderColorPickerEffect(effect: ColorPickerEffect) {
        when (effect) {
            is ColorPickerEffect.OnSetNewColor -> {
                // Only the new-color swatch is tinted here; the picker itself is updated from
                // state.
                binding?.newColor?.apply {
                    drawable?.setTintColor(effect.color)
                }
            }
            is ColorPickerEffect.OnCloseDialog -> findNavController().popBackStack()
            is ColorPickerEffect.SaveBackgroundColor -> onSaveBackgroundColor(effect)
        }
    }

    private fun renderColorPickerState(state: ColorPickerState) {
        setOldNewColorState(state)
        binding?.colorPicker?.setAlphaSliderVisible(state.isDrawState)
        binding?.colorPicker?.color = state.color
        binding?.newColor?.apply { drawable?.setTintColor(state.color) }
        // The old color and the recent-colors list are visible only in draw state and are removed
        // from layout otherwise.
        binding?.oldColor?.visibility = if (state.isDrawState) View.VISIBLE else View.GONE
        binding?.lastColors?.visibility = if (state.isDrawState) View.VISIBLE else View.GONE
    }

    private fun setOldNewColorState(state: ColorPickerState) {
        // Draw state tints the old swatch and refreshes the recent list, while other states give
        // the new swatch a different background and image.
        if (state.isDrawState) {
            binding?.oldColor?.drawable?.setTintColor(state.oldColor)
            binding?.newColor?.setBackgroundResource(R.drawable.ic_transparent_half)
            updateColorList(state.lastColors)
        } else {
            binding?.newColor?.setBackgroundResource(R.drawable.ic_transparent)
            binding?.newColor?.setImageResource(R.drawable.color_inside_full)
        }
    }

    private fun updateColorList(data: List<LastColor>) {
        // The cast relies on initLastColorAdapter having run first, as onViewCreated ensures
        // before collecting state.
        val adapter = binding?.lastColors?.adapter as LastColorListAdapter
        adapter.submitList(data)
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogColorPickerBinding = DialogColorPickerBinding.inflate(inflater, container, false)

    override fun onPause() {
        // The view model is asked to save state before the superclass pause runs, each time the
        // dialog loses the foreground.
        colorPickerViewModel.event.onSaveState()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val projectId = ColorPickerDialogFragmentArgs.fromBundle(requireArguments()).projectId
        // State must be loaded before the flows are collected below.
        colorPickerViewModel.event.onLoadState(projectId.toInt())
        animationTransition()
        initViews()
        initLastColorAdapter()
        observeColorPickerState()
        observeColorPickerEffect()
    }
}
