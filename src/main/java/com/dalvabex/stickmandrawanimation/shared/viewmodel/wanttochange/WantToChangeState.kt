/*
 * Holds one flag for whether repeating is locked, which starts as true.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class WantToChangeState(
    val isRepeatLocked: Boolean = true,
) : BaseState()
