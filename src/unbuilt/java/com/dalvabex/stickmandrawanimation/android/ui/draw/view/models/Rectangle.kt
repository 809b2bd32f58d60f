/*
 * Serializable shape that draws one rectangle with its own paint, under the type name "rectangle".
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Canvas
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rectangle")
data class Rectangle(
    @SerialName("rect")
    private val rectF: SerializedRectF,
    @Serializable(with = PaintAsStringSerializer::class)
    private val paint: SerializedPaint
) : Shape() {
    override fun drawShape(canvas: Canvas) {
        // Edges are passed as stored, without reordering.
        canvas.drawRect(rectF.l, rectF.t, rectF.r, rectF.b, paint)
    }

}
