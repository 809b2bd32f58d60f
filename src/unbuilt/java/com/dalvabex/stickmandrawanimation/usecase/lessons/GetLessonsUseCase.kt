/*
 * Declares a use case whose flow emits the current list of training projects.
 */
package com.dalvabex.stickmandrawanimation.usecase.lessons

import com.dalvabex.stickmandrawanimation.models.Project
import kotlinx.coroutines.flow.Flow

interface GetLessonsUseCase {

    operator fun invoke(): Flow<List<Project.TrainingProject>>
}
