/*
 * Drives a screen that shows policy text with two toggles, for personalized ads and policy
 * acceptance, and acts as its own event handler. Working values live in PolicyInfoData, and each
 * change publishes a fresh PolicyInfoState built from them. onLoadState reads the stored values
 * and starts collecting the ads-free flag. The toggle handlers change only data, and onSaveState
 * writes both toggles back and stops that collection, so edits persist only once onSaveState runs.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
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

class PolicyInfoViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : BaseSEEDViewModel<PolicyInfoState, PolicyInfoEffect, PolicyInfoEvent, PolicyInfoData>(),
    PolicyInfoEvent {

    private val _state = MutableStateFlow(PolicyInfoState())
    override val state: StateFlow<PolicyInfoState> = _state.asStateFlow()
    /**
     * No replay buffer, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _effect: MutableSharedFlow<PolicyInfoEffect> = MutableSharedFlow()
    override val effect: SharedFlow<PolicyInfoEffect> = _effect.asSharedFlow()
    override val event: PolicyInfoEvent = this
    override val data: PolicyInfoData = PolicyInfoData()

    /**
     * The thanks dialog comes one second after loading, and only while the settings flag is set.
     * Nothing here clears the flag.
     */
    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(THANKS_DELAY)
                _effect.emit(PolicyInfoEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    /**
     * Like both toggle handlers, this also increments countAds.
     */
    override fun onBackPressed() {
        settingsRepository.currentScreen = TAG
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(PolicyInfoEffect.OnPopBackStack)
        }
    }

    override fun onLoadState() {
        data.policyText = adsRepository.policyText
        // The ads-free state is requested before collection starts. Collected values go only into
        // data and never into the published state.
        adsRepository.emitIsAdsFreeState()
        // The job is kept so that onSaveState can cancel it, which means onSaveState expects
        // onLoadState to have run first.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect {
                data.isAdsFree = it
            }
        }
        data.isPersonalAdsChecked = adsRepository.isPersonalizationAds
        data.isPolicyChecked = settingsRepository.isPolicyApplied
        viewModelScope.launch {
            _state.emit(
                PolicyInfoState(
                    isPersonalAdsChecked = data.isPersonalAdsChecked,
                    isPolicyChecked = data.isPolicyChecked,
                    policyText = data.policyText
                )
            )
        }
        // After 500 ms the counter goes from 3 to 4, so a later load that still finds 4 does not
        // show the sale dialog again.
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(PolicyInfoEffect.OnShowSaleRewardDialog)
            }
        }
        settingsRepository.currentScreen = TAG
        onCheckGetNewStickers()
    }

    override fun onPersonalAdsCheck(isChecked: Boolean) {
        adsRepository.countAds++
        data.isPersonalAdsChecked = isChecked
        viewModelScope.launch {
            _state.emit(
                PolicyInfoState(
                    isPersonalAdsChecked = data.isPersonalAdsChecked,
                    isPolicyChecked = data.isPolicyChecked,
                    policyText = data.policyText
                )
            )
        }
    }

    override fun onPolicyCheck(isChecked: Boolean) {
        adsRepository.countAds++
        data.isPolicyChecked = isChecked
        viewModelScope.launch {
            _state.emit(
                PolicyInfoState(
                    isPersonalAdsChecked = data.isPersonalAdsChecked,
                    isPolicyChecked = data.isPolicyChecked,
                    policyText = data.policyText

                )
            )
            // Unchecking the policy opens the policy screen, but only after the state reflecting
            // the change has been emitted.
            if (!data.isPolicyChecked) {
                _effect.emit(PolicyInfoEffect.ShowPolicyScreen)
            }
        }
    }

    override fun onSaveState() {
        // This is the only place the toggles are persisted. Closing the screen without calling
        // this discards them.
        adsRepository.isPersonalizationAds = data.isPersonalAdsChecked
        settingsRepository.isPolicyApplied = data.isPolicyChecked
        data.adsJob.cancel()
    }

    private companion object {
        private const val TAG = "PolicyInfo"
        private const val THANKS_DELAY = 1000L
    }
}
