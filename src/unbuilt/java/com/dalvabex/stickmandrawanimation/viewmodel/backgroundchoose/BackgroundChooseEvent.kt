/*
 * Lists the screen's inputs: button and background taps, back navigation, ad callbacks keyed by
 * placementId, and hooks to load or save state.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.base.BaseEvent
import com.dalvabex.stickmandrawanimation.core.data.Background

interface BackgroundChooseEvent : BaseEvent {
    fun onClickColorButton()
    fun onClickGalleryButton()
    fun onClickCameraButton()
    fun onClickBackground(background: Background)
    fun onClickBackButton()
    fun onRenderBackNavigation()

    /**
     * Fail callbacks carry an error code and Paid callbacks a Float price. The Int and Rew groups
     * match, except that only Int has a Trig callback.
     */
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewStart(placementId: String)

    /**
     * Both take no arguments and return nothing, so any state they move lives in the implementing
     * class.
     */
    fun onLoadState()
    fun onSaveState()
}
