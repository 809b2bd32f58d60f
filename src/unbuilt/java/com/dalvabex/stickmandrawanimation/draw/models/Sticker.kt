/*
 * Draws one stored sticker image onto a canvas. draw picks a pack index, looks up the drawable
 * resource for number in that pack, turns it into a bitmap and stretches it into the serialized
 * rectangle with the serialized paint. The short serial names (st, r, p, n, i, pack) are the keys
 * in persisted data, so renaming them stops saved stickers from being read.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("st")
@Keep
data class Sticker(
    @SerialName("r")
    private val rectF: SerializedRectF,
    @[SerialName("p") Serializable(PaintAsStringSerializer::class)]
    private val paint: SerializedPaint,
    @SerialName("n") private val number: Int,
    @SerialName("i") private val isColorSticker: Boolean? = null,
    @SerialName("pack") private var pack: Int = 0
) : DrawObject() {

    /**
     * isColorSticker overrides pack whenever it is set: isColorSticker=false with pack=0 still
     * reads index 1. If getDrawable returns null, the !! throws a NullPointerException.
     */
    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        // Colour stickers come from pack 1, plain ones from pack 2; without the flag the stored pack is used
        StickersRes.INSTANCE.resStickersPack[when (isColorSticker) {
            null -> pack
            true -> 0
            false -> 1
        }][number].toInt().let { sticker ->
            AppCompatResources.getDrawable(context, sticker)?.toBitmap()
        }!!.let { sticker ->
            canvas.drawBitmap(sticker, null, RectF(rectF.l, rectF.t, rectF.r, rectF.b), paint)
        }
    }
}
