/*
 * Logs a failed interrewarded ad as "ad_intrew_fail", with its own stored counter, the current
 * screen and the placement.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_intrew_fail" for an interrewarded ad.
 */
internal fun sendAdInterRewFail(placementId: String) {
    val count = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_INTERREW_FAIL")

    // The screen comes from Analytics.currentScreen rather than a parameter, and the placement key
    // is "placement_id", not "placementId".
    val bundle = bundleOf(
        "count" to count.toString(),
        "screen_name" to Analytics.currentScreen,
        "placement_id" to placementId
    )
    Analytics.sendDefaultLog("ad_intrew_fail", bundle)
}
