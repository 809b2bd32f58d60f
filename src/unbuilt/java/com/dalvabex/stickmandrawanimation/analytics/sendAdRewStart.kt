/*
 * Logs a rewarded ad start as "ad_rew_start", with the count stored under "COUNT_AD_REW_START",
 * the screen name, the reward and the placement id.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendAdRewStart(
    screen: String,
    reward: String,
    placementId: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_REW_START").toString(),
        "screen_name" to screen,
        "reward" to reward,
        "placementId" to placementId,
    )
    Analytics.sendDefaultLog("ad_rew_start", bundle)
}
