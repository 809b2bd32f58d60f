/*
 * Sends ev_win with the screen name and a string count from the data store key COUNT_EV_WIN.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvWin(screen: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_WIN").toString(),
        "screen_name" to screen
    )

    Analytics.sendDefaultLog("ev_win", bundle)
}
