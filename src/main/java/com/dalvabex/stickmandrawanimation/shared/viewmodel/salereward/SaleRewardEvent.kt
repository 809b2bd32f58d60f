/*
 * Lists the callbacks for the sale reward screen: two button clicks, saving and loading state, and
 * ad lifecycle reports keyed by placement id.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface SaleRewardEvent: BaseEvent {
    fun onClickNoButton()
    fun onClickOkButton()
    fun onLoadState()
    fun onSaveState()
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdIntShow(placementId: String)
    /**
     * Paid callbacks carry a Float price, and fail callbacks carry an integer error code.
     */
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAllAdIntFailed()
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntStart(placementId: String)

}
