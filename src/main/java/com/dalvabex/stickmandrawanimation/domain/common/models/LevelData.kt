package com.dalvabex.stickmandrawanimation.domain.common.models

/**
 * One level of a module: lessonId is the level's title id (a Level constant), iconId the name of
 * its drawable.
 */
data class LevelData(
    val lessonId: String,
    val levelState: LevelState,
    val lessons: List<Project.Lesson>,
    val iconAlpha: Float,
    val iconId: String,
)
