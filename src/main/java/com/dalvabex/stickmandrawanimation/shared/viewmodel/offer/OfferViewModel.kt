/*
 * Runs the sale offer screen. Loading sets the current screen to "Sale", asks the ads repository
 * to emit its ads-free state again, starts an observer of two ads-free flows, may raise the
 * interstitial counter, and logs that the offer was shown. The observer writes the ads-free flag
 * into data and sends the user to the start screen once the ads-free-by-money flow is true.
 * onSaveState cancels the observer job that onLoadState stores, so the two calls come in pairs.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.offer

import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

@Suppress("TooManyFunctions")
class OfferViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository
) : BaseSEEDViewModel<BaseState, OfferEffect, OfferEvent, OfferData>(),
    OfferEvent,
    BillingHandler {

    // This screen has no state of its own
    override val state: StateFlow<BaseState>? = null
    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<OfferEffect>()
    override val effect: SharedFlow<OfferEffect> = _effect.asSharedFlow()
    /**
     * The view model is its own OfferEvent handler, so calls from the UI land on the overrides
     * below.
     */
    override val event: OfferEvent = this
    override val data = OfferData()

    override fun onLoadState() {
        settingsRepository.currentScreen = "Sale"
        adsRepository.emitIsAdsFreeState()
        observeAdsFree()
        onShowSaleRewardDialog()
        sendAnalyticsEventUseCases(Send.AdOfferShow)
    }

    private fun observeAdsFree() {
        // combine waits for one value from each flow and then runs again on every later value of
        // either, so ShowStartScreen is emitted again each time either flow emits while the money
        // flag stays true.
        data.adsJob = combine(
            adsRepository.isAdsFree(),
            adsRepository.isAdsFreeByMoneyFlow()
        ) { isAdsFree, isAdsFreeByMoney ->
            data.isAdsFree = isAdsFree
            if (isAdsFreeByMoney) _effect.emit(OfferEffect.ShowStartScreen)
        }.launchIn(viewModelScope)
    }

    private fun onShowSaleRewardDialog() {
        if (!data.isAdsFree &&
            adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)
        ) {
            // This runs only when data says not ads-free and the manager allows it for the current
            // count; the increment happens 500 ms later and never happens if viewModelScope ends
            // first.
            viewModelScope.launch {
                delay(500L)
                adsRepository.interstitialCount++
            }
        }
    }

    override fun onCloseSaleScreen() {
        adsRepository.countAds++
        adsRepository.isShowBanner = true
        // The emit runs in a coroutine because it suspends until collectors take the effect.
        viewModelScope.launch { _effect.emit(OfferEffect.ShowStartScreen) }
    }

    override fun onClickPurchase() = sendAnalyticsEventUseCases(Send.BtnPurchase("offer"))

    override fun onPurchaseCompleted() {
        // Unlike onClickPurchase, this event is sent from a coroutine instead of directly on the
        // caller's thread.
        viewModelScope.launch { sendAnalyticsEventUseCases(Send.EvPurchase("offer")) }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }
}
