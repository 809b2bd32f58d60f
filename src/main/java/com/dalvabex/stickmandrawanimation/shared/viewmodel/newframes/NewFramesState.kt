/*
 * Immutable UI state carrying the countdown text the screen displays.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class NewFramesState(
    val time: String = "00:00:00"
) : BaseState()
