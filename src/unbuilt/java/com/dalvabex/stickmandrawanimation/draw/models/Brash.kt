/*
 * Brush stroke saved under the short tag "b", with its path and paint written as strings by custom
 * serializers.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds data about draw with brush.
 */
@Keep
@Serializable
@SerialName("b")
data class Brash(
    @SerialName("pt")
    @Serializable(with = PathAsStringSerializer::class)
    val path: SerializedPath,
    @SerialName("p")
    @Serializable(with = PaintAsStringSerializer::class)
    val paint: SerializedPaint
) : DrawObject() {
    /**
     * Draws the path with its paint, ignoring the bitmap and context.
     */
    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        canvas.drawPath(path, paint)
    }
}
