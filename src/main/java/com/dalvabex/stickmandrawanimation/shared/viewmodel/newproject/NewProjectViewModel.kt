/*
 * Drives the new-project setup screen: onLoadState copies the current project's background, colour
 * and export format into the mutable data holder, then publishes a derived NewProjectState. User
 * actions either refresh that state or emit one-shot NewProjectEffect values, and most of them
 * also bump the ad counter and send an analytics event. Submitting checks the name, then either
 * asks for a white background to be saved or goes straight to the draw screen, and
 * onShowDrawScreenAfterSave finishes that path after a save. The ads-free collector started in
 * onLoadState is cancelled in onSaveState, so the two calls must come in pairs.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewProjectViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase
) : BaseSEEDViewModel<NewProjectState, NewProjectEffect, NewProjectEvent, NewProjectData>(),
    NewProjectEvent {

    private val _state: MutableStateFlow<NewProjectState> = MutableStateFlow(NewProjectState())
    override val state: StateFlow<NewProjectState> = _state.asStateFlow()

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _effect: MutableSharedFlow<NewProjectEffect> = MutableSharedFlow()
    override val effect: SharedFlow<NewProjectEffect> = _effect.asSharedFlow()

    /**
     * The view model is its own event handler, so the view reaches the override methods below
     * through this reference.
     */
    override val event: NewProjectEvent = this

    override val data: NewProjectData = NewProjectData()

    override fun onLoadState() {
        settingsRepository.currentScreen = "NewProject"
        adsRepository.emitIsAdsFreeState()
        data.apply {
            isMp4Format = true
            isChangeBackgroundColor = false
            // The job is kept in data so that onSaveState can stop this collector; otherwise each
            // reload would add another one.
            adsJob = viewModelScope.launch {
                adsRepository.isAdsFree().collect { isAdsFree = it }
            }
            backgroundDrawingState = drawSettingsRepository.backgroundDrawingState
            colorBackground = drawSettingsRepository.backgroundColor
            backgroundPath = getBackgroundPath(
                id = projectRepository.currentProject.id
            )
        }
        viewModelScope.launch {
            emitNewProjectState()
        }
        // The sale dialog is offered only to users without ads-free, and only when the manager
        // approves the current interstitial count; the count rises only when the dialog is
        // actually emitted, after the 500 ms delay.
        if (!data.isAdsFree && adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)) {
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(NewProjectEffect.OnShowSaleRewardDialog)
            }
        }
        onCheckGetNewStickers()
    }

    private fun onCheckGetNewStickers() {
        // The flag is only read here, so the thanks dialog appears after 1 s on every load while
        // it stays set.
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000)
                _effect.emit(NewProjectEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    /**
     * Rebuilds every field from the repository and data, so it is called again whenever
     * isMp4Format changes.
     */
    private fun emitNewProjectState() {
        _state.update {
            it.copy(
                fps = "${projectRepository.currentProject.fps} fps",
                canvasFormat = getCanvasFormat(),
                projectName = projectRepository.currentProject.name,
                colorBackground = data.colorBackground,
                isChangeBackgroundColor = data.isChangeBackgroundColor,
                isBackgroundStateColor = data.backgroundDrawingState is BackgroundDrawingState.Color,
                backgroundPath = data.backgroundPath,
                isMp4Format = data.isMp4Format,
                formatName = if (data.isMp4Format) "MP4" else "GIF"
            )
        }
    }

    /**
     * canvasFormat is the height-to-width ratio (see the height calculation below); exact float
     * matches pick 1 : 1 or 4 : 3, and any other value, such as 0.5625, is labelled 16 : 9.
     */
    private fun getCanvasFormat(): String = when (projectRepository.currentProject.canvasFormat) {
        1.0f -> "1 : 1"
        0.75f -> "4 : 3"
        else -> "16 : 9"
    }

    override fun onClickButtonSubmit(nameText: String) {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(getButtonSubmitEffect(nameText))
        }
        sendAnalyticsEventUseCases(Send.BtnProjectStart)
        // Analytics format code: 1 for MP4, 2 for GIF.
        val format = if (data.isMp4Format) 1 else 2
        sendAnalyticsEventUseCases(Send.BtnFormat(format))
    }

    private suspend fun getButtonSubmitEffect(nameText: String?): NewProjectEffect {
        // A null, empty or whitespace-only name yields OnShowKeyboard, and the project is neither
        // created nor saved.
        return if (nameText?.isNotBlank() == true) {
            getButtonSubmitEffectByBackgroundState()
        } else {
            NewProjectEffect.OnShowKeyboard
        }
    }

    private suspend fun getButtonSubmitEffectByBackgroundState(): NewProjectEffect {
        val width = projectRepository.currentProject.width
        // For example, width 1080 with ratio 0.75 gives height 810; toInt truncates any fraction.
        val height =
            (projectRepository.currentProject.width * projectRepository.currentProject.canvasFormat).toInt()
        // -1 is opaque white (0xFFFFFFFF)
        return if (data.backgroundDrawingState is BackgroundDrawingState.Color && data.colorBackground == -1) {
            // Only a colour background that is white triggers the save effect; other colours and
            // image backgrounds go straight to the draw screen.
            NewProjectEffect.SaveBackgroundColor(
                colorBackground = data.colorBackground,
                width = width,
                height = height,
                backgroundPath = data.backgroundPath
            )
        } else {
            onShowDrawScreen()
        }
    }

    override fun onShowDrawScreenAfterSave() {
        viewModelScope.launch {
            _effect.emit(onShowDrawScreen())
        }
    }

    private suspend fun onShowDrawScreen(): NewProjectEffect {
        // opaque black (0xFF000000)
        updateLastColorsUseCase(-16777216)
        // The project is marked created with the chosen format before the flag is reset, so the
        // next visit starts on MP4 again.
        projectRepository.onSetProjectCreated(data.isMp4Format)
        data.isMp4Format = true
        return NewProjectEffect.OnShowDrawScreen(
            pathFolderFrame = projectRepository.currentProject.folder.folderFrame
        )
    }

    /**
     * Going back resets the format and removes the project unless onShowDrawScreen already marked
     * it created.
     */
    override fun onBackPressed() {
        adsRepository.countAds++
        data.isMp4Format = true
        projectRepository.discardCurrentProjectIfNotCreated()
        viewModelScope.launch {
            _effect.emit(NewProjectEffect.OnPopBackStack)
        }
    }

    override fun onClickFpsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(NewProjectEffect.OnShowFpsScreen)
        }
        sendAnalyticsEventUseCases(Send.BtnFpsLimit)
    }

    override fun onClickFormatButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(NewProjectEffect.OnShowFormatScreen)
        }
        sendAnalyticsEventUseCases(Send.BtnCanvasSize)
    }

    override fun onClickButtonBackground() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(NewProjectEffect.OnShowBackgroundChooseScreen)
        }
        sendAnalyticsEventUseCases(Send.BtnBackground)
    }

    override fun onClickPreviousButton() {
        // The state is rebuilt only when the format actually switches from GIF back to MP4.
        if (!data.isMp4Format) {
            data.isMp4Format = true
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onClickNextButton() {
        // Mirror of onClickPreviousButton: it switches MP4 to GIF once, and repeated taps do
        // nothing.
        if (data.isMp4Format) {
            data.isMp4Format = false
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onChangeProjectName(newProjectName: String) {
        // An unchanged name is ignored; otherwise only projectName is patched instead of
        // rebuilding the whole state.
        if (projectRepository.currentProject.name != newProjectName) {
            projectRepository.onChangeProjectName(newProjectName)
            _state.update { it.copy(projectName = newProjectName) }
        }
    }

    override fun onChangeFocusEditText(isFocused: Boolean) {
        // The state is updated only when focus actually changes.
        if (_state.value.isFocusedEditText != isFocused) {
            _state.update { it.copy(isFocusedEditText = isFocused) }
        }
    }

    override fun onSaveState() {
        // Stops the ads-free collector started in onLoadState; data.isAdsFree keeps its last
        // value.
        data.adsJob.cancel()
    }
}
