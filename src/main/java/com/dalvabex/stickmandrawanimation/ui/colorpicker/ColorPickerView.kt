package com.dalvabex.stickmandrawanimation.ui.colorpicker

import android.content.Context
import android.util.AttributeSet

/**
 * The colour picker of the dialog layout: the served colorpicker view (saturation-value square,
 * hue and alpha sliders) under the name the layout and its binding use.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.jaredrummler.android.colorpicker.ColorPickerView(context, attrs, defStyle) {

    /**
     * A colour set from code is reported to the listener too, as the dialog's view model expects:
     * it ignores the first report after loading, which is the colour it set itself.
     */
    override fun setColor(color: Int) = setColor(color, true)
}
