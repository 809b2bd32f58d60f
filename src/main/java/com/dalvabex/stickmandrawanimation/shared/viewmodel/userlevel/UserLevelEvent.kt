/*
 * Actions the user-level screen calls on its view model: load level data and press OK.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface UserLevelEvent : BaseEvent {
    fun onLoadState()
    fun onClickOkButton()
}
