/*
 * Marks the project's training project as completed in the training repository; when
 * trainingProject is null, no call is made.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.models.Project

internal class TrainingProjectCompleter(
    private val data: Project.MyProject,
    private val viewModel: DrawViewModel,
) {

    suspend fun complete() {
        data.trainingProject?.let { trainingProjectId ->
            viewModel.trainingRepository.setCompletedProject(trainingProjectId)
        }
    }
}
