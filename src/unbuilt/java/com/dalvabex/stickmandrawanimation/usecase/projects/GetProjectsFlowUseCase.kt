/*
 * Defines a callable contract whose invoke streams StartScreenProjects values as a Kotlin Flow.
 */
package com.dalvabex.stickmandrawanimation.usecase.projects

import com.dalvabex.stickmandrawanimation.models.StartScreenProjects

import kotlinx.coroutines.flow.Flow

interface GetProjectsFlowUseCase {
    operator fun invoke(): Flow<StartScreenProjects>
}
