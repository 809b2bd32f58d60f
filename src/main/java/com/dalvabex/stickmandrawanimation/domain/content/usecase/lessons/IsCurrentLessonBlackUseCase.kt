package com.dalvabex.stickmandrawanimation.usecase.lessons

interface IsCurrentLessonBlackUseCase {

    /**
     * Synchronous; false when the current project has no training lesson.
     */
    operator fun invoke() : Boolean
}
