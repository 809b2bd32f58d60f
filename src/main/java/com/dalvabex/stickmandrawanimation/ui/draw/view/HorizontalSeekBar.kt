/*
 * A seek bar that sets progress straight from where the finger is along its width, instead of from
 * thumb dragging. It reports moves and releases to the listener held in mOnSeekBarChangeListener.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

class HorizontalSeekBar : AppCompatSeekBar {
    var mOnSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps x across the width onto 0..max; with max 100 and width 400, x 100 gives 25.
                progress = (max * event.x / width).toInt()
                // Re-runs size handling with the current size so the thumb is placed for the new
                // progress.
                onSizeChanged(width, height, 0, 0)
                if (mOnSeekBarChangeListener != null)
                    mOnSeekBarChangeListener!!.onProgressChanged(this, progress, false)
            }
            MotionEvent.ACTION_UP -> {
                progress = (max * event.x / width).toInt()
                onSizeChanged(width, height, 0, 0)
                mOnSeekBarChangeListener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> mOnSeekBarChangeListener?.onStopTrackingTouch(this)

        }
        // True even for other actions, so an enabled bar keeps every gesture it receives.
        return true
    }
}
