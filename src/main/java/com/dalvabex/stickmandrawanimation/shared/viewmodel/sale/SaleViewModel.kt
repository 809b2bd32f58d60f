/*
 * Runs the sale (offer) screen. On load it records the current screen, mirrors the ads-free flag
 * into SaleData, may emit a reward-dialog effect after a short delay, and logs an offer-shown
 * event. Closing the screen raises the ad counter and either requests an interstitial or goes
 * straight to the start screen. The interstitial callbacks then log analytics and emit the
 * follow-up effect stored in data. onSaveState relies on onLoadState having run first, because it
 * cancels the job that load stores in data.adsJob.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.sale

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class SaleViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository
) :
    BaseSEEDViewModel<BaseState, SaleEffect, SaleEvent, SaleData>(), SaleEvent {

    override val state: StateFlow<BaseState>? = null
    private val _effect = MutableSharedFlow<SaleEffect>()
    override val effect: SharedFlow<SaleEffect> = _effect.asSharedFlow()
    /**
     * The view model is its own SaleEvent, so the view calls these handlers directly on it.
     */
    override val event: SaleEvent = this
    override val data: SaleData = SaleData()

    override fun onLoadState() {
        settingsRepository.currentScreen = "Sale"
        adsRepository.emitIsAdsFreeState()
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { data.isAdsFree = it }
        }
        // On the third interstitial, offer the reward dialog instead
        if (adsRepository.interstitialCount == 3) {
            // The count is raised past 3 before emitting, so the check above is false on a later
            // load unless the count is set back.
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(SaleEffect.OnShowSaleRewardDialog)
            }
        }
        sendAnalyticsEventUseCases(Send.AdOfferShow)
    }

    override fun onCloseSaleScreen() {
        adsRepository.countAds++
        viewModelScope.launch {
            showNextScreen()
        }
    }

    override fun setAdsFree(isAdsFree: Boolean) {
        adsRepository.isAdsFreeByMoney = isAdsFree
    }

    private suspend fun showNextScreen() {
        // If countAds was 0, the first close makes it 1 and goes straight to Start. The second
        // close makes it 2, which requests an interstitial unless the user is ads-free.
        if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "Start"
            // The interstitial callbacks emit this stored effect once the ad shows or fails.
            data.screenAfterInterstitial = SaleEffect.ShowStartScreen
            _effect.emit(SaleEffect.OnShowInterstitial)
        } else {
            adsRepository.isShowBanner = true
            _effect.emit(SaleEffect.ShowStartScreen)
        }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    override fun onSendAdIntTrig(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntTrig(data.toScreen, placementId))
    }

    override fun onSendAdIntStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntStart(data.toScreen, placementId))
    }

    override fun onSendAdIntShow(placementId: String) {
        // Resetting to 0 means two more closes are needed before this screen requests another
        // interstitial.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntShow(data.toScreen, placementId))
            adsRepository.isShowBanner = true
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    /**
     * A failed ad still emits the stored screen, so the user is not left on the sale screen.
     */
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntFail(data.toScreen, placementId, errorCode))
            adsRepository.isShowBanner = true
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        // This event takes placementId before the screen, unlike the other interstitial events.
        sendAnalyticsEventUseCases(Send.AdIntPaid(placementId, data.toScreen, price))
    }

}
