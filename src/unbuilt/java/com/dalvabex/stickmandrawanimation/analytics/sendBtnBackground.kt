/*
 * Logs a background-button press as "btn_background", with the screen name and the count kept
 * under "COUNT_BTN_BACKGROUND".
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnBackground(
    screen: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_BACKGROUND").toString(),
        "screen_name" to screen,
    )
    Analytics.sendDefaultLog("btn_background", bundle)
}
