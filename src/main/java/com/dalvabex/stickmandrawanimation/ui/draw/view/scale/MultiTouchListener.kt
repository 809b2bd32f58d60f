package com.dalvabex.stickmandrawanimation.ui.draw.view.scale

import android.view.MotionEvent
import android.view.View
import com.dalvabex.stickmandrawanimation.scale.Vector2D

/**
 * Pinch zoom and two-finger move of the view it is set on. A second finger first reports
 * onDoubleFinger, so the stroke in progress is dropped; one finger leaves the event to the view.
 */
class MultiTouchListener(
    private val onDoubleFinger: () -> Unit
) : View.OnTouchListener {
    private var prevSpan = 0f
    private val prevFocus = Vector2D()

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.pointerCount < 2) return false
        val focus = Vector2D().apply {
            x = (event.getRawX(0) + event.getRawX(1)) / 2
            y = (event.getRawY(0) + event.getRawY(1)) / 2
        }
        val span = Vector2D().apply {
            x = event.getRawX(1) - event.getRawX(0)
            y = event.getRawY(1) - event.getRawY(0)
        }.length()
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> onDoubleFinger()
            MotionEvent.ACTION_MOVE -> if (prevSpan > 0f) {
                val scale = (view.scaleX * span / prevSpan).coerceIn(MIN_SCALE, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
                view.translationX += focus.x - prevFocus.x
                view.translationY += focus.y - prevFocus.y
            }
        }
        prevSpan = span
        prevFocus.set(focus.x, focus.y)
        return true
    }

    private companion object {
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 10f
    }
}
