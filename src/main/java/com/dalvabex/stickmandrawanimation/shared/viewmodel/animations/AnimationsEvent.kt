package com.dalvabex.stickmandrawanimation.shared.viewmodel.animations

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface AnimationsEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onClickCancelButton()
    fun onClickGenerateButton()

    /**
     * Reward ad callbacks take the placement id, plus an error code on failure or a price when
     * paid.
     */
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdRewPaid(placementId: String, price: Float)
}
