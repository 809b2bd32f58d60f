/*
 * Immutable new-stickers state holding only a timer, which defaults to 5.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class NewStickersState(
        val timer: Int = 5
) : BaseState()
