/*
 * Screen lifecycle calls: the view model starts timer collection on load and cancels it on save.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface NewFramesEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
}
