/*
 * Defines the one-shot signals the notice screen can emit: closing the dialog or showing
 * animations.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class FramesCancellationNoticeEffect : BaseEffect() {
    data object OnCloseDialog : FramesCancellationNoticeEffect()
    data object OnShowAnimations : FramesCancellationNoticeEffect()
}
