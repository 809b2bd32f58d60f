/*
 * Serializable drawing object that paints a drawable resource, looked up by name on each draw,
 * scaled into a stored rectangle with a stored paint; nothing is cached between draws.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sticker")
internal data class Sticker(
    @SerialName("rect") private val rectF: SerializedRectF,
    @Serializable(PaintAsStringSerializer::class) private val paint: SerializedPaint,
    @SerialName("sticker_name") private val stickerName: String,
    @SerialName("is_color") private val isColorSticker: Boolean? = null
) : DrawObject() {

    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        try {
            // The sticker image is looked up by its drawable resource name
            val resId = context.resources.getIdentifier(stickerName, "drawable", context.packageName)
            // An unknown name has no resource and draws nothing.
            if (resId == 0) return
            val drawable = AppCompatResources.getDrawable(
                context, resId
            )
            // A null drawable yields no bitmap, so the sticker is skipped.
            val newBitmap = drawable?.toBitmap()
            if (newBitmap != null) {
                // A null source rect takes the whole bitmap, stretched to fill the destination
                // rectangle built from the l, t, r, b edges.
                canvas.drawBitmap(
                    newBitmap,
                    null,
                    RectF(rectF.l, rectF.t, rectF.r, rectF.b),
                    paint
                )
            }
        } catch (e: OutOfMemoryError) {
            // Running out of memory while loading or drawing is only logged, and this sticker is
            // skipped.
            e.printStackTrace()
        }
    }
}
