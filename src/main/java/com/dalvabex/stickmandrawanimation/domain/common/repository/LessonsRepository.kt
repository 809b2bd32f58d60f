package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import kotlinx.coroutines.flow.Flow

interface LessonsRepository {
    /**
     * Re-emits the whole list, sorted by id, whenever the stored lessons change.
     */
    val lessonsFlow: Flow<List<Project.Lesson>>

    /**
     * The list of the last emission of lessonsFlow; empty until it has emitted once.
     */
    val cacheLessons: List<Project.Lesson>

    suspend fun setCompleted(lessonName: String)

    suspend fun unlockLesson(lessonName: String)

    suspend fun setAvailable(lessonName: String)

    suspend fun setNotNew(lessonId: Int)

    suspend fun setIsRepeatLocked(lessonName: String, locked: Boolean)

    /**
     * Null for a null name or when no lesson has this name.
     */
    suspend fun getLessonImageListByName(name: String?): List<String>?
}
