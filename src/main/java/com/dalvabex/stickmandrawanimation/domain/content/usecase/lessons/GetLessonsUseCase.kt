/*
 * Declares an invokable source that emits the lesson modules as a Flow of lists.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

import com.dalvabex.stickmandrawanimation.domain.common.models.ModuleData
import kotlinx.coroutines.flow.Flow

interface GetLessonsUseCase {
    operator fun invoke(): Flow<List<ModuleData>>
}
