package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

import com.dalvabex.stickmandrawanimation.domain.common.models.LevelData
import com.dalvabex.stickmandrawanimation.domain.common.models.LevelState
import com.dalvabex.stickmandrawanimation.domain.common.models.ModuleData
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLessonsUseCaseImpl(
    private val lessonsRepository: LessonsRepository
) : GetLessonsUseCase {

    /**
     * Lessons are grouped by module, then by level, both in ascending order; inside a level they
     * keep the repository's order.
     */
    private fun toModules(lessons: List<Project.Lesson>): List<ModuleData> =
        lessons
            .groupBy { it.module }
            .toSortedMap()
            .values
            .map { moduleLessons ->
                ModuleData(
                    levels = moduleLessons
                        .groupBy { it.level }
                        .toSortedMap()
                        .map { (level, levelLessons) -> toLevelData(level, levelLessons) }
                )
            }

    /**
     * Level 1 takes the first id of LEVELS, level 2 the second, and so on; a level past the end
     * takes the last id. The icon is the id itself, with "_blur" while no lesson of the level is
     * unlocked and "_gold" once all of them are completed.
     */
    private fun toLevelData(level: Int, lessons: List<Project.Lesson>): LevelData {
        val levelId = LEVELS.getOrElse(level - 1) { LEVELS.last() }
        val levelState = when {
            lessons.all { it.isCompleted } -> LevelState.FullAchievement
            lessons.all { it.isLocked } -> LevelState.NotAvailable
            else -> LevelState.Available
        }
        return LevelData(
            lessonId = levelId,
            levelState = levelState,
            lessons = lessons,
            iconAlpha = if (levelState is LevelState.NotAvailable) NOT_AVAILABLE_ALPHA else FULL_ALPHA,
            iconId = when (levelState) {
                is LevelState.NotAvailable -> levelId + BLUR_SUFFIX
                is LevelState.FullAchievement -> levelId + GOLD_SUFFIX
                is LevelState.Available -> levelId
            }
        )
    }

    /**
     * flowOn also moves the upstream repository flow to Dispatchers.Default.
     */
    override fun invoke(): Flow<List<ModuleData>> =
        lessonsRepository.lessonsFlow
            .map { toModules(it) }
            .flowOn(Dispatchers.Default)

    private companion object {
        const val BLUR_SUFFIX = "_blur"
        const val GOLD_SUFFIX = "_gold"
        const val FULL_ALPHA = 1f
        const val NOT_AVAILABLE_ALPHA = 0.5f

        val LEVELS = listOf(
            Level.STICKMAN_REST,
            Level.STICKMAN_HOBBIES,
            Level.STICKMAN,
            Level.ANIMALS,
            Level.DANCE,
            Level.REACTION,
            Level.FUNNY_CHARACTERS,
            Level.EMOTIONS,
            Level.CUTE_CHARACTERS,
            Level.STICKMAN_FIGHT,
            Level.DIFFICULT,
            Level.STICKMAN_MOTION,
        )
    }
}
