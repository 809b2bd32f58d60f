/*
 * Function object that forwards an Int position, unchanged, to the canvas event handler's
 * onAddNewFrame.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEvent

internal class OnInitFrameListAddNewFrameReference(
    private val event: CanvasEvent,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        event.onAddNewFrame(position)
    }
}
