/*
 * Logs a back-button press as "btn_back", with the screen name and the count stored under
 * "COUNT_BTN_BACK".
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnBack(
    screen: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_BACK").toString(),
        "screen_name" to screen,
    )
    Analytics.sendDefaultLog("btn_back", bundle)
}
