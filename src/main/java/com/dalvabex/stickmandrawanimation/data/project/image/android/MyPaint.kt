package com.dalvabex.stickmandrawanimation.data.project.image.android

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.dalvabex.stickmandrawanimation.domain.common.models.Point

class MyPaint(eraser: Boolean = false) : Paint() {
    var isEraser: Boolean = eraser
        set(value) {
            field = value
            // DST_OUT clears the destination where this paint draws
            xfermode = if (value) {
                // DST_OUT clears in proportion to this paint's alpha, so full alpha erases
                // completely.
                alpha = 0xFF
                PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            } else {
                // Null restores normal drawing over the destination.
                null
            }
        }

    /**
     * Round joins and caps keep stroke corners and ends smooth.
     */
    init {
        color = Color.BLACK
        style = Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        // The property initializer skips the setter, so the eraser mode is applied here.
        isEraser = eraser
    }
}

/**
 * The rect a shape or sticker is drawn in, the same as getRectF of these points, so the view draws
 * it where the exported frames do.
 */
val List<Point>.rectF: RectF
    get() = getRectF(this)
