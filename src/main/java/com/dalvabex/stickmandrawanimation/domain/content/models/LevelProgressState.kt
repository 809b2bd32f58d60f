package com.dalvabex.stickmandrawanimation.domain.content.models

/**
 * progressLevel is the share of the way to nextLevel, in percent.
 */
data class LevelProgressState(
    val currentLevel: Int,
    val nextLevel: Int,
    val progressLevel: Float,
)
