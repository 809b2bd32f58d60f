/*
 * Logs a btn_home event with a bundle holding the screen name, the training flag and the
 * COUNT_BTN_HOME counter as text.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendBtnHome(screen: String, isTraining: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_HOME").toString(),
        "screen_name" to screen,
        "is_training" to isTraining,
    )

    Analytics.sendDefaultLog("btn_home", args)
}
