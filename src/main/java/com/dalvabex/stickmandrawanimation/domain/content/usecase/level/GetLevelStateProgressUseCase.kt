/*
 * Suspending contract that yields the user's current level progress state.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.level

import com.dalvabex.stickmandrawanimation.domain.content.models.LevelProgressState

interface GetLevelStateProgressUseCase {
    suspend operator fun invoke(): LevelProgressState
}
