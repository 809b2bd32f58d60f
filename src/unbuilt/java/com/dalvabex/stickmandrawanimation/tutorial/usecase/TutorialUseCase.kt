/*
 * Declares the start-screen and lesson tutorial contract: a TutorialState stream plus handlers for
 * project lists, lesson and home navigation, the share screen and the watermark tutorial. The home
 * and lessons handlers suspend and must run in a coroutine.
 */
package com.dalvabex.stickmandrawanimation.tutorial.usecase

import com.dalvabex.stickmandrawanimation.core.data.Project
import com.dalvabex.stickmandrawanimation.tutorial.data.TutorialState

import kotlinx.coroutines.flow.Flow

interface TutorialUseCase {

    val tutorialStateFlow: Flow<TutorialState>

    fun onTryShowNewProjectTutor(projects: List<Project>)

    fun onOpenStartScreen()

    suspend fun onClickHomeButtonFromShareScreen(currentLessonName: String)

    suspend fun onClickLessonsButton(projects: List<Project>, lessonName: String)

    fun onClickStartReady()

    fun onClickStartLater()

    fun onClickToShareScreen()

    fun onSetNoneState()

    fun onCloseWatermarkTutorial()
}
