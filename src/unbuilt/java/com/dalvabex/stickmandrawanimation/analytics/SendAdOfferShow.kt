/*
 * Logs a shown ad offer as "ad_offer_show", with a stored counter and the screen name.
 */
package com.dalvabex.stickmandrawanimation.analytics

import androidx.core.os.bundleOf

/**
 * Sends the event "ad_offer_show".
 */
internal fun sendAdOfferShow(screen: String) {
    // This counter key is used only by offer shows, separate from accepted and skipped offers.
    val countForCollections = Analytics.analDataStore.getThenIncrementAndSave("COUNT_AD_OFFER_SHOW")

    val bundle = bundleOf(
        "count" to countForCollections.toString(),
        "screen_name" to screen
    )
    Analytics.sendDefaultLog("ad_offer_show", bundle)
}
