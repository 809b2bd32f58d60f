/*
 * Logs a shown interrewarded ad as "ad_intrew_show", with its own stored counter, the current
 * screen and the placement.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_intrew_show" for an interrewarded ad.
 */
internal fun sendAdInterRewShow(
    placementId: String
) {
    val count = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_INTERREW_SHOW")

    // The screen is read from Analytics.currentScreen at call time, so it reflects whichever
    // screen is current when this runs.
    val bundle = bundleOf(
        "count" to count.toString(),
        "screen_name" to Analytics.currentScreen,
        "placement_id" to placementId
    )
    Analytics.sendDefaultLog("ad_intrew_show", bundle)
}
