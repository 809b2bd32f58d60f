/*
 * Sale-screen actions: state load/save, ad-free toggle, closing, and interstitial reporting.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.sale

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface SaleEvent : BaseEvent {
    fun onLoadState()
    fun setAdsFree(isAdsFree: Boolean)
    fun onSaveState()
    fun onCloseSaleScreen()
    /**
     * Interstitial stage reports keyed by placement; paid adds a price, fail an error code.
     */
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
}
