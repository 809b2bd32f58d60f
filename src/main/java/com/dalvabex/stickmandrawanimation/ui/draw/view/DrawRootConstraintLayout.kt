/*
 * Remembers where the latest down, move or up touch landed in this layout while letting children
 * still handle it; xPoint and yPoint each follow the touch only while isChangeX or isChangeY is
 * true.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class DrawRootConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    //Coordinates
    var yPoint = 0.0f
    var xPoint = 0.0f

    var isChangeX = true
    var isChangeY = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                if (isChangeX) xPoint = event.x
                if (isChangeY) yPoint = event.y
            }
        }
        // False keeps the gesture with the children.
        return false
    }
}
