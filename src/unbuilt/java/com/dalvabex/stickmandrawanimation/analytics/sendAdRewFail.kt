/*
 * Logs a failed rewarded ad as an "ad_rew_fail" default event, with the count stored under
 * "COUNT_AD_REW_FAIL", the screen name, the reward and the placement id.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendAdRewFail(
    screen: String,
    reward: String,
    placementId: String
) {
    val bundle = bundleOf(
        "count" to Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_REW_FAIL").toString(),
        "screen_name" to screen,
        "reward" to reward,
        "placementId" to placementId,
    )
    Analytics.sendDefaultLog("ad_rew_fail", bundle)
}
