/*
 * Declares the flow of general tutorial states plus the screen events that drive it. The three
 * suspend events may do asynchronous work before the state changes, while the other events are
 * plain calls.
 */
package com.dalvabex.stickmandrawanimation.tutorial.repository

import com.dalvabex.stickmandrawanimation.tutorial.data.TutorialState
import kotlinx.coroutines.flow.Flow

interface TutorialRepository {
    val tutorialStateFlow: Flow<TutorialState>

    fun onClickStartLater()
    fun onClickStartReady()
    fun onClickToShareScreen()
    fun onCloseWatermarkTutorial()
    fun onOpenStartScreen()
    fun onSetNoneState()

    suspend fun onClickHomeButtonFromShareScreen(currentLessonName: String)
    suspend fun onClickLessonsButton()
    suspend fun onTryShowNewProjectTutor()
}
