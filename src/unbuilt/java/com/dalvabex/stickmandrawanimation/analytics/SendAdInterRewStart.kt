/*
 * Logs a started interrewarded ad as "ad_intrew_start", with its own stored counter, the current
 * screen and the placement.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_intrew_start" for an interrewarded ad.
 */
internal fun sendAdInterRewStart(
    placementId: String
) {
    val count = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_INTERREW_START")

    // The placement goes under "placement_id", the same key the other interrewarded events use.
    val bundle = bundleOf(
        "count" to count.toString(),
        "screen_name" to Analytics.currentScreen,
        "placement_id" to placementId
    )
    Analytics.sendDefaultLog("ad_intrew_start", bundle)
}
