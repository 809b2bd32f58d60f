/*
 * A seek bar that sets its progress from the touch position, scaled across the full view width. It
 * reports to the stored change listener itself on every down, move, up and cancel. It consumes
 * every event once it is enabled.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

class HorizontalSeekBar : AppCompatSeekBar {

    /**
     * Set through setOnSeekBarChangeListener, so onTouchEvent can call the same listener that the
     * superclass holds.
     */
    var mOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps the finger's x linearly onto 0..max and truncates the result. For example,
                // with max 100 and width 400, a touch at x 150 gives 37.5, which becomes 37.
                progress = (max * event.x / width).toInt()
                onSizeChanged(width, height, 0, 0)
                // Reported with fromUser false, since this call is made directly here rather than
                // by the superclass.
                mOnSeekBarChangeListener?.onProgressChanged(this, progress, false)
            }
            MotionEvent.ACTION_UP -> {
                progress = (max * event.x / width).toInt()
                onSizeChanged(width, height, 0, 0)
                mOnSeekBarChangeListener?.onStopTrackingTouch(this)
            }
            // A cancel sets no progress and only ends tracking.
            MotionEvent.ACTION_CANCEL -> mOnSeekBarChangeListener?.onStopTrackingTouch(this)
        }

        // Returns true for every action while enabled, including actions not listed above.
        return true
    }

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        mOnSeekBarChangeListener = l
        super.setOnSeekBarChangeListener(l)
    }

}
