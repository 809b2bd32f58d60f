/*
 * Drives a canvas format dialog by turning the current project's canvasFormat into a FormatState
 * and passing format changes and exit choices to ProjectRepository. Navigation and dialogs are
 * signalled through one-shot effects. onLoadState has to run first, because it sets the initial
 * state, starts collecting the ads-free flag into data and schedules delayed dialogs. onSaveState
 * then cancels that collection.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.format

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FormatViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<FormatState, FormatEffect, FormatEvent, FormatData>(), FormatEvent {

    private val _state = MutableStateFlow(
        FormatState()
    )
    override val state: StateFlow<FormatState> = _state.asStateFlow()
    /**
     * With the default settings this flow keeps no replay, so an effect emitted while nothing
     * collects is lost.
     */
    private val _effect = MutableSharedFlow<FormatEffect>()
    override val effect: SharedFlow<FormatEffect> = _effect.asSharedFlow()
    override val event: FormatEvent = this
    override val data = FormatData()

    private fun getFormatState(): FormatState {
        // The index comes from an exact float match: 0.75f gives FormatState(2, 0.65f), and any
        // value other than 1f or 0.75f gives index 3.
        return when(projectRepository.currentProject.canvasFormat) {
            1f -> {
                FormatState(
                    1,
                    projectRepository.currentProject.canvasFormat - 0.1f
                )
            }
            0.75f -> {
                FormatState(
                    2,
                    projectRepository.currentProject.canvasFormat - 0.1f
                )
            }
            else -> {
                FormatState(
                    3,
                    projectRepository.currentProject.canvasFormat - 0.1f
                )
            }
        }
    }

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            // The dialog shows one second after loading, and only while the settings flag is set.
            viewModelScope.launch {
                delay(1000L)
                _effect.emit(FormatEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    override fun onBackPressed() {
        // Each exit counts toward countAds.
        adsRepository.countAds += 1
        projectRepository.onNotSaveChanges()

        viewModelScope.launch {
            _effect.emit(FormatEffect.OnPopBackStack)
        }
    }

    override fun onBackPressedWithSaveFormat() {
        // The changes are saved first, and then the method takes the same exit path as a plain
        // back press.
        projectRepository.onSaveChanges()
        onBackPressed()
    }

    override fun onChangeFormat(newFormat: Int) {
        projectRepository.onChangeFormat(newFormat)

        viewModelScope.launch {
            // The state is read again after the repository change, so the new index comes from the
            // updated canvasFormat.
            _state.emit(getFormatState())
        }
    }

    override fun onLoadState() {
        settingsRepository.currentScreen = "DialogFormat"
        adsRepository.emitIsAdsFreeState()

        // The job is kept in data so that onSaveState can stop this collection.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { adsFree ->
                data.isAdsFree = adsFree
            }
        }

        viewModelScope.launch {
            _state.emit(getFormatState())
        }

        // On the third interstitial the sale reward dialog is offered instead
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500L)
                // Raising the count to 4 stops this branch from running again on a later load.
                adsRepository.interstitialCount += 1
                _effect.emit(FormatEffect.OnShowSaleRewardDialog)
            }
        }

        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        // This depends on onLoadState having assigned adsJob first.
        data.adsJob.cancel()
    }
}
