/*
 * Logs a failed interstitial ad as "ad_int_fail", with a stored counter, the current and target
 * screens, and the placement.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_int_fail" for an interstitial ad.
 */
internal fun sendAdIntFail(
    screen: String,
    toScreen: String,
    placementId: String
) {
    // This key is used only for failures, so they are counted separately from shows and starts.
    val count = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_INT_FAIL")

    val bundle = bundleOf(
        "count" to count.toString(),
        "screen_name" to screen,
        "to_screen" to toScreen,
        "placementId" to placementId
    )
    Analytics.sendDefaultLog("ad_int_fail", bundle)
}
