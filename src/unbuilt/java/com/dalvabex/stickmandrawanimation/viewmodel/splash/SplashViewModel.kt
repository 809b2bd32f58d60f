/*
 * Drives the splash screen through SplashData, which every method reads or writes. onLoadState
 * resets the interstitial count, starts collectors that copy the ad-free, splash-ad-loaded and
 * ad-manager-bound flags into SplashData, and reads the policy flag. onResume launches a job that
 * waits for those flags and emits one navigation effect. onPause cancels all three jobs.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.splash

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SplashViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : BaseSEEDViewModel<BaseState, SplashEffect, SplashEvent, SplashData>(), SplashEvent {

    /**
     * Without replay, an effect emitted while nothing collects is not kept.
     */
    private val _effect = MutableSharedFlow<SplashEffect>()
    override val effect: SharedFlow<SplashEffect> = _effect.asSharedFlow()

    /**
     * The view model handles its own events.
     */
    override val event: SplashEvent = this
    override var state: StateFlow<BaseState>? = null
    override val data: SplashData = SplashData()

    private fun collectAdsState() {
        data.adsJob = adsRepository.isAdsFreeByMoneyFlow().onEach { data.isAdsFreeByMoney = it }
            .launchIn(viewModelScope)
    }

    /**
     * After both flows have emitted once, combine runs again whenever either one emits.
     */
    private fun onCheckInterstitialLoaded() {
        data.initAdsJob =
            adsRepository.isInterstitialLoaded().combine(adsRepository.isAdManagerBound()) { ls, b ->
                data.isSplashAdLoaded = ls
                data.isAdManagerBound = b
            }.launchIn(viewModelScope)
    }

    /**
     * The policy screen comes first. The sale screen is shown only if ads are not paid off and
     * billing exists. Otherwise the start screen is shown.
     */
    private suspend fun showNextScreen() {
        if (!data.isPolicyApplied) _effect.emit(SplashEffect.ShowPolicyScreen)
        else if (!data.isAdsFreeByMoney && adsRepository.isExistBilling()) _effect.emit(SplashEffect.ShowSaleScreen)
        else _effect.emit(SplashEffect.ShowStartScreen)
    }

    private suspend fun waitAdLoad() {
        var currentWaitTimeInMillis = 5000L
        // The budget starts at 5000 ms and loses 1000 ms per tick, so the loop delays at most five
        // times. It ends on the first tick that finds the ad loaded.
        while (currentWaitTimeInMillis > 0L && !data.isSplashAdLoaded) {
            delay(1000L) // Ждём загрузку рекламы не дольше 5 секунд
            currentWaitTimeInMillis -= 1000
        }
        showNextScreen()
        // This is set only after the effect, so a job cancelled by onPause before this point runs
        // again in full on the next onResume.
        data.isSplashScreenShowed = true
    }

    override fun onHideBanner() {
        adsRepository.setShowBanner(false)
    }

    override fun onLoadState() {
        adsRepository.setInterstitialCount(0)

        adsRepository.emitIsAdsFreeState()
        onCheckInterstitialLoaded()
        collectAdsState()

        data.isPolicyApplied = settingsRepository.isPolicyApplied()
    }

    override fun onPause() {
        data.adJob.cancel()
        data.adsJob.cancel()
        data.initAdsJob.cancel()
    }

    override fun onResume() {
        if (!data.isSplashScreenShowed) {
            data.adJob = viewModelScope.launch {
                // Only the combine collector sets this flag, and the loop checks it once a second.
                while (!data.isAdManagerBound) delay(1000L)
                if (!data.isAdsFreeByMoney) waitAdLoad()
                else showNextScreen()
            }
        }
    }

}
