/*
 * Closed set of one-off color picker effects: save a background color, apply a new color, or close
 * the dialog.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class ColorPickerEffect : BaseEffect() {
    /**
     * Bundles the color Int with width, height and a path in one value.
     */
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String
    ) : ColorPickerEffect()

    data class OnSetNewColor(val color: Int) : ColorPickerEffect()

    /**
     * A data object, because this effect carries no values.
     */
    data object OnCloseDialog : ColorPickerEffect()
}
