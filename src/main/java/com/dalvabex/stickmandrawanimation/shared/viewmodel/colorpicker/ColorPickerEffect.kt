/*
 * Sealed color picker effects: apply a new Int color, save a background color with width, height
 * and path, or close the dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class ColorPickerEffect : BaseEffect() {
    data class OnSetNewColor(val color: Int) : ColorPickerEffect()
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String
    ) : ColorPickerEffect()
    data object OnCloseDialog : ColorPickerEffect()
}
