/*
 * Declares the callbacks the policy-info screen calls: saving and loading state, back presses, and
 * the two checkbox toggles, which pass the new checked value.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface PolicyInfoEvent : BaseEvent {

    fun onSaveState()
    fun onLoadState()

    fun onBackPressed()
    fun onPersonalAdsCheck(isChecked: Boolean)
    fun onPolicyCheck(isChecked: Boolean)
}
