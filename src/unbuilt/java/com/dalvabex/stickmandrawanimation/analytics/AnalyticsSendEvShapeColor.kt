/*
 * Sends ev_shape_color with the screen name, the given color string and a count from the store key
 * COUNT_EV_SHAPE_COLOR.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvShapeColor(screen: String, color: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_SHAPE_COLOR").toString(),
        "screen_name" to screen,
        "color" to color
    )

    Analytics.sendDefaultLog("ev_shape_color", bundle)
}
