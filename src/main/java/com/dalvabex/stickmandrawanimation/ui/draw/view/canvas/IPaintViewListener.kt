/*
 * Callbacks the drawing view uses to hand over committed objects, request a preview save, report
 * too few GIF frames, and pass color-picker and two-finger events.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view.canvas

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject

interface IPaintViewListener {
    fun onTouchUp(drawObject: DrawObject)
    fun savePreview()
    fun openNotEnoughFramesView()

    fun onChangePipetteColor(
        color: Int,
        isChangeX: Boolean,
        isChangeY: Boolean,
        magnifyingGlassBitmap: Bitmap,
        isSave: Boolean = false
    )

    fun onClickDoubleFinger()
}
