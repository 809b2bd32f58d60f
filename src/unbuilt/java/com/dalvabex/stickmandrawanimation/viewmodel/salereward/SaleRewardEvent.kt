/*
 * Declares the callbacks a sale reward handler implements: two button clicks, state load and save,
 * and onSendAd* hooks for the Rew and Int kinds, each taking a placement id, plus an error code on
 * failure or a price when paid.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface SaleRewardEvent : BaseEvent {
    fun onClickOkButton()

    fun onClickNoButton()

    fun onLoadState()

    fun onSaveState()

    fun onSendAdRewStart(placementId: String)

    fun onSendAdIntStart(placementId: String)

    fun onSendAdRewShow(placementId: String)

    fun onSendAdIntShow(placementId: String)

    fun onSendAdRewFail(placementId: String, errorCode: Int)

    fun onSendAdIntFail(placementId: String, errorCode: Int)

    fun onSendAdRewPaid(placementId: String, price: Float)

    fun onSendAdIntPaid(placementId: String, price: Float)

    fun onSendAdIntTrig(placementId: String)
}
