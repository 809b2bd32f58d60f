/*
 * Stores a rectangle's bounds and paint in serializable form, encoding the paint through a custom
 * string serializer, and draws the rectangle on request.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import android.graphics.Canvas
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("re")
data class Rectangle(
    @SerialName("r")
    private val rectF: SerializedRectF,
    @SerialName("p")
    @Serializable(PaintAsStringSerializer::class)
    private val paint: SerializedPaint
) : Shape() {
    override fun drawShape(canvas: Canvas) {
        // The edges go to drawRect in left, top, right, bottom order.
        canvas.drawRect(rectF.l, rectF.t, rectF.r, rectF.b, paint)
    }
}
