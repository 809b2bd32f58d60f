/*
 * Logs an ev_brush_size event with the screen name, the size and the COUNT_EV_BRUSH_SIZE counter,
 * converted to a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendEvBrushSize(screen: String, size: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_BRUSH_SIZE").toString(),
        "screen_name" to screen,
        "size" to size,
    )

    Analytics.sendDefaultLog("ev_brush_size", args)
}
