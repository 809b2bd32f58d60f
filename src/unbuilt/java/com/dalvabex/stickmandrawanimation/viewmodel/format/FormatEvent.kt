/*
 * Contract for a format screen's event handler: loading and saving state, changing the format by
 * an Int, reporting interstitial ad stages per placement id (failure adds an Int code, paid adds a
 * Float price), and two back-press paths.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.format

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface FormatEvent : BaseEvent {
    fun onLoadState()
    fun onChangeFormat(newFormat: Int)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntShow(placementId: String)
    fun onBackPressedWithSaveFormat()
    fun onBackPressed()
    fun onSaveState()
}
