/*
 * Sends ev_shape_size with the screen name, the given size string and a count from the store key
 * COUNT_EV_SHAPE_SIZE.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvShapeSize(screen: String, size: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_SHAPE_SIZE").toString(),
        "screen_name" to screen,
        "size" to size
    )

    Analytics.sendDefaultLog("ev_shape_size", bundle)
}
