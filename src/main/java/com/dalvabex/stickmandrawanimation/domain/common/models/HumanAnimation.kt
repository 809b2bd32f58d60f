package com.dalvabex.stickmandrawanimation.domain.common.models

/**
 * previewName is the name of the animation's preview drawable. onClick is var, so it can be set
 * after the animation is built.
 */
data class HumanAnimation(
    val name: String,
    val previewName: String,
    val isChosen: Boolean,
    val isLocked: Boolean,
    var onClick: () -> Unit = {},
)
