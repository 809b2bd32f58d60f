/*
 * Declares the callbacks a paint view uses to report a finished touch, too few frames, and a
 * preview bitmap to save.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.listeners

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject

interface IPaintViewListener {
    fun onTouchUp(drawObject: DrawObject?)
    fun notEnoughFrames()
    fun savePreview(frame: Bitmap, frameNumber: Int? = null)
}
