package com.dalvabex.stickmandrawanimation.data.core.data

/**
 * Sealed, so exhaustive `when` checks must cover any variant added here.
 */
sealed interface LessonType {

    data object AI: LessonType
    data object Sticker: LessonType

    data object TracingPaper: LessonType

    data object FloodFill: LessonType

    data object DrawAndFloodFill: LessonType
}
