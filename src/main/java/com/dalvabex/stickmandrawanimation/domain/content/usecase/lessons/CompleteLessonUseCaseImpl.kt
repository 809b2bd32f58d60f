/*
 * Completes a lesson and unlocks what comes after it, using the lessons, project and my-projects
 * repositories. invoke does nothing while the current project's countDrawProject is non-zero.
 * Otherwise it records completion, unlocks the next lesson by id unless that lesson is a Magic
 * lesson, then calls tryUnlockMagicLesson. That helper scans the finished lesson's five-lesson
 * level from its first id and makes the level's Magic lesson available only when every lesson
 * before it is completed.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.flow.first

class CompleteLessonUseCaseImpl(
    private val lessonsRepository: LessonsRepository,
    private val projectRepository: ProjectRepository,
    private val myProjectsRepository: MyProjectsRepository,
) : CompleteLessonUseCase {

    private companion object {

        @Deprecated("Можно получить из JSON")
        const val LESSONS_IN_LEVEL = 5
    }

    override suspend operator fun invoke(lessonName: String) {
        if (projectRepository.currentProject.countDrawProject != 0) return
        lessonsRepository.setCompleted(lessonName)
        myProjectsRepository.setLessonProjectComplete(projectRepository.currentProject.id)

        val oldLesson = lessonsRepository.cacheLessons.find { it.name == lessonName } ?: return
        // The next lesson is looked up by id plus one; if either lookup fails, the call ends
        // before the magic-lesson check.
        val newLessonName = oldLesson.id + 1
        val newLesson = lessonsRepository.cacheLessons.find { it.id == newLessonName } ?: return
        if (newLesson.lessonType != LessonType.Magic) {
            lessonsRepository.unlockLesson(newLesson.name)
        }

        tryUnlockMagicLesson(oldLesson)
    }

    private suspend fun tryUnlockMagicLesson(oldLesson: Project.Lesson) {
        if (oldLesson.lessonType == LessonType.Magic) return

        // Rounds the id down to a multiple of five, e.g. id 7 gives 5.
        var magicLessonId = getFirstLessonInLevel(oldLesson.id)
        val lessons = lessonsRepository.lessonsFlow.first()
        // Walk the level until its magic lesson; stop early if a preceding lesson is not completed
        do {
            val magicLesson = lessons.find { it.id == magicLessonId } ?: return
            if (magicLesson.lessonType == LessonType.Magic) {
                lessonsRepository.setAvailable(magicLesson.name)
                if (magicLesson.isLocked) {
                    val lessonAfterMagic = lessons.find { it.id == magicLessonId + 1 }
                    lessonAfterMagic?.name?.let { lessonsRepository.unlockLesson(it) }
                }
                return
            }
        } while (magicLesson.isCompleted.also { magicLessonId++ })
    }

    private fun getFirstLessonInLevel(lesson: Int): Int {
        val magicId = lesson % LESSONS_IN_LEVEL
        return lesson - magicId
    }
}
