/*
 * Logs a done-button press as "btn_done", with the screen name, the training flag under
 * "is_training" and the "COUNT_BTN_DONE" count.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendBtnDone(
    screen: String,
    isTraining: String,
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_BTN_DONE").toString(),
        "screen_name" to screen,
        "is_training" to isTraining,
    )
    Analytics.sendDefaultLog("btn_done", bundle)
}
