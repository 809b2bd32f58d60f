/*
 * Returns the display's shorter side in pixels, e.g. 1080 for a 1080×2400 screen, in either
 * orientation.
 */
package com.dalvabex.stickmandrawanimation.android.util

import android.content.res.Resources

fun getWidthProject(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return if (displayMetrics.widthPixels >= (displayMetrics.heightPixels)) {
        displayMetrics.heightPixels
    } else {
        displayMetrics.widthPixels
    }
}
