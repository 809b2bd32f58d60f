/*
 * Immutable color picker state that holds the current and previous colors as ARGB Ints.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.model.LastColor

/**
 * The literal 0xFF000000 is 4278190080, which is above Int.MAX_VALUE, so toInt() wraps it to
 * -16777216, and both colors start at that value.
 */
data class ColorPickerState(
    // Opaque black
    val color: Int = 0xFF000000.toInt(),
    val oldColor: Int = 0xFF000000.toInt(),
    val isDrawState: Boolean = false,
    val lastColors: List<LastColor> = emptyList(),
    val alphaColorIos: Float = 0F,
) : BaseState()
