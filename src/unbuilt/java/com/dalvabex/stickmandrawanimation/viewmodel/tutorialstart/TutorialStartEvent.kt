/*
 * Declares the two button callbacks the tutorial start screen can send.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorialstart

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface TutorialStartEvent : BaseEvent {
    fun onClickReady()
    fun onClickLater()
}
