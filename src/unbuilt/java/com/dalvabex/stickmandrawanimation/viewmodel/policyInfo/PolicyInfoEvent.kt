/*
 * Contract for the policy screen's inputs: checkbox toggles, interstitial ad lifecycle reports
 * keyed by placement id, back presses, and requests to load or save state.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface PolicyInfoEvent: BaseEvent {
    fun onPersonalAdsCheck(isChecked: Boolean)
    fun onPolicyCheck(isChecked: Boolean)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onBackPressed()
    fun onLoadState()
    fun onSaveState()
}
