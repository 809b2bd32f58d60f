/*
 * Paint subclass that is serialized through a string serializer and can be copied field by field,
 * with an integer flag that switches it into erase mode.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PaintAsStringSerializer::class)
@SerialName("paint")
class SerializedPaint(
    isEraser: Int = 0
) : Paint() {

    // Setting 1 switches the paint to erase mode (DST_OUT); the constructor only stores the value.
    var isEraser: Int = isEraser
        set(value) {
            field = value
            // Value 1 forces full alpha and DST_OUT, so strokes clear the pixels beneath them; any
            // other value removes the xfermode, so drawing is normal.
            xfermode =
                if (value == 1) {
                    alpha = 255
                    PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                } else {
                    null
                }
        }

    constructor(original: SerializedPaint) : this() {
        style = original.style
        strokeJoin = original.strokeJoin
        strokeCap = original.strokeCap
        color = original.color
        strokeWidth = original.strokeWidth
        isAntiAlias = original.isAntiAlias

        // Assigned last so the setter's alpha of 255 is not overwritten by the copied color.
        isEraser = original.isEraser
    }
}
