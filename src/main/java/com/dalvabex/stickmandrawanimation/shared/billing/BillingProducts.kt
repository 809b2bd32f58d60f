/*
 * Holds the no-ads product identifiers for the Android and iOS stores.
 */
package com.dalvabex.stickmandrawanimation.shared.billing

object BillingProducts {
  const val ANDROID_SKU_NO_ADS = "noads_stickman"
  const val IOS_PRODUCT_ID_NO_ADS = "stickman_noads"
}
