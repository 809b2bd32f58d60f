/*
 * Callbacks that receive a DrawObject on touch-up and frame bitmaps for saving previews.
 */
package com.dalvabex.stickmandrawanimation.draw.listeners

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.draw.models.DrawObject

interface IPaintViewListener {
    fun onTouchUp(obj: DrawObject)
    fun savePreview(frame: Bitmap, frameNumber: Int? = null)
}
