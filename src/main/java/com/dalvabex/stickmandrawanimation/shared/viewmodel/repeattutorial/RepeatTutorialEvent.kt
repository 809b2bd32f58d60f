/*
 * Defines the two dialog actions the view model handles; both close the dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.repeattutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface RepeatTutorialEvent : BaseEvent {
    fun onClickOk()
    fun onClickBackground()
}
