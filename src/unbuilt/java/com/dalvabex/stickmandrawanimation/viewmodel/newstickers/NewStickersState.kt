package com.dalvabex.stickmandrawanimation.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.base.BaseState

/**
 * Immutable view state; its timer default of 5 equals NewStickersData.timer's default.
 */
data class NewStickersState(
        val timer: Int = 5
) : BaseState()
