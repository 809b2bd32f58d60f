/*
 * Picks the screen that follows the splash and emits it as a one-shot effect. onLoadState resets
 * counters and starts collectors that copy the interstitial-loaded and paid ad-free flags into
 * data. It then reads the policy flag and launches navigation. onPause cancels the jobs kept in
 * data.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.splash

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
) : BaseSEEDViewModel<BaseState, SplashEffect, SplashEvent, SplashData>(),
    SplashEvent {

    /**
     * A getter reads stateFlow on each access; a plain initializer would run before stateFlow,
     * which is declared below, is set.
     */
    override val state: StateFlow<BaseState> get() = stateFlow
    private val stateFlow: StateFlow<BaseState> = MutableStateFlow(BaseState())
    /**
     * With no replay or buffer, an effect emitted while nothing collects is lost, and emit waits
     * until the active collectors take it.
     */
    private val _effect = MutableSharedFlow<SplashEffect>()
    override val effect: SharedFlow<SplashEffect> = _effect.asSharedFlow()
    override val event: SplashEvent = this
    override val data: SplashData = SplashData()

    /**
     * Collectors start before navigation launches, so the flags they write can still change while
     * waitAdLoad polls.
     */
    override fun onLoadState() {
        adsRepository.interstitialCount = 0
        settingsRepository.bigCount = 0

        adsRepository.emitIsAdsFreeState()

        onCheckInterstitialLoaded()

        collectAdsState()

        data.isPolicyApplied = settingsRepository.isPolicyApplied

        onTryOpenNextScreen()
    }

    private fun onCheckInterstitialLoaded() {
        data.initAdsJob = adsRepository.isInterstitialLoaded().onEach {
            data.isSplashAdLoaded = it
        }.launchIn(viewModelScope)
    }

    private fun collectAdsState() {
        data.adsJob = adsRepository.isAdsFreeByMoneyFlow().onEach {
            data.isAdsFreeByMoney = it
        }.launchIn(viewModelScope)
    }

    override fun onHideBanner() {
        adsRepository.isShowBanner = false
    }

    private fun onTryOpenNextScreen() {
        // Stays false until waitAdLoad finishes, so a wait cancelled by onPause is restarted by
        // the next onLoadState.
        if (!data.isSplashScreenShowed)
            data.adJob = viewModelScope.launch {
                if (!data.isAdsFreeByMoney)
                    waitAdLoad()
                else
                    showNextScreen()

            }
    }

    /**
     * Polls once a second for at most five checks: an ad ready at 2.3 s ends the loop at the 3 s
     * check, and with no ad it moves on at 5 s.
     */
    private suspend fun waitAdLoad() {
        var delay = 5000L
        while (delay > 0L && !data.isSplashAdLoaded) {
            delay(1000L)
            delay -= 1000L
        }
        showNextScreen()
        data.isSplashScreenShowed = true
    }

    private suspend fun showNextScreen() {
        // An unapplied policy comes first, then a push launch goes to start; the sale screen needs
        // both no paid ad-free flag and billing.
        when (!data.isPolicyApplied) {
            true -> _effect.emit(SplashEffect.ShowPolicyScreen)
            false -> when (settingsRepository.isOpenedFromPush) {
                true -> _effect.emit(SplashEffect.ShowStartScreen)
                false -> when (!data.isAdsFreeByMoney
                        && adsRepository.isExistBilling()) {
                    true -> _effect.emit(SplashEffect.ShowSaleScreen)
                    false -> _effect.emit(SplashEffect.ShowStartScreen)
                }
            }
        }
    }

    /**
     * Cancelling adJob before waitAdLoad ends leaves isSplashScreenShowed false.
     */
    override fun onPause() {
        data.run {
            adJob.cancel()
            adsJob.cancel()
            initAdsJob.cancel()
        }
    }
}
