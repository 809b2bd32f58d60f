/*
 * Handles the privacy-policy screen: it shows the policy text, records the user's consent and then
 * decides whether to navigate to the sale screen or the start screen. Navigation is sent out as
 * one-shot effects through a shared flow, while the screen content is published through a state
 * flow. An interstitial ad may be placed between consent and navigation. In that case the chosen
 * destination is held in the data object until the ad callbacks emit it. The ad callbacks also
 * send analytics events and update the ad counters on the repository.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policy

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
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
import kotlinx.coroutines.launch

class PolicyViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases
) : BaseSEEDViewModel<PolicyState, PolicyEffect, PolicyEvent, PolicyData>(), PolicyEvent {

    private val _state = MutableStateFlow(PolicyState())
    override val state: StateFlow<PolicyState> = _state.asStateFlow()

    private val _effect: MutableSharedFlow<PolicyEffect> = MutableSharedFlow()
    override val effect: SharedFlow<PolicyEffect> = _effect.asSharedFlow()

    override val data = PolicyData()

    override val event: PolicyEvent = this

    /**
     * Goes to the sale screen only when ads have not been removed by payment and billing is
     * available; otherwise it goes to the start screen.
     */
    private fun getNextScreen(): PolicyEffect =
        if (!adsRepository.isAdsFreeByMoney && adsRepository.isExistBilling()) {
            PolicyEffect.ShowSaleScreen
        } else {
            PolicyEffect.ShowStartScreen
        }

    private suspend fun showNextScreen(nextScreen: PolicyEffect) {
        if (adsRepository.isAdsFreeByMoney) {
            _effect.emit(nextScreen)
        } else {
            when {
                // An interstitial is requested only when more than one ad-counting action has
                // happened. For example, if countAds is 1, accepting the policy raises it to 2,
                // which triggers the ad.
                adsRepository.countAds > 1 -> {
                    // The label is used as toScreen in every interstitial analytics event, and the
                    // stored effect is emitted later by the show or fail callback.
                    data.toScreen = if (nextScreen == PolicyEffect.ShowSaleScreen) "Sale" else "Start"
                    data.screenAfterInterstitial = nextScreen
                    _effect.emit(PolicyEffect.OnShowInterstitial)
                }

                else -> _effect.emit(nextScreen)
            }
        }
    }

    //<editor-fold desc="implement PolicyEvent">
    override fun onAcceptPolicy() {
        adsRepository.isPersonalizationAds = true
        settingsRepository.isPolicyApplied = true
        // This is incremented before showNextScreen reads it, so this tap counts toward the
        // interstitial threshold.
        adsRepository.countAds++
        sendAnalyticsEventUseCases(Send.BtnPolicy)

        viewModelScope.launch {
            showNextScreen(getNextScreen())
        }
    }

    override fun onClickPrivacyButton() {
        // A privacy tap only adds to the counter. It moves the next accept closer to showing an
        // interstitial.
        adsRepository.countAds++
    }

    override fun onHideBanner() {
        viewModelScope.launch {
            adsRepository.isShowBanner = false
        }
    }

    override fun onLoadState() {
        settingsRepository.currentScreen = "Policy"
        viewModelScope.launch {
            _state.emit(
                PolicyState(
                    adsRepository.policyText
                )
            )
        }

        adsRepository.emitIsAdsFreeState()
        // The job is kept so that onSaveState can cancel this collection. This means onLoadState
        // has to run before onSaveState.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect {
                data.isAdsFree =
                    it
            }
        }

        // Fires only when the count is exactly 3. The increment after the 500 ms delay raises it
        // to 4, so later loads skip the dialog.
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(PolicyEffect.OnShowSaleRewardDialog)
            }
        }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntFail(toScreen = data.toScreen, placementId = placementId, errorCode = errorCode))
            // Even when the ad fails, the held destination is still emitted, so navigation
            // continues.
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdIntPaid(toScreen = data.toScreen, placementId = placementId, price = price))
    }

    override fun onSendAdIntShow(placementId: String) {
        // Resetting to 0 means at least two more counted actions are needed before the next
        // interstitial. The interstitialCount increment feeds the check for 3 in onLoadState.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntShow(toScreen = data.toScreen, placementId = placementId))
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntStart(toScreen = data.toScreen, placementId = placementId))
    }

    override fun onSendAdIntTrig(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntTrig(toScreen = data.toScreen, placementId = placementId))
    }


    //</editor-fold>

}
