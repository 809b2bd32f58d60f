/*
 * Callbacks a paint view sends to its host for pipette colour picks, touches, frame shortages and
 * preview saves.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.canvas

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.model.DrawObject

interface IPaintViewListener {
    /**
     * isSave defaults to false, so callers may omit it.
     */
    fun onChangePipetteColor(color: Int, isChangeX: Boolean, isChangeY: Boolean, magnifyingGlassBitmap: Bitmap?, isSave: Boolean = false)
    fun onClickDoubleFinger()
    fun onTouchUp(drawObject: DrawObject?)
    fun openNotEnoughFramesView()
    fun savePreview()
}
