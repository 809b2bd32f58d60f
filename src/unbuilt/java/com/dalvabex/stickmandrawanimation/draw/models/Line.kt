package com.dalvabex.stickmandrawanimation.draw.models

import android.graphics.Canvas
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds information for line drawing. Made as simple data class. Canvas basic shape.
 */
@Keep
@Serializable
@SerialName("ln")
data class Line(
    @SerialName("r")
    private val rectF: SerializedRectF,
    @SerialName("p")
    @Serializable(with = PaintAsStringSerializer::class)
    private val paint: SerializedPaint
) : Shape() {
    override fun drawShape(canvas: Canvas) {
        // The rect fields are endpoints, not edges. For example, l=10, t=20, r=50, b=5 draws from
        // (10,20) to (50,5).
        canvas.drawLine(rectF.l, rectF.t, rectF.r, rectF.b, paint)
    }
}
