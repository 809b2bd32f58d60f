package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_int_start" for an interstitial ad, followed by the
 * "AD_INT" and numbered "AD_INT_<count>" logs.
 */
internal fun sendAdIntStart(
    screen: String,
    toScreen: String,
    placementId: String
) {
    val count = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_INT_START")

    val bundle = bundleOf(
        "count" to count.toString(),
        "screen_name" to screen,
        "to_screen" to toScreen,
        "placementId" to placementId
    )
    Analytics.sendDefaultLog("ad_int_start", bundle)
    Analytics.sendFirebaseLog("AD_INT")
    // Reuses the count sent in the bundle, so the numbered log matches it; count 3 logs
    // "AD_INT_3".
    Analytics.sendFirebaseLog("AD_INT_$count")
}
