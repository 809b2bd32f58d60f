package com.dalvabex.stickmandrawanimation.viewmodel.salereward

import androidx.lifecycle.viewModelScope
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class SaleRewardViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val toolTutorialRepository: ToolTutorialRepository
) : BaseSEEDViewModel<SaleRewardState, SaleRewardEffect, SaleRewardEvent, SaleRewardData>(),
    SaleRewardEvent {

    private val _state = MutableStateFlow(SaleRewardState())
    override val state: StateFlow<SaleRewardState> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<SaleRewardEffect>()
    override val effect: SharedFlow<SaleRewardEffect> = _effect.asSharedFlow()


    override val event: SaleRewardEvent = this

    override val data: SaleRewardData = SaleRewardData()


    private fun emitSaleRewardState() {
        _state.update {
            it.copy(saleRewardSubTitle = " (${settingsRepository.getWatchRewardCount()}/$TWO_REWARDS_WATCH)")
        }
    }

    private fun onCheckCancelAds() {
        // Also runs from onLoadState, so a count of 2 or more stored earlier triggers the ad-free
        // period as soon as the screen opens.
        if (settingsRepository.getWatchRewardCount() >= TWO_REWARDS_WATCH) {
            adsRepository.setShowBanner(false)
            startTimeWithoutAds()
            viewModelScope.launch {

                var count = 0
                // The loop runs 30 times (count 0 to 29), one emission per second. An emission
                // made while no collector is subscribed is dropped, so repeating it lets a
                // collector that subscribes within about 30 s still get the dialog.
                while (count <= 29) {
                    _effect.emit(SaleRewardEffect.OnShowThanksDialog)
                    delay(1000L)
                    count += 1
                }
            }
        }
    }

    private fun startTimeWithoutAds() {
        val nowTime = Clock.System.now().toEpochMilliseconds()
        //1 Day
        adsRepository.setRewardTimeInMillis(nowTime + 24 * 60 * 60 * 1000)
        // Resetting to 0 means two more rewarded ads are needed for the next ad-free day.
        settingsRepository.setWatchRewardCount(ZERO_WATCH_COUNT)
    }

    override fun onClickNoButton() {
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)

        toolTutorialRepository.onCloseAnyStartDrawDialog()
        viewModelScope.launch {

            // Reads the count after the increment above. A first refusal (count 1) only pops back;
            // a later one shows an interstitial. Showing any interstitial or reward resets the
            // count to 0.
            if (adsRepository.getCountAds() > 1) {
                _effect.emit(SaleRewardEffect.OnShowInterstitial)
            } else {
                _effect.emit(SaleRewardEffect.OnPopBackStack)
            }

        }

        analyticsUseCases.sendBtnRefuseReward(rewardName)
    }

    override fun onClickOkButton() {
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)

        viewModelScope.launch {
            _effect.emit(SaleRewardEffect.OnShowReward)
        }
    }

    override fun onLoadState() {
        // Kept so onSaveState can restore it and interstitial events report the screen that opened
        // this one.
        data.previousScreen = analyticsUseCases.getCurrentScreen()
        analyticsUseCases.setCurrentScreen("SaleReward")

        emitSaleRewardState()
        onCheckCancelAds()
    }

    override fun onSaveState() {
        analyticsUseCases.setCurrentScreen(data.previousScreen)
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(
                data.previousScreen,
                placementId,
                errorCode
            )

            // Pops back on failure too, so the screen closes whether or not the interstitial is
            // shown.
            _effect.emit(SaleRewardEffect.OnPopBackStack)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.previousScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        adsRepository.setCountAds(0)

        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.previousScreen, placementId)
            _effect.emit(SaleRewardEffect.OnPopBackStack)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.previousScreen, placementId)
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.previousScreen, placementId)
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        analyticsUseCases.setCurrentScreen("SaleReward")
        analyticsUseCases.sendAdRewFail(rewardName, placementId, errorCode)
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdRewPaid(placementId, rewardName, price)
    }

    override fun onSendAdRewShow(placementId: String) {
        val currentWatchCount = settingsRepository.getWatchRewardCount()
        // Incremented before the subtitle update and the threshold check so both see the new
        // count, for example " (2/2)".
        settingsRepository.setWatchRewardCount(currentWatchCount + 1)
        emitSaleRewardState()

        adsRepository.setCountAds(0)
        onCheckCancelAds()

        analyticsUseCases.setCurrentScreen("SaleReward")
        analyticsUseCases.sendAdRewShow(rewardName, placementId)
    }

    override fun onSendAdRewStart(placementId: String) {
        analyticsUseCases.setCurrentScreen("SaleReward")
        analyticsUseCases.sendAdRewStart(rewardName, placementId)
    }

    private val rewardName: String
        get() = SALE_REWARD + settingsRepository.getWatchRewardCount()

    private companion object {
        private const val SALE_REWARD = "sale_reward_"
        private const val ZERO_WATCH_COUNT = 0
        private const val TWO_REWARDS_WATCH = 2
    }
}
