package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.database.sql.Lessons
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_TRUE = 1L

/**
 * Only a stored value of 1 counts as true. Frame and tracing paper names are the lesson name plus
 * the frame index, so "light_fox" with three frames gives light_fox0 to light_fox2.
 */
internal fun Lessons.toModel(): Project.Lesson {
    val frameImageNames = List(count_frame.toInt()) { index -> name + index }
    return Project.Lesson(
        id = id.toInt(),
        name = name,
        countFrame = count_frame.toInt(),
        complication = complication.toInt(),
        isLocked = is_locked == IS_TRUE,
        listOfFrameImageNames = frameImageNames,
        listOfTracingPaperNames = frameImageNames,
        isCompleted = is_completed == IS_TRUE,
        lessonType = getLessonType(lesson_type),
        isAvailable = is_available == IS_TRUE,
        isNew = is_new == IS_TRUE,
        level = level.toInt(),
        module = module.toInt(),
        isRepeatLocked = is_repeat_locked == IS_TRUE
    )
}

internal fun List<Lessons>.toModeList() = map { it.toModel() }

fun Flow<List<Lessons>>.mapToModel() = map { list ->
    list.toModeList()
}
