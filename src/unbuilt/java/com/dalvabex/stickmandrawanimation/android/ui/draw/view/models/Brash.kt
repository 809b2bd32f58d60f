/*
 * A serializable drawing step that strokes a stored path with a stored paint, each encoded as a
 * string by a custom serializer; the serial name "brash" tags it among DrawObject subtypes.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("brash")
data class Brash constructor(
    @Serializable(with = PathAsStringSerializer::class)
    val path: SerializedPath,
    @Serializable(with = PaintAsStringSerializer::class)
    val paint: SerializedPaint,
) : DrawObject() {
    /**
     * Ignores the bitmap and context and draws straight onto the given canvas.
     */
    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        canvas.drawPath(path, paint)
    }
}
