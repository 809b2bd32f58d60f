/*
 * Logs a skipped ad offer as "ad_offer_skipped", with a stored counter and the screen name.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_offer_skipped".
 */
internal fun sendAdOfferSkipped(screen: String) {
    // This counter key is used only by skipped offers, separate from shown and accepted ones.
    val countForCollections = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_OFFER_SKIPPED")

    val bundle = bundleOf(
        "count" to countForCollections.toString(),
        "screen_name" to screen
    )
    Analytics.sendDefaultLog("ad_offer_skipped", bundle)
}
