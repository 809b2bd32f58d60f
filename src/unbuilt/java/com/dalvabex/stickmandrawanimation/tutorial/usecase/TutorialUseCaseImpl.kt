/*
 * Drives the tutorial popups. Each UI event handler reads persisted flags from TutorialRepository,
 * and the ads-free flag from AdsRepository, then publishes the popup to show as a TutorialState on
 * one MutableStateFlow that callers observe. Dismiss handlers write the matching "shown" flag back
 * so that popup is not offered again. onClickHomeButtonFromShareScreen reuses
 * onClickLessonsButton. onSetNoneState then reads the OnShowLessons state that call left behind,
 * so it must run before anything else replaces that state.
 */
package com.dalvabex.stickmandrawanimation.tutorial.usecase

import com.dalvabex.stickmandrawanimation.core.data.Project
import com.dalvabex.stickmandrawanimation.core.repository.ads.AdsRepository
import com.dalvabex.stickmandrawanimation.core.repository.tutorial.TutorialRepository
import com.dalvabex.stickmandrawanimation.database.repository.myprojects.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.database.repository.training.TrainingRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.TutorialState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class TutorialUseCaseImpl(
    private val tutorialRepository: TutorialRepository,
    private val trainingRepository: TrainingRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val adsRepository: AdsRepository,
) : TutorialUseCase {

    private companion object {
        /**
         * Training project id whose locked status gates the lessons flow in
         * onClickHomeButtonFromShareScreen.
         */
        const val FLOOD_FILL_LESSON_ID = 11
    }

    private val _tutorialStateFlow: MutableStateFlow<TutorialState> by lazy {
        MutableStateFlow(TutorialState.None)
    }

    override val tutorialStateFlow: Flow<TutorialState> by lazy {
        _tutorialStateFlow.asStateFlow()
    }

    override suspend fun onClickHomeButtonFromShareScreen(
        currentLessonName: String,
    ) {
        // first() takes one snapshot of the training list instead of collecting later updates.
        val trainingProjects = trainingRepository.getTrainingProjects().first()

        // The lessons flow runs for each locked project with the matching id, and only when the
        // user is leaving the lesson at index 0. For example, a locked project 11 plus a
        // currentLessonName equal to element 0's name triggers it.
        trainingProjects.forEach { project ->
            if (project.id == FLOOD_FILL_LESSON_ID && project.isLocked) {
                val firstLessonName = trainingProjects.getOrNull(0)?.name.orEmpty()
                if (currentLessonName == firstLessonName) {
                    val myProjects = myProjectsRepository.getMyProjects().first()
                    onClickLessonsButton(myProjects, firstLessonName)
                }
            }
        }
    }

    override suspend fun onClickLessonsButton(
        projects: List<Project>,
        lessonName: String,
    ) {
        // The first lesson counts as started when any own project was created from a training
        // project with this name.
        val isFirstLessonExist = isFirstLessonExist(projects, lessonName)

        // These two flags are mutually exclusive because they need opposite values of
        // isFirstLessonExist.
        val showFirstLessonPopup =
            tutorialRepository.isShowTutorial
                    && !isFirstLessonExist
                    && !tutorialRepository.isFirstLessonShown

        val showSecondLessonPopup =
                    tutorialRepository.isShowTutorial
                    && isFirstLessonExist
                    && !tutorialRepository.isSecondLessonShown

        // StateFlow ignores a value equal to the current one. Switching to None and pausing 100 ms
        // lets collectors see a fresh OnShowLessons even if it would compare equal to the previous
        // state.
        _tutorialStateFlow.value = TutorialState.None
        delay(100)
        _tutorialStateFlow.value = TutorialState.OnShowLessons(
            isShowFirstLessonPopup = showFirstLessonPopup,
            isShowSecondLessonPopup = showSecondLessonPopup,
        )
    }

    override fun onClickStartLater() {
        // Choosing "later" marks the start tutorial as handled and turns the whole tutorial off.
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
        // Users who paid to remove ads never get the watermark tutorial.
        val showTutorial =
                    !tutorialRepository.isWatermarkTutorialShown
                    && tutorialRepository.isShowTutorial
                    && !adsRepository.isAdsFreeByMoney

        if (showTutorial) {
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

    override fun onSetNoneState() {
        // If the current state is not OnShowLessons, no lesson flag is persisted and only the
        // reset happens.
        val lessonState = _tutorialStateFlow.value as? TutorialState.OnShowLessons
        if (lessonState?.isShowFirstLessonPopup == true) {
            tutorialRepository.isFirstLessonShown = true
        }
        if (lessonState?.isShowSecondLessonPopup == true) {
            tutorialRepository.isSecondLessonShown = true
        }
        _tutorialStateFlow.value = TutorialState.None
    }

    override fun onTryShowNewProjectTutor(projects: List<Project>) {
        val isProjectExist = isProjectExist(projects)

        val showTutorial =
                    tutorialRepository.isShowTutorial
                    && !isProjectExist
                    && !tutorialRepository.isNewProjectShown

        if (showTutorial) {
            _tutorialStateFlow.value = TutorialState.OnShowNewProjectPopup
            // Unlike the lesson popups, which persist on dismissal, this flag is saved as soon as
            // the popup is shown.
            tutorialRepository.isNewProjectShown = true
        }
    }

    // True as soon as an own (non-training) project is found; false if only training-based projects were seen.
    private fun isProjectExist(projects: List<Project>): Boolean {
        // Starts true, so an empty list or a list without MyProject entries returns true.
        // [MyProject(trainingProject = "A")] returns false, while [MyProject(trainingProject =
        // null)] returns true.
        var isProjectExist = true
        projects.forEach { project ->
            if (project !is Project.MyProject) return@forEach
            if (project.trainingProject == null) return true
            isProjectExist = false
        }
        return isProjectExist
    }

    private fun isFirstLessonExist(
        projects: List<Project>,
        firstItemName : String,
    ) : Boolean {
        var isFirstLessonExist = false
        projects.forEach { project ->
            if (project !is Project.MyProject) return@forEach
            // Matches by lesson name, not by id, and keeps scanning after a match.
            if (project.trainingProject == firstItemName) isFirstLessonExist = true
        }
        return isFirstLessonExist
    }
}
