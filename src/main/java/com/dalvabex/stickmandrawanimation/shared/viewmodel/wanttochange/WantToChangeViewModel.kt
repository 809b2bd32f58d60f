/*
 * Backs the dialog shown when the user wants to change a lesson, offering restart, redraw or
 * cancel. onLoadState collects the lessons flow, keeps the lesson whose name matches the current
 * project's training name in data, and puts its repeat lock into state. onSaveState cancels that
 * collection and any pending background job. The button handlers bump the ads counter, send
 * analytics and emit one-shot effects. Restarting a locked lesson asks for a rewarded ad, whose
 * show callback clears the lock; restarting an unlocked lesson rebuilds the project, and
 * onShowLessonDrawScreen waits for its background layer before relocking and opening the draw
 * screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.wanttochange

import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.resource.LessonNameString
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WantToChangeViewModel(
    private val adsRepository: AdsRepository,
    private val projectRepository: ProjectRepository,
    private val lessonsRepository: LessonsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val lessonNameString: LessonNameString,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
) : BaseSEEDViewModel<WantToChangeState, WantToChangeEffect, WantToChangeEvent, WantToChangeData>(),
    WantToChangeEvent {

    private val _state: MutableStateFlow<WantToChangeState> =
        MutableStateFlow(WantToChangeState())
    override val state: StateFlow<WantToChangeState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and an emit
     * suspends until every active collector has received it.
     */
    private val _effect: MutableSharedFlow<WantToChangeEffect> =
        MutableSharedFlow()
    override val effect: SharedFlow<WantToChangeEffect> = _effect.asSharedFlow()

    /**
     * The view model implements WantToChangeEvent itself, so the UI's event calls land on the
     * overrides below.
     */
    override val event: WantToChangeEvent = this

    override val data: WantToChangeData = WantToChangeData()

    override fun onLoadState() {
        // The job is kept so onSaveState can stop collection; every new lessons list runs
        // renderLessons again.
        data.lessonsJob = lessonsRepository.lessonsFlow
            .onEach(::renderLessons)
            .launchIn(viewModelScope)
    }

    private fun renderLessons(lessons: List<Project.Lesson>) {
        // If no lesson matches, data.lesson and the state keep their previous values.
        val lesson = lessons.firstOrNull { lesson ->
            lesson.name == projectRepository.currentProject.trainingProject
        }

        if (lesson != null) {
            data.lesson = lesson

            _state.update {
                // Magic lessons are never reported as locked, so a Magic lesson with
                // isRepeatLocked true still yields false.
                val isRepeatLocked = lesson.lessonType !is LessonType.Magic && lesson.isRepeatLocked

                it.copy(isRepeatLocked = isRepeatLocked)
            }
        }
    }

    override fun onSaveState() {
        // Stops lesson updates and any background-layer creation still in progress.
        data.lessonsJob.cancel()
        data.createBackgroundJob.cancel()
    }

    override fun onClickStartOverButton() {
        viewModelScope.launch {
            // Every button press adds one to countAds, and onSendAdRewShow resets it to 0.
            adsRepository.countAds++
            val lessonName = projectRepository.currentProject.trainingProject ?: ""

            // A locked lesson leads to a rewarded ad. An unlocked one restarts only if a lesson
            // was matched; otherwise nothing is sent or emitted.
            if (_state.value.isRepeatLocked) {
                sendAnalyticsEventUseCases(Send.BtnRedrawPopupRestartUnlock(lessonName))
                _effect.emit(WantToChangeEffect.OnShowReward)
            } else {
                data.lesson?.let { lesson ->
                    sendAnalyticsEventUseCases(Send.BtnRedrawPopupRestart(lessonName))
                    onCreateNewLesson(lesson)
                }
            }
        }
    }

    private suspend fun onCreateNewLesson(lesson: Project.Lesson) {
        val localizedName = lessonNameString.getLessonName(lesson.name)
        val projectFolder = "/projects/p"
        val width = projectRepository.currentProject.width
        projectRepository.onCreateLesson(
            name = localizedName,
            width = width,
            lesson = lesson,
            folderName = projectFolder,
        )
        // The order matters: the lesson project is created, then the draw project is initialised,
        // then the lesson is marked created, and only then is the background added.
        drawRepository.initProject()
        projectRepository.onSetLessonCreated()

        // Launched on mainScope and not awaited, so the background layer may still be pending when
        // this method returns. The job is stored so onShowLessonDrawScreen can wait for it and
        // onSaveState can cancel it. Black lessons and AI lessons get no background layer.
        data.createBackgroundJob = mainScope.launch {
            if (!isCurrentLessonBlackUseCase() && projectRepository.currentProject.isAiLesson.not()) {
                drawRepository.addBackgroundLayer(isIosUseCase())
            }
        }

        // Runs while the background job may still be active.
        onSaveBackgroundColor()

        lessonsRepository.setNotNew(lesson.id)
    }

    private suspend fun onSaveBackgroundColor() {
        updateLastColorsUseCase()
        // Both frame dimensions come from the project width, so the emitted frame is square.
        _effect.emit(
            WantToChangeEffect.SaveBackgroundColor(
                colorBackground = -1,
                width = projectRepository.currentProject.width,
                height = projectRepository.currentProject.width,
                backgroundPath = getBackgroundPath(projectRepository.currentProject.id),
                pathFolderFrame = projectRepository.currentProject.folder.folderFrame,
            )
        )
    }

    override fun onClickRedrawButton() {
        viewModelScope.launch {
            adsRepository.countAds++
            val lessonName = projectRepository.currentProject.trainingProject ?: ""
            sendAnalyticsEventUseCases(Send.BtnRedrawPopupChange(lessonName))
            _effect.emit(WantToChangeEffect.OnShowDrawScreen)
        }
    }

    override fun onClickCancelButton() {
        viewModelScope.launch {
            adsRepository.countAds++
            val lessonName = projectRepository.currentProject.trainingProject ?: ""
            sendAnalyticsEventUseCases(Send.BtnRedrawPopupBack(lessonName))
            _effect.emit(WantToChangeEffect.OnCloseDialog)
        }
    }

    override fun onShowLessonDrawScreen() {
        viewModelScope.launch {
            // Wait until the background layer has been created
            while (data.createBackgroundJob.isActive) {
                delay(100)
            }
            // After a restart, the lesson is locked again, so the next restart needs another
            // rewarded ad.
            projectRepository.currentProject.trainingProject?.let { name ->
                lessonsRepository.setIsRepeatLocked(name, true)
            }
            _effect.emit(WantToChangeEffect.OnShowDrawScreen)
        }
    }

    override fun onSendAdRewStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdRewStart(getRewardName(), placementId))
    }

    override fun onSendAdRewShow(placementId: String) {
        viewModelScope.launch {
            // A shown reward resets the ads counter and unlocks repeating for the current training
            // lesson.
            adsRepository.countAds = 0

            projectRepository.currentProject.trainingProject?.let { name ->
                lessonsRepository.setIsRepeatLocked(name, false)
            }

            sendAnalyticsEventUseCases(Send.AdRewShow(getRewardName(), placementId))
        }
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases(Send.AdRewFail(getRewardName(), placementId, errorCode))
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdRewPaid(placementId, getRewardName(), price))
    }

    private fun getRewardName(): String {
        // For a training name "cat" this gives "cat_repeat_unlock"; a null name gives
        // "null_repeat_unlock" through Kotlin's nullable string concatenation.
        return projectRepository.currentProject.trainingProject + REPEAT_UNLOCK_PREFIX
    }

    private companion object {
        const val REPEAT_UNLOCK_PREFIX = "_repeat_unlock"
    }
}
