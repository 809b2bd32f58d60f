/*
 * Declares a suspending action that completes the lesson with the given name.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

interface CompleteLessonUseCase {
    suspend operator fun invoke(lessonName: String)
}
