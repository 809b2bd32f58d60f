/*
 * Backs the project settings screen by keeping an editable draft of the project name and the
 * MP4/GIF choice in `data`, and mirroring them into `state` for the view. The view calls the
 * handlers through `event`, and the view model answers with one-shot `effect` values for
 * navigation, the keyboard and dialogs. `onLoadState` starts the ad-free collection and the
 * initial state job, and `onSaveState` cancels both. A null `data.projectName` means there is no
 * draft, so the next load reads the name and format from the current project.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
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

class ProjectSettingsViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val imageHelper: ImageHelper,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
) : BaseSEEDViewModel<ProjectSettingsState, ProjectSettingsEffect, ProjectSettingsEvent, ProjectSettingsData>(),
    ProjectSettingsEvent {

    private val _state = MutableStateFlow(ProjectSettingsState())
    override val state: StateFlow<ProjectSettingsState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and with a
     * collector `emit` suspends until it is delivered.
     */
    private val _effect = MutableSharedFlow<ProjectSettingsEffect>()
    override val effect: SharedFlow<ProjectSettingsEffect> = _effect.asSharedFlow()

    /**
     * The view model implements `ProjectSettingsEvent` itself, so the view's calls land on the
     * overrides below.
     */
    override val event: ProjectSettingsEvent
        get() = this

    override val data: ProjectSettingsData = ProjectSettingsData()

    override fun onLoadState() {
        // Устанавливаем текущий экран в настройках
        settingsRepository.currentScreen = "ProjectSettings"

        adsRepository.emitIsAdsFreeState()

        // Keeps `data.isAdsFree` in step with the repository until `onSaveState` cancels this job
        // or `viewModelScope` ends.
        data.adsJob = adsRepository.isAdsFree()
            .onEach { data.isAdsFree = it }
            .launchIn(viewModelScope)

        // Runs in `mainScope`, not `viewModelScope`, so this work is not tied to this view model's
        // scope.
        mainScope.launch {
            drawRepository.tryReInitProject()
        }

        // Установка в состояние коректного пути у бэкграунда
        data.backgroundPath = getBackgroundPath(projectRepository.currentProject.id)

        // Only fills an empty draft, so a name typed before leaving for the fps or background
        // screen survives the next `onLoadState`, and the format is loaded together with it.
        if (data.projectName == null) {
            data.projectName = projectRepository.currentProject.name
            data.isMp4Format = projectRepository.currentProject.isMp4Format
        }
        // Builds the state only after the background path, name and format above are set in
        // `data`.
        data.newProjectJob = viewModelScope.launch {
            emitNewProjectState()
        }

        checkSaleRewardDialog()

        onCheckGetNewStickers()
    }

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                // The thanks dialog appears one second after load, and only while the settings
                // flag is set.
                delay(1000L)
                _effect.emit(ProjectSettingsEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun checkSaleRewardDialog() {
        // Если нет покупки и менеджер рекламы разрешает - показываем диалог о рекламе
        if (data.isAdsFree.not() &&
            adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)
        ) {
            viewModelScope.launch {
                delay(500)
                // The counter grows only when the dialog is actually emitted, after the 500 ms
                // delay.
                adsRepository.interstitialCount++
                _effect.emit(ProjectSettingsEffect.OnShowSaleRewardDialog)
            }
        }
    }

    /**
     * Rebuilds the visible fields from `data`; for example, fps 24 becomes "24 fps", a null name
     * becomes "", and `isMp4Format` false gives "GIF".
     */
    private fun emitNewProjectState() {
        _state.update {
            it.copy(
                fps = "${projectRepository.currentProject.fps} fps",
                projectName = data.projectName.orEmpty(),
                isChangeBackgroundColor = data.isChangeBackgroundColor,
                backgroundPath = data.backgroundPath,
                isMp4Format = data.isMp4Format,
                formatName = if (data.isMp4Format) "MP4" else "GIF"
            )
        }
    }

    override fun onClickButtonSubmit(nameText: String) {
        adsRepository.countAds++

        val correctProjectName = data.projectName ?: projectRepository.currentProject.name

        // A blank entry such as "  " is invalid, so the keyboard is requested and no progress bar
        // is shown.
        val isCorrectProjectName = nameText.isNullOrBlank().not()
        _state.update {
            it.copy(
                projectName = correctProjectName,
                isShowProgressBar = isCorrectProjectName
            )
        }
        if (isCorrectProjectName) {
            onSavePreview()
        } else {
            viewModelScope.launch {
                _effect.emit(ProjectSettingsEffect.OnShowKeyboard)
            }
        }
    }

    /**
     * Order: save the project image, then the settings, then clear the draft, hide progress and go
     * back.
     */
    private fun onSavePreview() {
        viewModelScope.launch {
            imageHelper.saveProject(projectRepository.currentProject)

            // With no draft, `onSaveProjectSettings` is skipped, so neither the name nor the
            // format is written.
            data.projectName?.let {
                projectRepository.onSaveProjectSettings(
                    isMp4Format = data.isMp4Format,
                    newProjectName = it
                )
            }

            // Clearing the draft makes the next load read the saved values from the project.
            data.projectName = null
            _state.update {
                it.copy(isShowProgressBar = false)
            }

            _effect.emit(ProjectSettingsEffect.OnPopBackStack)
        }
    }

    override fun onBackPressed() {
        adsRepository.countAds++
        data.projectName = null
        viewModelScope.launch {
            _effect.emit(ProjectSettingsEffect.OnPopBackStack)
        }
    }

    override fun onClickFpsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(ProjectSettingsEffect.OnShowFpsScreen)
        }
        sendAnalyticsEventUseCases(Send.BtnFpsLimit)
    }

    override fun onClickButtonBackground() {
        adsRepository.countAds++

        viewModelScope.launch {
            _effect.emit(ProjectSettingsEffect.OnShowBackgroundChooseScreen)
        }
        sendAnalyticsEventUseCases(Send.BtnBackground)
    }

    override fun onClickPreviousButton() {
        // Previous selects MP4 and Next selects GIF, and each one does nothing if that format is
        // already chosen.
        if (data.isMp4Format.not()) {
            data.isMp4Format = true
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onClickNextButton() {
        if (data.isMp4Format) {
            data.isMp4Format = false
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onChangeProjectName(newProjectName: String) {
        // Skips the state update when the text did not change, such as when the view echoes the
        // same value back.
        if (data.projectName != newProjectName) {
            data.projectName = newProjectName
            _state.update {
                it.copy(projectName = newProjectName)
            }
        }
    }

    override fun onChangeFocusEditText(isFocused: Boolean) {
        // Avoids emitting a new state when the focus is unchanged.
        if (_state.value.isFocusedEditText != isFocused) {
            _state.update {
                it.copy(isFocusedEditText = isFocused)
            }
        }
    }

    override fun onSaveState() {
        // Both jobs are assigned in `onLoadState`; the draft name and format stay in `data` for
        // the next load.
        data.newProjectJob.cancel()
        data.adsJob.cancel()
    }
}
