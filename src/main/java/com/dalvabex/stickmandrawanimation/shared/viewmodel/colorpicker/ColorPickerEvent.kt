/*
 * Declares color picker callbacks for color changes, OK clicks, last-color picks, and saving or
 * loading state.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.colorpicker

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface ColorPickerEvent : BaseEvent {
    fun onColorChanged(newColor: Int)
    fun onClickButtonOk()
    fun onLastColorSelected(newColor: Int)
    fun onSaveState()
    fun onLoadState()
}
