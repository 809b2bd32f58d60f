/*
 * Declares the callbacks the new-stickers flow implements: yes and no clicks, state save and load,
 * and four ad reports keyed by placement id, where the paid one also takes a price.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface NewStickersEvent : BaseEvent {

    fun onClickYesButton()

    fun onClickNoButton()

    fun onSaveState()

    fun onLoadState()

    fun onSendAdIntRewStart(placementId: String)

    fun onSendAdIntRewFail(placementId: String)

    fun onSendAdIntRewShow(placementId: String)

    fun onSendAdIntRewPaid(
            placementId: String,
            price: Float
    )
}
