/*
 * Keeps the lesson-exit request as a state: onClickExit sets Exit and onRenderExit sets it back to
 * None.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.project.models.ExitLessonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExitLessonRepositoryImpl {

    /**
     * A StateFlow ignores an emit equal to its current value, so it must go back to None before
     * another Exit is observed.
     */
    private val _exitLessonState = MutableStateFlow<ExitLessonState>(ExitLessonState.None)
    val exitLessonState: StateFlow<ExitLessonState> = _exitLessonState.asStateFlow()

    suspend fun onClickExit() =
        _exitLessonState.emit(ExitLessonState.Exit)

    suspend fun onRenderExit() =
        _exitLessonState.emit(ExitLessonState.None)
}
