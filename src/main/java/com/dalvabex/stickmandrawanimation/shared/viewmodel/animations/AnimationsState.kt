package com.dalvabex.stickmandrawanimation.shared.viewmodel.animations

import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * The two animations on offer and the chosen one. The view model copies the first five fields
 * positionally, so their order matters; frames is never set by it and keeps its default.
 */
data class AnimationsState(
    val firstAnimation: HumanAnimation = NO_ANIMATION,
    val secondAnimation: HumanAnimation = NO_ANIMATION,
    val isLocked: Boolean = false,
    val chosenAnimation: String = "",
    val isSecondChosen: Boolean = false,
    val frames: Int = 0,
) : BaseState()

private val NO_ANIMATION = HumanAnimation(name = "", previewName = "", isChosen = false, isLocked = false)
