/*
 * Contract for crop actions: loading and saving state, two back-press variants, and a format
 * change given as an Int.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface CropImageEvent : BaseEvent {

    fun onLoadState()

    fun onBackPressed()

    fun onBackPressedWithSaveCropImage()

    fun onChangeFormat(newFormat: Int)

    fun onSaveState()
}
