/*
 * Defines the policy-screen actions a handler must implement: loading and saving state, the
 * privacy click and acceptance, hiding the banner, and five onSendAdInt callbacks keyed by
 * placement ID.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policy

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface PolicyEvent : BaseEvent {
    fun onLoadState()

    fun onSaveState()

    fun onClickPrivacyButton()

    fun onAcceptPolicy()

    fun onHideBanner()

    fun onSendAdIntStart(placementId: String)

    fun onSendAdIntTrig(placementId: String)

    fun onSendAdIntShow(placementId: String)

    fun onSendAdIntFail(placementId: String, errorCode: Int)

    fun onSendAdIntPaid(placementId: String, price: Float)
}
