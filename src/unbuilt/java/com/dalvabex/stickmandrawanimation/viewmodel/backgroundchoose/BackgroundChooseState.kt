/*
 * Immutable state listing the backgrounds to choose from.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.core.data.Background

/**
 * Starts with an empty list; a filled list arrives only through a new copy.
 */
data class BackgroundChooseState(
    val backgrounds: List<Background> = emptyList()
) : BaseState()
