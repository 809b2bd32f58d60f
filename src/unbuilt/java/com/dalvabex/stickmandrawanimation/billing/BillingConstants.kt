/*
 * Holds the single no-ads product ID and returns it in a list.
 */
package com.dalvabex.stickmandrawanimation.billing

object BillingConstants {

        const val SKU_NO_ADS = "noads_stickman"

        fun getSkuList() = listOf(SKU_NO_ADS)

}
