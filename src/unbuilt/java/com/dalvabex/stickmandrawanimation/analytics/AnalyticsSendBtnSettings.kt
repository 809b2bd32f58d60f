/*
 * Logs a btn_settings event with the screen name and the COUNT_BTN_SETTINGS counter, converted to
 * a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendBtnSettings(screen: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_SETTINGS").toString(),
        "screen_name" to screen,
    )

    Analytics.sendDefaultLog("btn_settings", args)
}
