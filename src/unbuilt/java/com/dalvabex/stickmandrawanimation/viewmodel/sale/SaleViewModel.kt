/*
 * Drives a sale screen that steers users between ad-free purchase, interstitial ads and the start
 * screen. onLoadState starts mirroring the ad-free flag into data and may open a reward dialog,
 * and onSaveState cancels that mirroring job. Closing the screen either emits the start screen or
 * requests an interstitial, after storing where to go afterwards in data. The interstitial
 * callbacks log analytics against data.toScreen, and success or failure emits the stored follow-up
 * effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.sale

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SaleViewModel(
    private val adsRepository: AdsRepository,
    private val analyticsUseCases: AnalyticsUseCases
) : BaseSEEDViewModel<BaseState, SaleEffect, SaleEvent, SaleData>(),
    SaleEvent {

    /**
     * With no replay, an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<SaleEffect>()
    override val effect: SharedFlow<SaleEffect> = _effect.asSharedFlow()

    /**
     * The view calls handlers directly on this ViewModel.
     */
    override val event: SaleEvent
        get() = this

    override lateinit var state: StateFlow<BaseState>

    override val data = SaleData()

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("Sale")
        adsRepository.emitIsAdsFreeState()

        data.adsJob = viewModelScope.launch {
            adsRepository
                .isAdsFree()
                .collect { data.isAdsFree = it }
        }
        //показываем диалог покупки, когда счётчик интерстишиалов равен 3
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500)
                // Raising the counter from 3 to 4 stops the dialog from reopening on the next
                // load.
                adsRepository.interstitialCount += 1
                _effect.emit(SaleEffect.OnShowSaleRewardDialog)
            }
        }
        analyticsUseCases.sendAdOfferShow()
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    override fun setAdsFree(isAdsFree: Boolean) {
        adsRepository.setAdsFreeByMoney(isAdsFree)
    }

    override fun onCloseSaleScreen() {
        adsRepository.countAds += 1
        viewModelScope.launch {
            showNextScreen()
        }
    }

    private suspend fun showNextScreen() {
        _effect.emit(
            if (adsRepository.countAds > 1 && !data.isAdsFree) {
                // The interstitial callbacks read both values later, for analytics and for the
                // effect to emit when the ad ends.
                data.toScreen = "Start"
                data.screenAfterInterstitial = SaleEffect.ShowStartScreen
                SaleEffect.OnShowInterstitial
            } else {
                adsRepository.showBanner = true
                SaleEffect.ShowStartScreen
            }
        )
    }

    override fun onSendAdIntShow(placementId: String) {
        // Resetting means two more closes are needed before the next interstitial.
        adsRepository.countAds = 0
        adsRepository.interstitialCount += 1
        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
            adsRepository.showBanner = true
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            adsRepository.showBanner = true
            // A failed ad still moves on, so the user is not left on the sale screen.
            _effect.emit(data.screenAfterInterstitial)
        }
    }

}
