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
) : com.jaredrummler.android.colorpicker.ColorPickerView(context, attrs, defStyle)
