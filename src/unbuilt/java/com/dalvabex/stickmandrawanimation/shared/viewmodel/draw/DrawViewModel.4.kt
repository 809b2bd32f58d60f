package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.project.models.ExitLessonState
import com.dalvabex.stickmandrawanimation.data.project.repository.ExitLessonRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent, KoinComponent, BillingHandler {

    private lateinit var adsRepository: AdsRepository
    private lateinit var settingsRepository: SettingsRepository
    private lateinit var sendAnalyticsEventUseCases: SendAnalyticsEventUseCases
    private lateinit var storageRepository: StorageRepository
    private lateinit var toolTutorialRepository: ToolTutorialRepository
    private lateinit var projectRepository: ProjectRepository
    private lateinit var isIosUseCase: IsIosUseCase
    private lateinit var isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase
    private lateinit var drawRepository: DrawRepository
    private lateinit var exitLessonRepository: ExitLessonRepositoryImpl

    private val _state = MutableStateFlow(DrawState())
    private val _effect = MutableSharedFlow<DrawEffect>()
    override val effect: SharedFlow<DrawEffect> = _effect.asSharedFlow()

    /**
     * saveProject starts its own coroutine in viewModelScope, so cancelling the observer jobs
     * below does not stop that save.
     */
    override fun onSaveState() {
        saveProject()
        data.adsJob.cancel()
        data.updateProjectJob.cancel()
        data.stickerListJob.cancel()
        data.gifListJob.cancel()
        data.tutorialJob.cancel()
        data.drawRepositoryJob.cancel()
        data.exitLessonJob.cancel()
    }

    /**
     * Only Exit states are handled. onRenderExit is called after the back effect is emitted so
     * that the same Exit is not acted on again.
     */
    private fun observeExitLessonState() {
        data.exitLessonJob = exitLessonRepository.exitLessonState
            .filterIsInstance<ExitLessonState.Exit>()
            .onEach {
                _effect.emit(DrawEffect.OnBackPressed)
                exitLessonRepository.onRenderExit()
            }
            .launchIn(viewModelScope)
    }

    override fun onClickBackButton() {
        adsRepository.countAds++

        // A lesson that has not been drawn yet asks for confirmation before leaving
        val isLessonClosing = projectRepository.getCurrentProject().countDrawProject == 0 &&
                projectRepository.getCurrentProject().trainingProject != null

        val effectToEmit = if (isLessonClosing) {
            DrawEffect.OnShowLessonExit
        } else {
            DrawEffect.OnBackPressed
        }

        viewModelScope.launch {
            _effect.emit(effectToEmit)
        }
    }

    override fun onBackPressed() {
        settingsRepository.isProjectOpened = true

        if (projectRepository.getCurrentProject().lessonType == LessonType.None) {
            sendAnalyticsEventUseCases.invoke(
                Send.BtnBackProject(projectRepository.getCurrentProject().id)
            )
        } else {
            sendAnalyticsEventUseCases.invoke(
                Send.BtnBackLesson(projectRepository.getCurrentLesson().name)
            )
        }

        // countAds is bumped here as well as in onClickBackButton, so a back press reached through
        // that button counts twice.
        adsRepository.countAds++
        data.projectId = null
        data.trainingImageList = null
        data.saveEffect = DrawEffect.OnPopBackStack
        saveProject()
        // On iOS the drawing is reset to an empty DrawObject once leaving has started.
        if (isIosUseCase()) {
            _state.update { it.copy(drawObject = DrawObject()) }
        }
    }

    override fun onClickButtonSettings() {
        adsRepository.countAds++
        toolTutorialRepository.onHideSettingsTutorial()
        _state.update {
            closeAllPanels(it)
        }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnOpenSettingsMenu)
        }
    }

    override fun onClickBtnReady() {
        adsRepository.countAds++
        if (_state.value.isAiFrameSelected == true) {
            onClickBtnGenerateFrames()
        } else {
            onClickSaveProject()
        }
    }

    private fun onClickSaveProject() {
        // The project is read before saveProject and the resets so that analytics and
        // finishLessonSave receive this project's values.
        val currentProject = projectRepository.getCurrentProject()
        if (data.isDisableSaveButton.not()) {
            data.projectId = null
            data.trainingImageList = null
            setShowShareScreenEffect()
            storageRepository.deleteCachePathMovie()
            saveProject()

            val projectType = if (currentProject.trainingProject != null) {
                "training"
            } else {
                "project"
            }

            sendAnalyticsEventUseCases.invoke(
                Send.BtnDone(
                    currentProject.countFrame,
                    projectType,
                    currentProject.trainingProject ?: ""
                )
            )

            if (isIosUseCase()) {
                _state.update { it.copy(drawObject = DrawObject()) }
            }

            settingsRepository.countCompletedLesson++

            viewModelScope.launch {
                finishLessonSave(currentProject)
            }
        } else {
            // Cancelling the previous job means each blocked tap shows the dialog for a full 3
            // seconds. Without it, an older job could hide the dialog early.
            data.notWholeLessonJob.cancel()
            data.notWholeLessonJob = viewModelScope.launch {
                _state.update {
                    closeAllPanels(it)
                        .copy(isDialogNotWholeLesson = true)
                }
                delay(3_000)
                _state.update {
                    closeAllPanels(it)
                        .copy(isDialogNotWholeLesson = false)
                }
            }
        }
    }

    /**
     * Saving is blocked only for a non-AI training project whose frames are not all drawn. The
     * shown disabled state follows whichever action onClickBtnReady would run.
     */
    private fun checkIsDisableButtons() {
        data.isDisableSaveButton = _state.value.isTrainingProject &&
                _state.value.isAiLesson.not() &&
                isWholeFramesDrawnUseCase().not()
        data.isDisableGenerationButton = drawRepository.isDisableGeneration()
        val isCurrentButtonDisabled = if (_state.value.isAiFrameSelected == true) {
            data.isDisableGenerationButton
        } else {
            data.isDisableSaveButton
        }
        _state.update { it.copy(isCurrentButtonDisabled = isCurrentButtonDisabled) }
    }

    /**
     * Only one save runs at a time. Further calls are ignored until 3 seconds after the pending
     * saveEffect has been emitted, which also keeps isSaveFinishing true for that long.
     */
    private fun saveProject() {
        if (data.isSaving.not()) {
            data.isSaving = true
            _state.update {
                closeAllPanels(it).copy(isSaveFinishing = true)
            }
            viewModelScope.launch {
                // saveEffect is emitted at most once, after tryToFinishProcess returns, and is
                // then cleared. Callers must set it before calling saveProject.
                data.saveEffect?.let {
                    drawRepository.tryToFinishProcess()
                    _effect.emit(it)
                }
                data.saveEffect = null
                delay(3_000)
                data.isSaving = false
                _state.update { closeAllPanels(it).copy(isSaveFinishing = false) }
            }
        }
    }
}
