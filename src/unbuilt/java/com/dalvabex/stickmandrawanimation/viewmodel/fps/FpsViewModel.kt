/*
 * Runs a frames-per-second dialog. onLoadState starts an endless preview loop that cycles a frame
 * string through 24 steps at a delay set from the chosen fps, collects the ads-free flag, records
 * the starting fps and may queue two delayed dialogs. onSaveState cancels both jobs and clears the
 * starting fps, so the two calls must come in pairs. Back presses count toward ads, keep or drop
 * project changes and emit a pop effect, while interstitial callbacks send analytics and emit the
 * stored follow-up effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.fps

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FpsViewModel(
    private val adsRepository: AdsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<FpsState, FpsEffect, FpsEvent, FpsData>(), FpsEvent {

    private val _state: MutableStateFlow<FpsState> = MutableStateFlow(FpsState())
    override val state: StateFlow<FpsState> = _state.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing collects is dropped, not kept for
     * a later collector.
     */
    private val _sideEffect: MutableSharedFlow<FpsEffect> = MutableSharedFlow()
    override val effect: SharedFlow<FpsEffect> = _sideEffect.asSharedFlow()

    override val event: FpsEvent = this

    override val data: FpsData = FpsData()

    private companion object{
        @Deprecated("Переехать на настройку")
        const val MAX_FRAMES = 24
    }

    private fun checkIsShowSaleRewardDialog() {
        // Fires only when the count is exactly 3. The increment after the delay moves it to 4, so
        // a reload does not show the dialog again from that same value.
        if (adsRepository.getInterstitialCount() == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)
                _sideEffect.emit(FpsEffect.OnShowSaleRewardDialog)
            }
        }
    }

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000)
                _sideEffect.emit(FpsEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun onStartPreviewAnimation() {
        data.previewAnimationJob = viewModelScope.launch {
            // Loops until previewAnimationJob is cancelled in onSaveState. The project fps is
            // re-read on each tick, so a change made through onChangeDelayAnimation shows on the
            // next frame.
            while (true) {
                _state.update {
                    it.copy(
                        frameString = "${data.fpsPreviewStr}${data.stepAnim}",
                        fps = projectRepository.getCurrentProject().fps
                    )
                }
                data.stepAnim++
                if (data.stepAnim >= MAX_FRAMES) data.stepAnim = 0
                delay(data.delayAnim)
            }
        }
    }

    override fun onBackPressed() {
        // Every back exit adds one to the ad counter, whether changes are kept or dropped.
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)
        projectRepository.onNotSaveChanges()
        viewModelScope.launch {
            _sideEffect.emit(FpsEffect.OnPopBackStack)
        }
    }

    override fun onBackPressedWithSaveFps() {
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)
        projectRepository.onSaveChanges()
        viewModelScope.launch {
            _sideEffect.emit(FpsEffect.OnPopBackStack)
        }
    }

    override fun onChangeDelayAnimation(newFps: Int) {
        projectRepository.onChangeFps(newFps)
        // Integer division: 12 fps gives 83 ms and 24 gives 41 ms. newFps must not be zero,
        // because division by zero throws.
        data.delayAnim = 1000L / newFps
    }

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("DialogFps")
        adsRepository.emitIsAdsFreeState()

        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect {
                data.adsFree = it
            }
        }

        // Set only while null, so the fps from the first load is kept until onSaveState clears it.
        if (data.startFps == null) {
            data.startFps = projectRepository.getCurrentProject().fps
        }

        // Each call launches new jobs and overwrites the stored references, which is why
        // onLoadState must be paired with onSaveState.
        onStartPreviewAnimation()
        checkIsShowSaleRewardDialog()
        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        data.adsJob.cancel()
        data.previewAnimationJob.cancel()
        data.startFps = null
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            // The pending follow-up effect is still emitted on failure, so navigation goes on
            // without the ad.
            _sideEffect.emit(data.screenAfterInterstitial)

        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        // A shown interstitial resets the ad counter and advances the count that
        // checkIsShowSaleRewardDialog compares with 3.
        adsRepository.setCountAds(0)
        adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)
        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
            _sideEffect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }
}
