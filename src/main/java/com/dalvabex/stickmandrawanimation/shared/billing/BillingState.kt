/*
 * Immutable price, title and description holder whose fields all default to empty.
 */
package com.dalvabex.stickmandrawanimation.shared.billing

data class BillingState(
  val price: String = "",
  val title: String = "",
  val description: String = ""
)
