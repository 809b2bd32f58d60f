/*
 * Logs a format-button press as "btn_format", with the screen name and the count kept under
 * "COUNT_BTN_FORMAT".
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnFormat(
    screen: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_FORMAT").toString(),
        "screen_name" to screen,
    )
    Analytics.sendDefaultLog("btn_format", bundle)
}
