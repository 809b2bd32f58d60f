/*
 * Callbacks the tool tutorial handles: one to load state, and four clicks, including on the
 * background.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.tooltutorial

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface ToolTutorialEvent : BaseEvent {

    fun onLoadState()

    fun onClickOk()

    fun onClickContinue()

    fun onClickNotShow()

    fun onClickBackground()
}
