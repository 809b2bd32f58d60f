/*
 * Immutable UI state holding the timer text the screen displays.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.base.BaseState

data class NewFramesState(
    val time: String = "00:00:00",
) : BaseState()
