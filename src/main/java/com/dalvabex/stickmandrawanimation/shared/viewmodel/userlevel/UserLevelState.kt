/*
 * Holds the level numbers and progress to show, with defaults until real values load.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.userlevel

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class UserLevelState(
    val currentLevel: Int = 0,
    val nextLevel: Int = 1,
    val progressLevel: Float = 50f,
) : BaseState()
