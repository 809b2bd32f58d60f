/*
 * No-argument function object that simply triggers the draw event handler's onShowRewardAddFrame.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class OnInitFrameListShowRewardReference(
    private val event: DrawEvent,
) : Function0<Unit> {
    override fun invoke() {
        event.onShowRewardAddFrame()
    }
}
