/*
 * A serializable shape, tagged "line" when encoded, that draws one straight segment on a Canvas
 * using its stored rect and paint.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Canvas
import android.graphics.Paint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("line")
@Serializable
data class Line(
    @SerialName("rect")
    private val rectF: SerializedRectF,
    @Serializable(with = PaintAsStringSerializer::class)
    private val paint: SerializedPaint,
) : Shape() {

    override fun drawShape(canvas: Canvas) {
        // The rect's left/top pair is the start point and its right/bottom pair is the end point,
        // so l=0, t=0, r=10, b=5 draws from (0,0) to (10,5).
        canvas.drawLine(
            rectF.l,
            rectF.t,
            rectF.r,
            rectF.b,
            paint as Paint
        )
    }
}
