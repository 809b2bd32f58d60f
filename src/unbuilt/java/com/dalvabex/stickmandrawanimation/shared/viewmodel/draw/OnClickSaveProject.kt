package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.domain.common.models.Project

private suspend fun DrawViewModel.onClickSaveProject(project: Project.MyProject) {
    // A lesson is completed only when trainingProject is non-null. Otherwise nothing happens.
    project.trainingProject?.let {
        completeLessonUseCase(it)
    }
}
