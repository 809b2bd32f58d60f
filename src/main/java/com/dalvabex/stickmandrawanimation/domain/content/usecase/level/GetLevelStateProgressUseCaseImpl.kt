/*
 * Derives the user's level and percent progress toward the next level from the completion flags of
 * the current lesson list.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.level

import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.content.models.LevelProgressState
import kotlinx.coroutines.flow.first
import kotlin.math.ceil

class GetLevelStateProgressUseCaseImpl(
    private val lessonsRepository: LessonsRepository
) : GetLevelStateProgressUseCase {

    override suspend operator fun invoke(): LevelProgressState {
        var oldLevel = 0
        var readyLessonsToNextLevel = 1
        var completedLessonsForNewLevels = 0

        // Only the first emission of the flow is read, so later changes need a new call;
        // incomplete lessons are skipped and do not reset the count.
        lessonsRepository.lessonsFlow.first().forEach { lesson ->
            if (lesson.isCompleted) {
                completedLessonsForNewLevels += 1
                if (completedLessonsForNewLevels == readyLessonsToNextLevel) {
                    oldLevel += 1
                    completedLessonsForNewLevels = 0
                    readyLessonsToNextLevel = getReadyLessonsToNextLevel(readyLessonsToNextLevel)
                }
            }
        }
        // Both counters are raised by one before dividing, so with no completed lessons the result
        // is 100 * 1 / 2 = 50.
        completedLessonsForNewLevels += 1
        readyLessonsToNextLevel += 1

        return LevelProgressState(
            currentLevel = oldLevel,
            nextLevel = oldLevel + ADDITIONAL_LEVEL,
            progressLevel = HUNDRED_PERCENT * completedLessonsForNewLevels / readyLessonsToNextLevel.toFloat()
        )
    }

    /**
     * Returns ceil(n * 1.2 + 1) - n, so a requirement of 1 becomes ceil(2.2) - 1 = 2, and 2 stays
     * at ceil(3.4) - 2 = 2.
     */
    private fun getReadyLessonsToNextLevel(readyLessonsToNextLevel: Int) =
        ceil(readyLessonsToNextLevel * COEFFICIENT + ADDITIONAL_LEVEL).toInt() - readyLessonsToNextLevel

    private companion object {
        const val COEFFICIENT = 1.2
        const val ADDITIONAL_LEVEL = 1
        const val HUNDRED_PERCENT = 100f
    }
}
