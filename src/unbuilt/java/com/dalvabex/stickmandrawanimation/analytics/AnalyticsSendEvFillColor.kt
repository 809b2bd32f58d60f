/*
 * Logs an ev_fill_color event with the screen name, the color and the COUNT_EV_FILL_COLOR counter,
 * converted to a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendEvFillColor(screen: String, color: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_FILL_COLOR").toString(),
        "screen_name" to screen,
        "color" to color,
    )

    Analytics.sendDefaultLog("ev_fill_color", args)
}
