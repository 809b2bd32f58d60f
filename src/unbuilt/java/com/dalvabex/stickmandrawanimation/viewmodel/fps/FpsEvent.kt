package com.dalvabex.stickmandrawanimation.viewmodel.fps

import com.dalvabex.stickmandrawanimation.base.BaseEvent

/**
 * Ad callbacks report interstitial steps for a placementId. A failure carries an errorCode and a
 * paid show carries its price.
 */
sealed interface FpsEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onBackPressed()
    fun onBackPressedWithSaveFps()
    fun onChangeDelayAnimation(newFps: Int)

    //AdsSdk
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntPaid(placementId: String, price: Float)
}
