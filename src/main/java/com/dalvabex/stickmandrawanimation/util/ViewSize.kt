package com.dalvabex.stickmandrawanimation.util

import android.content.res.Resources

/**
 * Returns the shorter side of the whole display in pixels, e.g. 1080 for 1080×2340.
 */
fun getWidthProject(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return if (metrics.widthPixels < metrics.heightPixels) {
        metrics.widthPixels
    } else {
        metrics.heightPixels
    }
}
