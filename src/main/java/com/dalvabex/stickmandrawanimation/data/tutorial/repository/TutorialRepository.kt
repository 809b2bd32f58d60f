/*
 * Declares the tutorial state machine: screens observe TutorialState values from tutorialStateFlow
 * and report user events from the start, lessons, project and share screens, which move the
 * tutorial between states.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.repository

import com.dalvabex.stickmandrawanimation.data.tutorial.data.TutorialState
import kotlinx.coroutines.flow.Flow

interface TutorialRepository {

    val tutorialStateFlow: Flow<TutorialState>

    fun onOpenStartScreen()

    fun onClickStartReady()

    fun onClickStartLater()

    fun onSetNoneState()

    suspend fun onClickLessonsButton()

    suspend fun onTryShowNewProjectTutor()

    fun onClickToShareScreen()

    fun onCloseWatermarkTutorial()

    suspend fun onClickHomeButtonFromShareScreen(currentLessonName: String?)
}
