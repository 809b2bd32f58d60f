/*
 * Sends ev_start with the screen name and a string count from the data store key COUNT_EV_START.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvStart(screen: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_START").toString(),
        "screen_name" to screen
    )

    Analytics.sendDefaultLog("ev_start", bundle)
}
