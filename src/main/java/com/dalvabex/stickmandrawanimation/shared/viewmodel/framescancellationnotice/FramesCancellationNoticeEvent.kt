/*
 * Declares the callbacks the notice screen forwards: saving state, loading state, and the main and
 * cancel button clicks.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface FramesCancellationNoticeEvent : BaseEvent {
    fun onSaveState()
    fun onLoadState()
    fun onClickMainBtn()
    fun onClickCancelBtn()
}
