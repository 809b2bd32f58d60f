/*
 * Logs an ev_brush_color event with the screen name, the chosen color and the COUNT_EV_BRUSH_COLOR
 * counter, converted to a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendEvBrushColor(screen: String, color: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_BRUSH_COLOR").toString(),
        "screen_name" to screen,
        "color" to color,
    )

    Analytics.sendDefaultLog("ev_brush_color", args)
}
