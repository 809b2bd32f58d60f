/*
 * Actions the tutorial screen forwards: load the state for a project, step back or forward, and
 * close.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.tutorial

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface TutorialEvent : BaseEvent {
    fun onLoadState(projectId: Int)
    fun onClickBackButton()
    fun onClickNextButton()
    fun onCloseDialog()
}
