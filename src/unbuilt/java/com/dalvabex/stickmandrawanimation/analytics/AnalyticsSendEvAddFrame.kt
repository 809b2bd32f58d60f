/*
 * Logs an ev_add_frame event with the stored COUNT_EV_ADD_FRAME counter as text, and with the
 * screen, grid, plume and frame number.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendEvAddFrame(
    screen: String,
    grid: String,
    plume: String,
    frameNumber: String
) {
    // Each value goes into the bundle as a string, and frameNumber is passed through unchanged.
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_EV_ADD_FRAME").toString(),
        "screen_name" to screen,
        "grid" to grid,
        "plume" to plume,
        "frame_number" to frameNumber,
    )

    Analytics.sendDefaultLog("ev_add_frame", args)
}
