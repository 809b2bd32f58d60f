package com.dalvabex.stickmandrawanimation.shared.viewmodel.offer

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

/**
 * A completed purchase arrives through BillingHandler, not through this interface.
 */
interface OfferEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onCloseSaleScreen()
    fun onClickPurchase()
}
