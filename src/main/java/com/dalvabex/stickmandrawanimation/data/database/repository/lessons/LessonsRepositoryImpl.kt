/*
 * Reads and updates lesson rows. lessonsFlow turns the live lessons query into Lesson models
 * sorted by id and mirrors the latest list in cacheLessons. The suspend setters update one lesson
 * by name or id on Dispatchers.IO. Each write changes the lessons table, so a collected
 * lessonsFlow re-emits and cacheLessons follows.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lessons

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.mapper.toModel
import com.dalvabex.stickmandrawanimation.data.database.sql.LessonsQueries
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class LessonsRepositoryImpl(
    private val lessonsQueries: LessonsQueries,
) : LessonsRepository {

    /**
     * Overwritten on every emission of lessonsFlow, so it holds the last sorted list and stays
     * empty until the first emission.
     */
    override var cacheLessons: List<Project.Lesson> = emptyList()

    /**
     * mapToList runs the query on IO; sorting, mapping and the cache write run on Default.
     */
    override val lessonsFlow: Flow<List<Project.Lesson>> = lessonsQueries.getLessons()
        .asFlow()
        .mapToList(Dispatchers.IO)
        .map { lessons -> lessons.sortedBy { it.id } }
        .mapToModel()
        .onEach { cacheLessons = it }
        .flowOn(Dispatchers.Default)

    override suspend fun setCompleted(lessonName: String) {
        withContext(Dispatchers.IO) {
            lessonsQueries.setLessonComplete(lessonName)
        }
    }

    /**
     * Unlocking also marks the lesson available. These are two separate statements in one IO
     * block, not one transaction.
     */
    override suspend fun unlockLesson(lessonName: String) {
        withContext(Dispatchers.IO) {
            lessonsQueries.unlockLesson(lessonName)
            lessonsQueries.setAvailable(lessonName)
        }
    }

    override suspend fun setAvailable(lessonName: String) {
        withContext(Dispatchers.IO) {
            lessonsQueries.setAvailable(lessonName)
        }
    }

    override suspend fun setNotNew(lessonId: Int) {
        withContext(Dispatchers.IO) {
            lessonsQueries.setNotNew(lessonId.toLong())
        }
    }

    /**
     * The Boolean is stored as 1 or 0, matching the mapper, which reads only 1 as true.
     */
    override suspend fun setIsRepeatLocked(lessonName: String, locked: Boolean) {
        withContext(Dispatchers.IO) {
            lessonsQueries.setIsRepeatLocked(if (locked) IS_TRUE else IS_FALSE, lessonName)
        }
    }

    override suspend fun getLessonImageListByName(name: String?): List<String>? =
        withContext(Dispatchers.IO) {
            // A null name returns null without touching the database.
            if (name == null) return@withContext null

            // A name with no row gives null. For a found lesson the tracing paper names equal the
            // frame names, from name + 0 to name + (count - 1).
            lessonsQueries
                .getLessonImageListByName(name)
                .executeAsOneOrNull()
                ?.toModel()
                ?.listOfTracingPaperNames
        }

    private companion object {
        const val IS_TRUE = 1L
        const val IS_FALSE = 0L
    }
}
