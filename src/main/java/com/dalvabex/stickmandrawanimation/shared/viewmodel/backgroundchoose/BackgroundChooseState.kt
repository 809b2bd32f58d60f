/*
 * Holds the screen state: the backgrounds to show, which default to an empty list, so a new state
 * shows none.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class BackgroundChooseState(
    val backgrounds: List<Background> = emptyList()
) : BaseState()
