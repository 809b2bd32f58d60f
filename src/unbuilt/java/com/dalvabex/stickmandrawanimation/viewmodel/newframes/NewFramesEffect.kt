/*
 * One-shot signal sent to the screen when the frame timer reaches zero.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class NewFramesEffect : BaseEffect() {
    data object OnStopTimer : NewFramesEffect()
}
