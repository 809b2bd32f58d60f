package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

private suspend fun DrawViewModel.onSelectFrame(position: Int) {
    val currentProject = projectRepository.getCurrentProject()
    // AI lessons shift the position by one, so 0 becomes 1. The repository and the view model both
    // get the shifted value.
    val adjustedPosition = if (currentProject.isAiLesson) {
        position + 1
    } else {
        position
    }

    drawRepository.setFramePosition(adjustedPosition)
    setFramePosition(adjustedPosition)
}
