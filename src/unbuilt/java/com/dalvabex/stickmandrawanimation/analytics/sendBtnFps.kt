/*
 * Logs an fps-button press as "btn_fps", with the screen name and the "COUNT_BTN_FPS" count as a
 * string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnFps(
    screen: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_FPS").toString(),
        "screen_name" to screen,
    )
    Analytics.sendDefaultLog("btn_fps", bundle)
}
