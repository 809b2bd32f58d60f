/*
 * Defines a closed set of singleton lesson kinds, so a when over LessonType can cover every case
 * without an else branch.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

sealed interface LessonType {

    data object None: LessonType

    data object Magic: LessonType
    data object Sticker: LessonType

    data object TracingPaper: LessonType

    data object FloodFill: LessonType

    data object DrawAndFloodFill: LessonType
}
