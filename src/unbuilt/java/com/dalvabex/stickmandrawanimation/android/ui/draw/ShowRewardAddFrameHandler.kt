package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Calls DrawEvent.onShowRewardAddFrame when invoked, serving as a no-argument () -> Unit callback.
 */
internal class ShowRewardAddFrameHandler(private val event: DrawEvent) : () -> Unit {
    override fun invoke() = event.onShowRewardAddFrame()
}
