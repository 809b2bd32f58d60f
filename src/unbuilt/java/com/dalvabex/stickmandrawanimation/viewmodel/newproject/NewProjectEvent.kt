/*
 * Declares the actions the new-project screen forwards to its handler, on top of BaseEvent; an
 * implementer must supply every callback.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface NewProjectEvent : BaseEvent {
    fun onClickFpsButton()
    fun onSaveState()
    fun onLoadState()
    fun onClickFormatButton()
    fun onClickButtonBackground()
    fun onChangeProjectName(newProjectName: String)
    fun onClickButtonSubmit(nameText: String)
    /**
     * The ad callbacks all take the placement id; the failure one adds an error code and the paid
     * one adds a price.
     */
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onBackPressed()
    fun onClickPreviousButton()
    fun onClickNextButton()
    fun onShowDrawScreenAfterSave()
}
