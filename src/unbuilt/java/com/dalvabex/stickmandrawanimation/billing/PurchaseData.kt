/*
 * Groups a sku with its title, price and description, all strings.
 */
package com.dalvabex.stickmandrawanimation.billing

data class PurchaseData(
    val sku: String,
    val title: String,
    val price: String,
    val description: String
)
