/*
 * Declares the actions the preview screen can call on its handler, such as navigation, saving and
 * loading state, and interstitial-ad tracking keyed by placement id.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.previewtraining

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface PreviewTrainingEvent : BaseEvent {
    fun onBackPressed()
    fun onSaveState()
    fun onLoadState()
    fun onShowTrainingDrawScreen()
    fun onClickFpsButton()
    fun onClickPaintButton()

    //Events Track
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    /**
     * Failure reports also pass an integer error code, and paid reports pass a Float price.
     */
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntPaid(placementId: String, price: Float)
}
