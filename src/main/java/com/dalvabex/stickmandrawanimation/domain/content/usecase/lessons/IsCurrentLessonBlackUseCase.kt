/*
 * Declares a synchronous Boolean query about the current lesson, answered without suspending.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons

interface IsCurrentLessonBlackUseCase {

    operator fun invoke() : Boolean
}
