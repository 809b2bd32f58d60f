/*
 * Contract that supplies the start screen projects as a Flow for collectors.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.projects

import com.dalvabex.stickmandrawanimation.domain.common.models.StartScreenProjects
import kotlinx.coroutines.flow.Flow

interface GetProjectsFlowUseCase {
    operator fun invoke(): Flow<StartScreenProjects>
}
