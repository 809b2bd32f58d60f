/*
 * Actions the want-to-change screen calls: loading and saving state, the start-over, redraw and
 * cancel buttons, and opening the lesson draw screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface WantToChangeEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onClickStartOverButton()
    fun onClickRedrawButton()
    fun onClickCancelButton()

    fun onShowLessonDrawScreen()

    /**
     * Rewarded-ad reports, each keyed by placement id, also carry the paid price or the failure
     * code.
     */
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
}
