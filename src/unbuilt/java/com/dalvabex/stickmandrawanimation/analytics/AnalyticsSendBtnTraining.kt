/*
 * Logs a btn_training event with the screen name, the caller's id and the COUNT_BTN_TRAINING
 * counter, converted to a string.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

internal suspend fun sendBtnTraining(screen: String, id: String) {
    val args = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_TRAINING").toString(),
        "screen_name" to screen,
        "id" to id,
    )

    Analytics.sendDefaultLog("btn_training", args)
}
