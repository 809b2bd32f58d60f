/*
 * Immutable view state: fps is display text defaulting to "5 fps", plus the training project and
 * isBlackLesson, defaulting to true.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.previewtraining

import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.models.Project

data class PreviewTrainingState(
    val fps: String = "5 fps",
    val trainingProject: Project.TrainingProject = Project.TrainingProject(),
    val isBlackLesson: Boolean = true,
    ) : BaseState()
