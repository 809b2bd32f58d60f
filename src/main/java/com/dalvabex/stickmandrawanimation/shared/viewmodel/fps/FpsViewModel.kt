/*
 * Runs an fps-picker screen that loops a preview animation at the chosen frame rate and tracks the
 * ads-free flag while loaded. The UI reads the current frame name and fps from a StateFlow, and
 * gets navigation and dialog requests as one-shot effects from a SharedFlow. Jobs, the animation
 * step and the delay live in the shared data object. onSaveState cancels both jobs that
 * onLoadState starts and clears the starting fps.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.fps

import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlinx.coroutines.Job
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

class FpsViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
) : BaseSEEDViewModel<FpsState, FpsEffect, FpsEvent, FpsData>(), FpsEvent {

    private val _state = MutableStateFlow(value = FpsState())
    override val state: StateFlow<FpsState> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<FpsEffect>()
    override val effect: SharedFlow<FpsEffect> = _effect.asSharedFlow()

    override val data: FpsData = FpsData()
    override val event: FpsEvent = this

    override fun onLoadState() {
        settingsRepository.currentScreen = "DialogFps"
        adsRepository.emitIsAdsFreeState()

        data.adsJob = adsRepository.isAdsFree().onEach {
            data.isAdsFree = it
        }.launchIn(viewModelScope)

        // Only the first load after onSaveState records the project's fps as the starting value.
        if (data.startFps == null) data.startFps = projectRepository.currentProject.fps
        onStartPreviewAnimation()

        checkIsShowSaleRewardDialog()
        onCheckGetNewStickers()
    }

    private fun onCheckGetNewStickers() {
        // The thanks dialog effect is emitted one second after loading, only while this settings
        // flag is set.
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000L)
                _effect.emit(FpsEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun checkIsShowSaleRewardDialog() {
        // Uses whatever isAdsFree the collector has stored so far.
        if (!data.isAdsFree && adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)) {
            viewModelScope.launch {
                delay(500L)
                // The counter rises only when the dialog effect is actually emitted, after the
                // delay.
                adsRepository.interstitialCount++
                _effect.emit(FpsEffect.OnShowSaleRewardDialog)
            }
        }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
        data.previewAnimationJob.cancel()
        // The next onLoadState then reads the project's fps afresh.
        data.startFps = null
    }

    /**
     * Counts the action for ads, discards the project changes, then asks the UI to pop the screen.
     */
    override fun onBackPressed() {
        adsRepository.countAds++
        projectRepository.onNotSaveChanges()
        viewModelScope.launch { _effect.emit(FpsEffect.OnPopBackStack) }
    }

    override fun onShowSaleRewardDialog() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(FpsEffect.OnShowSaleRewardDialog) }
    }

    override fun onChangeDelayAnimation(newFps: Int) {
        projectRepository.onChangeFps(newFps)
        // Integer division gives the frame delay in milliseconds, for example 12 fps gives 1000 /
        // 12 = 83 ms. A newFps of 0 throws ArithmeticException.
        data.delayAnim = 1000L / newFps
    }

    /**
     * Same as onBackPressed except the project changes are kept.
     */
    override fun onBackPressedWithSaveFps() {
        adsRepository.countAds++
        projectRepository.onSaveChanges()
        viewModelScope.launch { _effect.emit(FpsEffect.OnPopBackStack) }
    }

    private fun onStartPreviewAnimation() {
        data.previewAnimationJob = Job()

        // Cycles through the preview frames until the job is cancelled
        data.previewAnimationJob = viewModelScope.launch {
            while (true) {
                // Fps is read again on every tick, so the label follows onChangeFps.
                _state.update {
                    it.copy(
                        frameString = data.fpsPreviewStr + data.stepAnim,
                        fps = projectRepository.currentProject.fps
                    )
                }
                data.stepAnim += 1
                // The step runs from 0 to 23 and then wraps, so the preview repeats every 24
                // frames.
                if (data.stepAnim >= MAX_FRAMES) data.stepAnim = 0

                // delayAnim is read on each pass, so a new fps takes effect on the next frame.
                delay(data.delayAnim)
            }
        }
    }

    private companion object {
        const val MAX_FRAMES = 24
    }
}
