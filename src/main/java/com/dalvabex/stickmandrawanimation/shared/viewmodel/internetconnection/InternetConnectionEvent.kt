/*
 * Declares the two button callbacks the dialog forwards: reconnect and cancel.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.internetconnection

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface InternetConnectionEvent : BaseEvent {
    fun onClickReconnectBtn()
    fun onClickCancelBtn()
}
