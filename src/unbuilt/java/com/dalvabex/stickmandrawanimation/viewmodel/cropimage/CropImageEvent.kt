/*
 * Declares the actions the crop screen can send: saving and loading state, changing format, two
 * back-press variants, and interstitial ad reporting.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface CropImageEvent: BaseEvent {
    fun onSaveState()
    fun onLoadState()
    fun onChangeFormat(newFormat: Int)
    fun onBackPressedWithSaveCropImage()
    fun onBackPressed()
    /**
     * The five onSendAdInt callbacks each take a placement id; paid adds a Float price and fail
     * adds an Int error code.
     */
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
}
