/*
 * Serializable sealed base for drawing objects that paint straight onto the canvas through
 * drawShape.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shape")
sealed class Shape : DrawObject() {

    /**
     * The bitmap and context go unused here, and only the canvas reaches drawShape.
     */
    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        drawShape(canvas)
    }

    abstract fun drawShape(canvas: Canvas)
}
