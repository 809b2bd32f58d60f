/*
 * Drives a reward-for-sale screen: it counts rewarded ads watched toward a goal of two. When the
 * goal is reached it turns banners off, sets an ad-free deadline a day ahead and resets the count.
 * The view model handles its own events: button presses and ad callbacks update repository
 * counters, send analytics and emit one-shot effects on a shared flow. onLoadState must run first,
 * because it stores the previous screen that later analytics and onSaveState read.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlin.time.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SaleRewardViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository
) : BaseSEEDViewModel<SaleRewardState, SaleRewardEffect, SaleRewardEvent, SaleRewardData>(),
    SaleRewardEvent {

    private val _state = MutableStateFlow(SaleRewardState())
    override val state: StateFlow<SaleRewardState> = _state.asStateFlow()

    /**
     * Effects have no replay, so an effect emitted before the UI collects is not delivered later.
     */
    private val _effect = MutableSharedFlow<SaleRewardEffect>()
    override val effect: SharedFlow<SaleRewardEffect> = _effect.asSharedFlow()


    /**
     * The UI calls the event methods directly on this view model.
     */
    override val event: SaleRewardEvent = this

    override val data: SaleRewardData = SaleRewardData()


    private fun emitSaleRewardState() {
        _state.update {
            // With watchRewardCount at 1 this yields " (1/2)".
            it.copy(countText = " (${settingsRepository.watchRewardCount}/$TWO_REWARDS_WATCH)")
        }
    }

    private fun onCheckCancelAds() {
        // Using >= means a count already above two also triggers the ad-free period.
        if (settingsRepository.watchRewardCount >= TWO_REWARDS_WATCH) {
            adsRepository.isShowBanner = false
            startTimeWithoutAds()
            // The wait runs in a coroutine, so onLoadState and onSendAdRewShow return without
            // blocking.
            viewModelScope.launch {

                var count = 0
                // The loop checks up to 30 times (count 0 to 29), once per second, and emits once
                // a collector is subscribed. An emission made while no collector is subscribed is
                // dropped, so waiting lets a collector that subscribes within about 30 s still get
                // the dialog.
                while (count <= 29) {
                    if (_effect.subscriptionCount.value > 0) {
                        _effect.emit(SaleRewardEffect.OnShowThanksDialog)
                        break
                    }
                    delay(1000L)
                    count += 1
                }
            }
        }
    }

    private fun startTimeWithoutAds() {
        val nowTime = Clock.System.now().toEpochMilliseconds()
        // The ad-free deadline is the current epoch time plus Constants.DAY.
        adsRepository.rewardTimeInMillis = nowTime + Constants.DAY
        // Resetting the count keeps this branch from firing again on the next load until two more
        // rewards are watched.
        settingsRepository.watchRewardCount = ZERO_WATCH_COUNT
    }

    override fun onClickNoButton() {
        // countAds is shared with the OK button and reset only when an ad shows. After a reset,
        // the first press gives 1 and pops back; the next press gives 2 and requests an
        // interstitial.
        adsRepository.countAds++

        toolTutorialRepository.onCloseAnyStartDrawDialog()
        viewModelScope.launch {

            if (adsRepository.countAds > 1) {
                _effect.emit(SaleRewardEffect.OnShowInterstitial)
            } else {
                _effect.emit(SaleRewardEffect.OnPopBackStack)
            }

        }

        // The event name comes from rewardName, so it carries the current watch count.
        sendAnalyticsEventUseCases(Send.BtnRefuseReward(rewardName))
    }

    override fun onClickOkButton() {
        adsRepository.countAds++

        viewModelScope.launch {
            _effect.emit(SaleRewardEffect.OnShowReward)
        }
    }

    override fun onLoadState() {
        // The previous screen is saved before it is overwritten, so onSaveState can restore it.
        data.previousScreen = settingsRepository.currentScreen
        settingsRepository.currentScreen = "SaleReward"

        emitSaleRewardState()
        onCheckCancelAds()
    }

    override fun onSaveState() {
        settingsRepository.currentScreen = data.previousScreen
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntFail(data.previousScreen, placementId, errorCode))
        }
    }

    override fun onSendAllAdIntFailed() {
        // Pops back once on failure too, so the screen closes whether or not the interstitial is
        // shown.
        viewModelScope.launch {
            // When the interstitial fails, this pop replaces the pop that onSendAdIntShow would
            // have emitted.
            _effect.emit(SaleRewardEffect.OnPopBackStack)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdIntPaid(placementId, data.previousScreen, price))
    }

    override fun onSendAdIntShow(placementId: String) {
        // After an interstitial shows, two more presses are needed before the next one.
        adsRepository.countAds = 0

        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntShow(data.previousScreen, placementId))
            _effect.emit(SaleRewardEffect.OnPopBackStack)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntStart(data.previousScreen, placementId))
    }

    override fun onSendAdIntTrig(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntTrig(data.previousScreen, placementId))
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        // The reward callbacks reassert "SaleReward" as the current screen while the rewarded ad
        // runs.
        settingsRepository.currentScreen = "SaleReward"
        sendAnalyticsEventUseCases(Send.AdRewFail(rewardName, placementId, errorCode))
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdRewPaid(placementId, rewardName, price))
    }

    override fun onSendAdRewShow(placementId: String) {
        // The order is increment, refresh the text, then check the goal. From a count of 1 the
        // count becomes 2, the text becomes " (2/2)", and startTimeWithoutAds resets it to 0. The
        // AdRewShow event below is then named "sale_reward_0".
        val currentWatchCount = settingsRepository.watchRewardCount
        settingsRepository.watchRewardCount = currentWatchCount + 1
        emitSaleRewardState()

        adsRepository.countAds = 0
        onCheckCancelAds()

        settingsRepository.currentScreen = "SaleReward"
        sendAnalyticsEventUseCases(Send.AdRewShow(rewardName, placementId))
    }

    override fun onSendAdRewStart(placementId: String) {
        settingsRepository.currentScreen = "SaleReward"
        sendAnalyticsEventUseCases(Send.AdRewStart(rewardName, placementId))
    }

    private val rewardName: String
        get() = SALE_REWARD + settingsRepository.watchRewardCount

    private companion object {
        private const val SALE_REWARD = "sale_reward_"
        private const val ZERO_WATCH_COUNT = 0
        private const val TWO_REWARDS_WATCH = 2
    }
}
