/*
 * Sends ev_scale with the screen, scale and default values plus a count from COUNT_EV_SCALE,
 * turned into a string so every bundle value is a String.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvScale(screen: String, scale: String, default: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_SCALE").toString(),
        "screen_name" to screen,
        "scale" to scale,
        "default" to default
    )

    Analytics.sendDefaultLog("ev_scale", bundle)
}
