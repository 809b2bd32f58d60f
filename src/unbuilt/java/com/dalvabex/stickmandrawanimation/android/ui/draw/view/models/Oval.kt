/*
 * Models an oval as a serializable shape, tagged "oval", that draws itself onto a canvas from its
 * stored bounds and paint.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Canvas
import android.graphics.RectF
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("oval")
data class Oval(
    @SerialName("rect") private val rectF: SerializedRectF,
    @Serializable(with = PaintAsStringSerializer::class)
    private val paint: SerializedPaint,
) : Shape() {

    override fun drawShape(canvas: Canvas) {
        // A new RectF is built from the stored left, top, right and bottom edges on each draw, and
        // the oval is fitted inside that box.
        canvas.drawOval(
            RectF(
                rectF.l,
                rectF.t,
                rectF.r,
                rectF.b
            ),
            paint
        )
    }
}
