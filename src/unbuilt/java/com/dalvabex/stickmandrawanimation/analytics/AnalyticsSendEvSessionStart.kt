/*
 * Sends ev_session_start with the screen name and a string count from the data store key
 * COUNT_EV_SESSION_START.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal fun sendEvSessionStart(screen: String) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_SESSION_START").toString(),
        "screen_name" to screen,
    )

    Analytics.sendDefaultLog("ev_session_start", bundle)
}
