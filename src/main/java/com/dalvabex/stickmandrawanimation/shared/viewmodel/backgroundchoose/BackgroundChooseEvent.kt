/*
 * Lists the callbacks the background chooser screen calls: button clicks, background selection,
 * state load and save, and rewarded-ad start, failure, show and paid reports keyed by placement
 * id.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface BackgroundChooseEvent : BaseEvent {

    fun onClickColorButton()
    fun onClickGalleryButton()
    fun onClickCameraButton()
    fun onClickBackButton()
    fun onLoadState()
    fun onSaveState()
    fun onClickBackground(background: Background)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdRewShow(placementId: String)
    fun onRenderBackNavigation()
    fun onSendAdRewPaid(placementId: String, price: Float)
}
