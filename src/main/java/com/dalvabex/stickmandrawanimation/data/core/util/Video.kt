/*
 * Turns a project's size into a video dimension by applying a default, a cap and rounding to a
 * multiple of 16.
 */
package com.dalvabex.stickmandrawanimation.data.core.util

/**
 * A size of 0 becomes 176, sizes above 1280 become 1280, and other sizes are rounded down to a
 * multiple of 16.
 */
fun getSafetyVideoSize(projectSize: Int): Int {
    val safetySize = if (projectSize == 0) 176 else projectSize

    // The cap runs before rounding, and 1280 is already a multiple of 16, so the capped value is
    // returned unchanged.
    if (safetySize > 1280) return 1280
    // Integer division drops the remainder, so 1000 gives 1000 / 16 = 62, and 62 * 16 = 992.
    return if (safetySize % 16 == 0) safetySize else (safetySize / 16) * 16
}
