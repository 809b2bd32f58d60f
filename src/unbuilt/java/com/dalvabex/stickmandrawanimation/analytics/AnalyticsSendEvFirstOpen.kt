/*
 * Sends the ev_first_open log with the screen name and a string count from the data store key
 * COUNT_EV_FIRST_OPEN.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvFirstOpen(screen: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_FIRST_OPEN").toString(),
        "screen_name" to screen
    )

    Analytics.sendDefaultLog("ev_first_open", bundle)
}
