/*
 * Logs an accepted ad offer as "ad_offer_accepted", with a stored counter and the screen name.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_offer_accepted".
 */
internal fun sendAdOfferAccepted(screen: String) {
    val countForCollections = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_OFFER_ACCEPTED")

    // The count is sent as a string, like the counts in the other ad events.
    val bundle = bundleOf(
        "count" to countForCollections.toString(),
        "screen_name" to screen
    )
    Analytics.sendDefaultLog("ad_offer_accepted", bundle)
}
