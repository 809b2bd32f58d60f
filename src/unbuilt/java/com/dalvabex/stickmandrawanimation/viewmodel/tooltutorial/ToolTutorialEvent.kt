/*
 * Declares tool-tutorial callbacks: loading state, plus not-show, OK, continue and background
 * clicks.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface ToolTutorialEvent : BaseEvent {
    fun onLoadState()
    fun onClickNotShow()
    fun onClickOk()
    fun onClickContinue()
    fun onClickBackground()
}
