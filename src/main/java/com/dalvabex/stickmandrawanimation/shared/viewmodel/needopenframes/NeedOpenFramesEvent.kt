/*
 * Calls the frames dialog makes into its view model: saving and loading state, rewarded-ad
 * analytics and display, closing the dialog, and purchase taps.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface NeedOpenFramesEvent : BaseEvent {

    fun onLoadState()

    fun onSaveState()

    fun onSendAdRewPaid(placementId: String, price: Float)

    fun onSendAdRewStart(placementId: String)

    fun onShowRewardAd()

    fun onSendAdRewShow(placementId: String)

    fun onSendAdRewFail(placementId: String, errorCode: Int)

    fun onCloseDialog()

    fun onClickPurchase()
}
