/*
 * One-off signal sent to the screen when the frame timer runs out.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class NewFramesEffect : BaseEffect() {
    data object OnStopTimer : NewFramesEffect()
}
