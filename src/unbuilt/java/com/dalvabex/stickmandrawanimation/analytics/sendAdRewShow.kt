/*
 * Logs a rewarded ad show as the "ad_rew_show" default event, then sends two Firebase events.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

fun sendAdRewShow(
    screen: String,
    reward: String,
    placementId: String
) {
    // The count is read once, so the bundle and the numbered Firebase event share it: a value of 3
    // gives "AD_REW_3".
    val countAdRewShow = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_REW_SHOW")
    val bundle = bundleOf(
        "count" to countAdRewShow.toString(),
        "screen_name" to screen,
        "reward" to reward,
        "placementId" to placementId,
    )
    Analytics.sendDefaultLog("ad_rew_show", bundle)
    Analytics.sendFirebaseLog("AD_REW")
    Analytics.sendFirebaseLog("AD_REW_$countAdRewShow")
}
