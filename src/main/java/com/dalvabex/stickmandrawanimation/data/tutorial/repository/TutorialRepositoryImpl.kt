/*
 * Runs the tutorial as one state machine held in a MutableStateFlow that starts at None and is
 * exposed read-only to observers. Each event method reads persisted flags from TutorialDataSource,
 * along with project, lessons-mode and ads data from other repositories, and then sets the next
 * state. The answer to the start popup sets isShowTutorial, which controls whether the lessons,
 * new-project and watermark popups appear. Closing a popup through onSetNoneState or
 * onCloseWatermarkTutorial saves which popup was seen before resetting to None.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.repository

import com.dalvabex.stickmandrawanimation.data.core.repository.tutorial.TutorialDataSource
import com.dalvabex.stickmandrawanimation.data.tutorial.data.TutorialState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.TrainingRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class TutorialRepositoryImpl(
    private val tutorialDataSource: TutorialDataSource,
    private val myProjectsRepository: MyProjectsRepository,
    private val trainingRepository: TrainingRepository,
    private val adsRepository: AdsRepository,
    private val startScreenRepository: StartScreenRepository
): TutorialRepository {

    private val _tutorialStateFlow by lazy { MutableStateFlow<TutorialState>(TutorialState.None) }
    override val tutorialStateFlow by lazy { _tutorialStateFlow.asStateFlow() }

    override fun onOpenStartScreen() {
        // The start popup appears only until the user answers it once; after that, the state is
        // left unchanged.
        if (!tutorialDataSource.isStartTutorialShown) {
            _tutorialStateFlow.value = TutorialState.OnShowStartTutorial
        }
    }

    /**
     * Both flags are saved so the start popup never returns and later popups are enabled, then the
     * state moves straight on to the lessons popup.
     */
    override fun onClickStartReady() {
        tutorialDataSource.isStartTutorialShown = true
        tutorialDataSource.isShowTutorial = true

        _tutorialStateFlow.value = TutorialState.OnShowLessonsPopup
    }

    /**
     * Marks the start tutorial as answered but turns off every later tutorial popup.
     */
    override fun onClickStartLater() {
        tutorialDataSource.isStartTutorialShown = true
        tutorialDataSource.isShowTutorial = false
        _tutorialStateFlow.value = TutorialState.None
    }

    override fun onSetNoneState() {
        // Shown flags are saved only when the current state is OnShowLessons, so each lesson popup
        // appears at most once; from any other state this just resets to None.
        val lessonsState = _tutorialStateFlow.value as? TutorialState.OnShowLessons
        if (lessonsState?.isShowFirstLessonPopup == true) {
            tutorialDataSource.isFirstLessonShown = true
        }
        if (lessonsState?.isShowSecondLessonPopup == true) {
            tutorialDataSource.isSecondLessonShown = true
        }

        _tutorialStateFlow.value = TutorialState.None
    }

    override suspend fun onClickLessonsButton() {
        val isFirstLessonExist = isFirstLessonExist()
        // Example: with the tutorial on, no "light_stickman_naruto" project and the first popup
        // unseen, this gives first true and second false. Once that project exists, the second
        // popup is chosen instead, so the two are never both true.
        val isShowFirstLessonPopup = tutorialDataSource.isShowTutorial
                && !isFirstLessonExist
                && !tutorialDataSource.isFirstLessonShown
        val isShowSecondLessonPopup = tutorialDataSource.isShowTutorial
                && isFirstLessonExist
                && !tutorialDataSource.isSecondLessonShown

        // Emitting None first means collectors see a fresh OnShowLessons value even if the
        // previous state was an equal one, since StateFlow skips values equal to its current
        // value.
        _tutorialStateFlow.value = TutorialState.None
        delay(100)

        _tutorialStateFlow.value = TutorialState.OnShowLessons(
            isShowFirstLessonPopup = isShowFirstLessonPopup,
            isShowSecondLessonPopup = isShowSecondLessonPopup
        )
    }

    override suspend fun onTryShowNewProjectTutor() {
        val isProjectExist = isProjectExist()

        // first() reads the current lessons-mode value once, and the popup is skipped while
        // lessons mode is on.
        val isShowNewProjectTutor = tutorialDataSource.isShowTutorial
                && !isProjectExist
                && !tutorialDataSource.isNewProjectShown
                && !startScreenRepository.isLessonsModeFlow().first()
        if (isShowNewProjectTutor) {
            _tutorialStateFlow.value = TutorialState.OnShowNewProjectPopup
            // This flag is saved when the popup is shown, whereas the lesson popup flags are saved
            // when it is closed.
            tutorialDataSource.isNewProjectShown = true
        }
    }

    private fun isProjectExist(): Boolean {
        val projects = myProjectsRepository.cashProjects
        // An empty project list counts as existing
        if (projects.isEmpty()) {
            return true
        }

        // A list holding only lesson-based projects returns false, which allows the new-project
        // popup.
        return projects.any { it.trainingProject == null }
    }

    private fun isFirstLessonExist(): Boolean {
        val projects = myProjectsRepository.cashProjects
        return projects.any { it.trainingProject == "light_stickman_naruto" }
    }

    override fun onClickToShareScreen() {
        // Users with isAdsFreeByMoney set never get the watermark popup.
        if (!tutorialDataSource.isWatermarkTutorialShown && tutorialDataSource.isShowTutorial && !adsRepository.isAdsFreeByMoney) {
            _tutorialStateFlow.value = TutorialState.OnShowWatermarkTutorial
        }
    }

    override fun onCloseWatermarkTutorial() {
        tutorialDataSource.isWatermarkTutorialShown = true
        _tutorialStateFlow.value = TutorialState.None
    }

    override suspend fun onClickHomeButtonFromShareScreen(currentLessonName: String?) {
        val lessons = trainingRepository.cashProjects

        // If the user leaves the "light_stickman_naruto" lesson while the lesson with
        // FLOOD_FILL_LESSON_ID is still locked, the lessons state is re-emitted, once for each
        // matching lesson.
        lessons.forEach {
            val floodFillLesson = (it.id == FLOOD_FILL_LESSON_ID && it.isLocked && currentLessonName == "light_stickman_naruto")
            if (floodFillLesson) {
                onClickLessonsButton()
            }
        }
    }

    private companion object {

        @Deprecated("Flood fill lesson ID")
        const val FLOOD_FILL_LESSON_ID = 11
    }
}
