/*
 * Logs a btn_new_project event with the screen name and the COUNT_BTN_NEW_PROJECT counter,
 * converted to a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendBtnNewProject(screen: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_NEW_PROJECT").toString(),
        "screen_name" to screen,
    )

    Analytics.sendDefaultLog("btn_new_project", args)
}
