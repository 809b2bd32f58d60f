/*
 * Drives the crop-image screen. On load it records the screen name, keeps the ads-free flag
 * updated, resolves the current project's background path and publishes a state built from the
 * project's canvas format. It may also emit delayed dialog effects. The two back actions either
 * discard or save project changes and then emit a navigation effect. Format changes go through the
 * project repository before the state is rebuilt, and onSaveState cancels the ads job that
 * onLoadState stores in data.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CropImageViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,

    private val drawSettingsRepository: DrawSettingsRepository,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<CropImageState, CropImageEffect, CropImageEvent, CropImageData>(), CropImageEvent {
    private val _state = MutableStateFlow(CropImageState())
    override val state: StateFlow<CropImageState> = _state.asStateFlow()
    private val _effect = MutableSharedFlow<CropImageEffect>()
    override val effect: SharedFlow<CropImageEffect> = _effect.asSharedFlow()
    override val event: CropImageEvent = this

    override val data = CropImageData()

    override fun onLoadState() {
        settingsRepository.currentScreen = "CropImage"
        adsRepository.emitIsAdsFreeState()

        // This collection keeps data.isAdsFree current until onSaveState cancels the stored job.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { data.isAdsFree = it }
        }

        // The path is set before the state is emitted because getFormatState copies
        // data.backgroundPath into the state.
        data.backgroundPath = getBackgroundPath(
            projectRepository.currentProject.id
        )

        viewModelScope.launch {
            _state.emit(getFormatState())
        }

        if (!data.isAdsFree && adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)) {
            viewModelScope.launch {
                // The interstitial counter goes up only after the 500 ms delay, at the point the
                // sale dialog effect is actually emitted.
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(CropImageEffect.OnShowSaleRewardDialog)
            }
        }

        onCheckGetNewStickers()

    }

    private fun onCheckGetNewStickers() {
        // When the repository flag is set, the thanks dialog effect is emitted after one second.
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000)
                _effect.emit(CropImageEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    /**
     * Matches the exact float canvas format. 1.0 gives index 1 and ratio 1.0, and 0.75 gives index
     * 2 and ratio 1.3333334. Any other value, such as 0.7500001, gives index 3 and ratio
     * 1.7777778. The second argument is always the format minus 0.1, so 0.75 yields about 0.65.
     */
    private fun getFormatState() : CropImageState {
        return when(projectRepository.currentProject.canvasFormat) {
            1.0f -> CropImageState(
                1,
                projectRepository.currentProject.canvasFormat - 0.1f,
                1.0f,
                data.backgroundPath,
                projectRepository.currentProject.isCreated
            )
            0.75f -> CropImageState(
                2,
                projectRepository.currentProject.canvasFormat - 0.1f,
                1.3333334f,
                data.backgroundPath,
                projectRepository.currentProject.isCreated
            )
            else -> CropImageState(
                3,
                projectRepository.currentProject.canvasFormat - 0.1f,
                1.7777778f,
                data.backgroundPath,
                projectRepository.currentProject.isCreated
            )
        }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    /**
     * Discards the project's unsaved changes before asking the view to pop the back stack.
     */
    override fun onBackPressed() {
        adsRepository.countAds++
        projectRepository.onNotSaveChanges()
        viewModelScope.launch {
            _effect.emit(CropImageEffect.OnPopBackStack)
        }
    }

    override fun onBackPressedWithSaveCropImage() {
        // The background is marked as an image before the changes are saved, so the saved project
        // reflects the crop.
        adsRepository.countAds++
        drawSettingsRepository.backgroundDrawingState = BackgroundDrawingState.Image
        projectRepository.onSaveChanges()
        viewModelScope.launch {
            _effect.emit(CropImageEffect.OnPopBackStackApply)
        }
    }

    override fun onChangeFormat(newFormat: Int) {
        // The repository is updated first so that getFormatState reads the new canvas format.
        projectRepository.onChangeFormat(newFormat)
        viewModelScope.launch {
            _state.emit(getFormatState())
        }
    }
}
