/*
 * Runs a new-sticker-pack offer dialog that counts down and then routes the user to a rewarded ad,
 * or just closes it when the user is ads-free. onLoadState starts two coroutines that write into
 * the shared data holder: one mirrors the ads-free flag, the other drives the countdown shown
 * through state. The countdown ending, or a yes click, picks the next effect from that flag. A no
 * click closes the dialog. Ad callbacks log analytics, and a shown ad unlocks the reward pack
 * before the dialog closes.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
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

class NewStickersViewModel constructor(
    private val adsRepository: AdsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository,
    private val toolTutorialRepository: ToolTutorialRepository,
) : BaseSEEDViewModel<NewStickersState, NewStickersEffect, NewStickersEvent, NewStickersData>(),
    NewStickersEvent {

    private companion object {
        /**
         * Countdown start, in seconds.
         */
        private const val INITIAL_TIMER = 5
    }

    private val _state = MutableStateFlow(NewStickersState())
    override val state: StateFlow<NewStickersState> = _state.asStateFlow()

    /**
     * No replay, so an effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<NewStickersEffect>()
    override val effect: SharedFlow<NewStickersEffect> = _effect.asSharedFlow()

    /**
     * The view model serves as its own event handler, so the UI calls the click and ad callbacks
     * below directly.
     */
    override val event: NewStickersEvent = this

    override val data: NewStickersData = NewStickersData()

    //    INITIALIZATION
    override fun onLoadState() {
        settingsRepository.isShownNewStickerDialog = true
        adsRepository.emitIsAdsFreeState()
        // Old jobs are cancelled before new ones start, so reloading never runs two countdowns or
        // two collectors.
        data.adsJob.cancel()
        data.jobNewStickers.cancel()
        data.timer = INITIAL_TIMER
        _state.value = NewStickersState(timer = INITIAL_TIMER)

        // Keeps data.isAdsFree current so getNewStickersYesEffect reads the latest flag when it
        // runs.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect {
                data.isAdsFree = it
            }
        }

        startNewStickerTimer()

        sendAnalyticsEventUseCases(Send.BtnStickerPackBoom)
        sendAnalyticsEventUseCases(Send.EvPopup("stickerpack_boom"))

    }

    /**
     * With a positive timer, the dialog auto-confirms when the count runs out. Otherwise it closes
     * at once.
     */
    private fun startNewStickerTimer() {
        if (data.timer > 0) {
            data.jobNewStickers = viewModelScope.launch {
                delay(1000)
                // From 5 this emits 5, 4, 3, 2, 1, 0 one second apart. Timer then drops to -1, the
                // loop exits, and the yes effect fires about seven seconds after start.
                while (data.timer >= 0) {
                    _state.emit(NewStickersState(timer = data.timer))
                    delay(1000)
                    --data.timer
                }
                getNewStickersYesEffect()
            }
        } else {
            viewModelScope.launch {
                _effect.emit(NewStickersEffect.OnCloseDialog)
            }
        }
    }

    /**
     * The jobs stop, but data.timer keeps its value until onLoadState resets it.
     */
    override fun onSaveState() {
        data.jobNewStickers.cancel()
        data.adsJob.cancel()
    }

    //    INTENT
    override fun onClickYesButton() {
        // Cancelling first stops the countdown from emitting a second yes effect.
        data.jobNewStickers.cancel()
        adsRepository.countAds++
        toolTutorialRepository.onCloseAnyStartDrawDialog()
        getNewStickersYesEffect()
    }

    private fun getNewStickersYesEffect() {
        viewModelScope.launch {
            // Users who are not ads-free get the rewarded ad. Ads-free users just close the
            // dialog.
            val effect = if (!data.isAdsFree) {
                NewStickersEffect.OnShowInterReward
            } else {
                NewStickersEffect.OnCloseDialog
            }
            _effect.emit(effect)
        }
    }

    override fun onClickNoButton() {
        adsRepository.countAds++
        toolTutorialRepository.onCloseAnyStartDrawDialog()
        viewModelScope.launch {
            _effect.emit(NewStickersEffect.OnCloseDialog)
        }
        // The close effect is already launched, but this analytics call runs right away and does
        // not wait for it.
        sendAnalyticsEventUseCases(Send.BtnRefuseReward(Constants.STICKERPACK_BOOM_REWARD))
    }

    override fun onSendAdIntRewStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntRewStart(Constants.STICKERPACK_BOOM_REWARD, placementId))
    }

    override fun onSendAdIntRewShow(placementId: String) {
        // The reward pack unlocks when the ad is shown, before the close effect is emitted.
        lockStickersPackRepository.updateLockStickersPack(Constants.STICKER_PACK_REWARD_NUMBER)
        sendAnalyticsEventUseCases(Send.AdIntRewShow(Constants.STICKERPACK_BOOM_REWARD, placementId))
        viewModelScope.launch {
            _effect.emit(NewStickersEffect.OnCloseDialog)
        }
    }

    override fun onSendAdIntRewFail(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntRewFail(Constants.STICKERPACK_BOOM_REWARD, placementId))
    }

    /**
     * Only reports the paid price. No state changes here.
     */
    override fun onSendAdIntRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdIntRewPaid(Constants.STICKERPACK_BOOM_REWARD, placementId, price))
    }

}
