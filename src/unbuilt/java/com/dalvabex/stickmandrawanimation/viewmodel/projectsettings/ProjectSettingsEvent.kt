package com.dalvabex.stickmandrawanimation.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.base.BaseEvent

/**
 * Screen callbacks; the ad callbacks report interstitial steps, each tagged with its placementId.
 */
interface ProjectSettingsEvent : BaseEvent {

    // Life cycle callbacks
    fun onLoadState()

    fun onSaveState()

    fun onClickFpsButton()

    /**
     * The name text arrives directly at submit time, apart from onChangeProjectName edits.
     */
    fun onClickButtonSubmit(nameText: String)
    fun onClickPreviousButton()
    fun onClickButtonBackground()
    fun onClickNextButton()
    fun onChangeProjectName(newProjectName: String)
    fun onBackPressed()


    // Ads
    fun onSendAdIntFail(placementId: String, errorCode: Int)

    fun onSendAdIntShow(placementId: String)

    fun onSendAdIntStart(placementId: String)

    fun onSendAdIntPaid(placementId: String, price: Float)

    fun onSendAdIntTrig(placementId: String)


}
