/*
 * Actions the color picker accepts, including saving and loading its state.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface ColorPickerEvent : BaseEvent {
    fun onColorChanged(newColor: Int)

    fun onClickButtonOk()

    fun onSaveState()

    fun onLoadState()

    /**
     * Takes the color as an Int, the same as onColorChanged.
     */
    fun onLastColorSelected(newColor: Int)
}
