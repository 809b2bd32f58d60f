package com.dalvabex.stickmandrawanimation.draw.models

import android.graphics.Canvas
import android.graphics.RectF
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds information for oval drawing. Made as simple data class. Canvas basic shape.
 */
@Keep
@Serializable
@SerialName("ov")
data class Oval(
    @SerialName("r")
    private val rectF: SerializedRectF,
    @SerialName("p")
    @Serializable(with = PaintAsStringSerializer::class)
    private val paint: SerializedPaint
) : Shape() {
    override fun drawShape(canvas: Canvas) {
        // The oval is inscribed in these bounds. For example, l=0, t=0, r=40, b=20 gives a 40×20
        // oval centred at (20,10).
        canvas.drawOval(RectF(rectF.l, rectF.t, rectF.r, rectF.b), paint)
    }
}
