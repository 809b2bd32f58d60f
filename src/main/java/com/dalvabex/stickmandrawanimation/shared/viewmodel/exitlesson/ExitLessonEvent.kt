/*
 * The exit-lesson dialog's two button callbacks, implemented by its view model.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.exitlesson

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface ExitLessonEvent : BaseEvent {
    fun onClickCancel()
    fun onClickContinue()
}
