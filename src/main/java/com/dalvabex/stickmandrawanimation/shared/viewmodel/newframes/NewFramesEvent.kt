/*
 * Calls the screen makes to start and stop watching the frame timer.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface NewFramesEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
}
