/*
 * Actions a sale-screen handler implements: saving and loading state, setting ads-free mode,
 * reporting interstitial events per placement, and closing the screen.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.sale

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface SaleEvent : BaseEvent {

    fun onSaveState()
    fun onLoadState()

    fun setAdsFree(isAdsFree: Boolean)

    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntTrig(placementId: String)

    /**
     * Fail and paid reports add an error code or a price to the placement id.
     */
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntPaid(placementId: String, price: Float)

    fun onCloseSaleScreen()
}
