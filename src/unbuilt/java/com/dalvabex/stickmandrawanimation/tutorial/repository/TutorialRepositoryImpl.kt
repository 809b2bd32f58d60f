/*
 * Drives the in-app tutorial by publishing one TutorialState at a time through a state flow and
 * keeping seen-flags in a persistent store. Handlers read those flags, the cached project lists
 * and the ads and start-screen repositories to choose the next state. Lesson popups are marked
 * seen only when dismissed, while the new-project popup is marked as soon as it is emitted.
 */
package com.dalvabex.stickmandrawanimation.tutorial.repository

import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.TutorialState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class TutorialRepositoryImpl(
  private val tutorialRepository: com.dalvabex.stickmandrawanimation.core.repository.tutorial.TutorialRepository,
  private val myProjectsRepository: MyProjectsRepository,
  private val trainingRepository: TrainingRepository,
  private val adsRepository: AdsRepository,
  private val startScreenRepository: StartScreenRepository
) : TutorialRepository {

  /**
   * Starts at None, and only this class writes it. Consumers get the read-only view below.
   */
  private val _tutorialStateFlow by lazy {
    MutableStateFlow<TutorialState>(TutorialState.None)
  }

  override val tutorialStateFlow: Flow<TutorialState> by lazy {
    _tutorialStateFlow.asStateFlow()
  }

  /**
   * True when any cached project was made from the training lesson with this name.
   */
  private fun isFirstLessonExist() =
    myProjectsRepository.cashProjects.any { project -> project.trainingProject == "light_stickman_naruto" }

  // True when there are no projects at all or at least one project is not a training project
  private fun isProjectExist() =
    myProjectsRepository.cashProjects.let { projects ->
      projects.isEmpty() || projects.any { project -> project.trainingProject == null }
    }

  override suspend fun onClickHomeButtonFromShareScreen(currentLessonName: String) {
    // Each matching project calls onClickLessonsButton. The lessons screen reopens only while the
    // project with id FLOOD_FILL_LESSON_ID is still locked and the user returned from that lesson.
    trainingRepository.cashProjects.forEach { project ->
      if (project.id == FLOOD_FILL_LESSON_ID && project.isLocked && currentLessonName == "light_stickman_naruto") {
        onClickLessonsButton()
      }
    }
  }

  override suspend fun onClickLessonsButton() {
    val isFirstLessonExist = isFirstLessonExist()
    // The first-lesson popup needs no project from that lesson yet, and the second-lesson popup
    // needs one. Each shows only while its flag is unset.
    val isShowFirstLessonPopup =
      tutorialRepository.isShowTutorial && !isFirstLessonExist && !tutorialRepository.isFirstLessonShown
    val isShowSecondLessonPopup =
      tutorialRepository.isShowTutorial && isFirstLessonExist && !tutorialRepository.isSecondLessonShown

    // Passing through None with a pause lets collectors see a change even when the new
    // OnShowLessons equals the current value. A StateFlow drops equal values.
    _tutorialStateFlow.value = TutorialState.None
    delay(100)
    _tutorialStateFlow.value =
      TutorialState.OnShowLessons(isShowFirstLessonPopup, isShowSecondLessonPopup)
  }

  override fun onClickStartLater() {
    tutorialRepository.isStartTutorialShown = true
    tutorialRepository.isShowTutorial = false
    _tutorialStateFlow.value = TutorialState.None
  }

  override fun onClickStartReady() {
    tutorialRepository.isStartTutorialShown = true
    tutorialRepository.isShowTutorial = true
    _tutorialStateFlow.value = TutorialState.OnShowLessonsPopup
  }

  override fun onClickToShareScreen() {
    // The watermark hint shows once, only while the tutorial is on and ads were not removed by
    // purchase.
    if (!tutorialRepository.isWatermarkTutorialShown && tutorialRepository.isShowTutorial && !adsRepository.isAdsFreeByMoney) {
      _tutorialStateFlow.value = TutorialState.OnShowWatermarkTutorial
    }
  }

  override fun onCloseWatermarkTutorial() {
    tutorialRepository.isWatermarkTutorialShown = true
    _tutorialStateFlow.value = TutorialState.None
  }

  override fun onOpenStartScreen() {
    if (!tutorialRepository.isStartTutorialShown) {
      _tutorialStateFlow.value = TutorialState.OnShowStartTutorial
    }
  }

  /**
   * Lesson popup flags are set only here, so a popup counts as seen once its lessons state is
   * dismissed.
   */
  override fun onSetNoneState() {
    (_tutorialStateFlow.value as? TutorialState.OnShowLessons)?.let { state ->
      if (state.isShowFirstLessonPopup) tutorialRepository.isFirstLessonShown = true
      if (state.isShowSecondLessonPopup) tutorialRepository.isSecondLessonShown = true
    }
    _tutorialStateFlow.value = TutorialState.None
  }

  override suspend fun onTryShowNewProjectTutor() {
    val isProjectExist = isProjectExist()
    // With an empty project list isProjectExist is true. So the popup can appear only when every
    // cached project is a training project and the start screen is not in lessons mode.
    val isShowNewProjectPopup =
      if (tutorialRepository.isShowTutorial && !isProjectExist && !tutorialRepository.isNewProjectShown) {
        !startScreenRepository.isLessonsModeFlow().first()
      } else false
    if (isShowNewProjectPopup) {
      _tutorialStateFlow.value = TutorialState.OnShowNewProjectPopup
      tutorialRepository.isNewProjectShown = true
    }
  }

  private companion object {
    @Deprecated("")
    const val FLOOD_FILL_LESSON_ID = 11
  }
}
