/*
 * Records where the last down, move or up touch landed as the touch passes through this layout.
 * Each axis is updated only while its flag is set. The touch is never intercepted, so child views
 * still receive every event.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class DrawRootConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * While false, the matching coordinate stays frozen at its last value. The interceptor still
     * runs, but that axis is not overwritten.
     */
    var isChangeX = true
    var isChangeY = true
    var xPoint = 0f
    var yPoint = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (isChangeX) {
                    xPoint = ev.x
                }
                if (isChangeY) {
                    yPoint = ev.y
                }
            }
        }
        // Returning false keeps this layout watching only; the gesture continues to the child
        // under the finger.
        return false
    }
}
