package com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import com.dalvabex.stickmandrawanimation.shared.model.LastColor

// -16777216 is opaque black (0xFF000000)
data class ColorPickerState(
    val color: Int = -16777216,
    val oldColor: Int = -16777216,
    val isDrawState: Boolean = false,
    val lastColors: List<LastColor> = emptyList(),
    val alphaColorIos: Float = 0f
) : BaseState()
