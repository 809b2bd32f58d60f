/*
 * Shows a color picker as a borderless dialog fragment whose settings arrive as a fragment result
 * under REQUEST_KEY, which onCreate copies into ColorPickerViewModel. Changes made in the picker
 * flow into the view model's color LiveData, which tints the new-color preview, while showAlpha
 * and showOldColor switch the alpha slider, the old-color preview and the recent-colors list.
 * Confirming, or tapping a recent color, hands the color to the parent fragment through
 * ColorPickerDialogListener and dismisses the dialog. Confirming also stores the color as recent,
 * but only in old-color mode.
 */
package com.dalvabex.stickmandrawanimation.colorpicker

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentDialogColorPickerBinding
import com.dalvabex.stickmandrawanimation.utils.setTintColor

class ColorPickerDialog: DialogFragment(), ColorPickerView.OnColorChangedListener {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView, so binding can only be used
     * once that view exists.
     */
    private val binding by viewBinding<FragmentDialogColorPickerBinding>(CreateMethod.BIND)
    /**
     * Scoped to this fragment, so the picked color and flags outlive a rotation, which also
     * rebuilds the recent list in the other orientation.
     */
    private val colorPickerViewModel by viewModels<ColorPickerViewModel>()

    companion object {
        const val TAG = "ColorPickerDialog"
        // The caller sends its settings under this key, using the three bundle keys below for the
        // alpha slider, old-color mode and starting color.
        const val REQUEST_KEY = "ColorPickerDialog_requestKey"
        const val KEY_ALPHA = "alpha"
        const val KEY_OLD_COLOR = "old_color"
        const val KEY_COLOR = "color"
    }

    /**
     * Implemented by the parent fragment, which receives the chosen color.
     */
    interface ColorPickerDialogListener {
        fun onColorSelected(color: Int)
    }

    private fun animationTransition() {
        val fadeAnimIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        val scaleIn = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in)

        binding.background.startAnimation(fadeAnimIn)
        binding.window.startAnimation(scaleIn)
    }

    /**
     * Dismissing this way does not throw when the fragment's state has already been saved.
     */
    private fun close() {
        dismissAllowingStateLoss()
    }

    /**
     * Nothing is delivered when there is no parent fragment. Only RGB is checked, so 0xFF000000
     * becomes 0xFF010101 and 0x80000000 becomes 0x80010101.
     */
    private fun onColorSelected(color: Int) {
        (parentFragment as ColorPickerDialogListener?)?.run {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (red == 0 && green == 0 && blue == 0) {
                // pure black is passed on as near-black, keeping the alpha
                val alpha = Color.alpha(color)
                this.onColorSelected(Color.argb(alpha, 1, 1, 1))
            } else {
                this.onColorSelected(color)
            }
        }
    }

    /**
     * Tapping an entry selects that color and closes the dialog without adding it to the recent
     * list again.
     */
    private fun setupLastColorAdapter() {
        binding.lastColors.run {
            setHasFixedSize(true)

            val configuration = resources.configuration

            // Portrait lays the recent colors out in a row, landscape in a column.
            layoutManager = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

            // The adapter gets the list as it is now.
            adapter = LastColorListAdapter(colorPickerViewModel.getLastColors()) {
                onColorSelected(it)
                close()
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops these callbacks when the dialog's view is destroyed.
     */
    private fun setupObservers() {
        with(colorPickerViewModel) {
            showAlpha.observe(viewLifecycleOwner) {
                binding.colorPicker.setAlphaSliderVisible(it)
            }

            showOldColor.observe(viewLifecycleOwner) {
                binding.oldColor.visibility = if (it) View.VISIBLE else View.GONE
                binding.lastColors.visibility = if (it) View.VISIBLE else View.GONE

                // Old-color mode shows the old color next to a half-transparent new-color preview;
                // otherwise the new color fills the preview.
                if (it) {
                    binding.oldColor.drawable?.setTintColor(oldColor)
                    binding.newColor.setBackgroundResource(R.drawable.ic_transparent_half)
                    setupLastColorAdapter()
                } else {
                    binding.newColor.setBackgroundResource(R.drawable.ic_transparent)
                    binding.newColor.setImageResource(R.drawable.color_inside_full)
                }
            }

            color.observe(viewLifecycleOwner) {
                binding.newColor.drawable?.setTintColor(it)
            }
        }
    }

    private fun setupUi() {
        binding.colorPicker.color = colorPickerViewModel.color.value ?: Color.BLACK

        binding.btnOk.setOnClickListener {
            if (colorPickerViewModel.showOldColor.value == true) {
                colorPickerViewModel.addLastColor(colorPickerViewModel.color.value ?: Color.BLACK)
            }
            onColorSelected(colorPickerViewModel.color.value ?: Color.BLACK)
            close()
        }

        binding.btnExit.setOnClickListener {
            close()
        }

        binding.background.setOnClickListener {
            close()
        }

        binding.window.setOnClickListener {
            /*no-op*/
        }

        binding.colorPicker.setOnColorChangedListener(this)
    }

    /**
     * The update is skipped for an unchanged color, which avoids a redundant LiveData update and
     * preview retint.
     */
    override fun onColorChanged(newColor: Int) {
        if (newColor != colorPickerViewModel.color.value) {
            colorPickerViewModel.color.value = newColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME leaves the window frameless, so the layout draws the whole dialog.
        setStyle(STYLE_NO_FRAME, R.style.Default)

        // get arguments for determine the behavior of the dialogue
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            colorPickerViewModel.showAlpha.value = bundle.getBoolean(KEY_ALPHA)
            colorPickerViewModel.showOldColor.value = bundle.getBoolean(KEY_OLD_COLOR)
            // KEY_COLOR feeds both the current and the old color. Missing keys read as false and
            // 0.
            colorPickerViewModel.color.value = bundle.getInt(KEY_COLOR) // old color / new color
            colorPickerViewModel.oldColor = bundle.getInt(KEY_COLOR)    // old color
            // The picker is set directly because the color observer only tints the preview.
            binding.colorPicker.color = colorPickerViewModel.color.value ?: Color.BLACK
        }
    }

    /**
     * The status and navigation bars (API 21+) are colored, and the window background made
     * transparent, before the layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireDialog().window?.let {
                it.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }

        requireDialog().window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }

        return inflater.inflate(R.layout.fragment_dialog_color_picker, container, false)
    }

    /**
     * setupUi sets the picker from the view model before the observers replay the current LiveData
     * values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
        setupObservers()

        animationTransition()
    }
}
