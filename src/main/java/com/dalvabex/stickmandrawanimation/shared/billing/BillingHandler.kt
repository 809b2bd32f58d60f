/*
 * Callback interface with a single hook for a completed purchase.
 */
package com.dalvabex.stickmandrawanimation.shared.billing

interface BillingHandler {
  fun onPurchaseCompleted()
}
