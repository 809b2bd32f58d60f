/*
 * Screen state with one flag, isCancelState, which is false unless set.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class FramesCancellationNoticeState(
    val isCancelState: Boolean = false
) : BaseState()
