/*
 * Lesson exit state, which is one of two objects: None or Exit.
 */
package com.dalvabex.stickmandrawanimation.data.project.models

sealed interface ExitLessonState {

    data object None : ExitLessonState

    data object Exit : ExitLessonState
}
