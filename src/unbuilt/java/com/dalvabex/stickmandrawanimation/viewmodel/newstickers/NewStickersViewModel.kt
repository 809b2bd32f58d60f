/*
 * Runs a timed new-stickers dialog. onLoadState marks the dialog as shown, keeps an ads-free flag
 * up to date and starts a countdown that publishes each remaining second as state. Yes, or the
 * countdown running out, emits a rewarded-ad effect or a plain close, depending on the last
 * ads-free value. No closes the dialog directly. Both coroutines are stored in data and cancelled
 * by onSaveState, so a later onLoadState resumes the countdown from whatever timer value data
 * still holds.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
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
import kotlinx.coroutines.launch

class NewStickersViewModel(
    private val adsRepository: AdsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val toolTutorialRepository: ToolTutorialRepository
) : BaseSEEDViewModel<NewStickersState, NewStickersEffect, NewStickersEvent, NewStickersData>(),
    NewStickersEvent {

    //---------------------------------------------------------------------
    // State
    //---------------------------------------------------------------------

    private val _state = MutableStateFlow(NewStickersState())
    override val state: StateFlow<NewStickersState> = _state.asStateFlow()

    //---------------------------------------------------------------------
    // Effect
    //---------------------------------------------------------------------

    private val _effect = MutableSharedFlow<NewStickersEffect>()
    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, so the view
     * must be collecting before events fire.
     */
    override val effect: SharedFlow<NewStickersEffect> = _effect.asSharedFlow()

    //---------------------------------------------------------------------
    // Event
    //---------------------------------------------------------------------

    override val event: NewStickersEvent = this

    //---------------------------------------------------------------------
    // Data
    //---------------------------------------------------------------------

    override val data: NewStickersData = NewStickersData()

    //---------------------------------------------------------------------
    // Functions
    //---------------------------------------------------------------------

    private fun getNewStickersYesEffect() {
        viewModelScope.launch {
            // Uses whatever isAdsFree holds when this coroutine runs, so a value that arrives
            // later from the ads collector is not seen.
            val effect = when (data.isAdsFree) {
                false -> NewStickersEffect.OnShowInterReward  // ad
                true -> NewStickersEffect.OnCloseDialog       // no ad
            }
            _effect.emit(effect)
        }
    }

    /**
     * With a starting timer of 3, the screen shows 3, 2, 1, 0 about a second apart, and after
     * about 5 s in total it acts as if Yes were pressed. A timer below 0 closes the dialog at
     * once.
     */
    private fun startNewStickerTimer() {
        if (data.timer >= 0) {
            // The job is kept so that onSaveState can stop the countdown mid-way; data.timer keeps
            // its decremented value across that stop.
            data.jobNewStickers = viewModelScope.launch {
                delay(1_000)
                while (true) {
                    if (data.timer < 0) {
                        getNewStickersYesEffect()
                        break
                    } else {
                        // A new state object is built for each tick, carrying only the timer.
                        _state.emit(NewStickersState(data.timer))
                        delay(1_000)
                        // The decrement comes after the delay, so 0 stays on screen for a full
                        // second before the timer goes to -1 and the loop ends.
                        data.timer--
                    }
                }
            }
        } else {
            // Reached when a reload finds the countdown already finished, so the dialog closes
            // without choosing an ad.
            viewModelScope.launch {
                _effect.emit(NewStickersEffect.OnCloseDialog)
            }
        }
    }

    //---------------------------------------------------------------------
    // Event
    //---------------------------------------------------------------------

    override fun onClickNoButton() {
        // Both buttons increment the ad counter, but the countdown expiring calls
        // getNewStickersYesEffect directly and does not.
        adsRepository.countAds++
        toolTutorialRepository.onCloseAnyStartDrawDialog()
        viewModelScope.launch {
            _effect.emit(NewStickersEffect.OnCloseDialog)
        }
        // The refusal is logged after the close is launched, so logging does not wait on that
        // emission.
        analyticsUseCases.sendBtnRefuseReward("new_sticker_pack")
    }

    override fun onClickYesButton() {
        adsRepository.countAds++
        toolTutorialRepository.onCloseAnyStartDrawDialog()
        getNewStickersYesEffect()
    }

    override fun onLoadState() {
        settingsRepository.shownNewStickerDialog = true
        adsRepository.emitIsAdsFreeState()
        // This collector runs until onSaveState cancels it, and it overwrites isAdsFree on every
        // emission.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree()
                .collect {
                    data.isAdsFree = it
                }
        }
        // The timer starts after the ads collector is launched, so the first expiry decision (at
        // least one second later) can see the collected value.
        startNewStickerTimer()
    }

    override fun onSaveState() {
        // Both jobs are cancelled, but data is not reset, so the next onLoadState continues from
        // the remaining timer.
        data.jobNewStickers.cancel()
        data.adsJob.cancel()
    }

    override fun onSendAdIntRewFail(placementId: String) {
        analyticsUseCases.sendAdInterRewFail(placementId)
    }

    override fun onSendAdIntRewPaid(
        placementId: String,
        price: Float,
    ) {
        analyticsUseCases.sendAdIntRewPaid(placementId, price)
    }

    override fun onSendAdIntRewShow(placementId: String) {
        // The pack update and the close happen only once the view reports that the ad was shown,
        // not when Yes is pressed.
        lockStickersPackRepository.updateLockStickersPack(4)
        analyticsUseCases.sendAdInterRewShow(placementId)
        viewModelScope.launch {
            _effect.emit(NewStickersEffect.OnCloseDialog)
        }
    }

    override fun onSendAdIntRewStart(placementId: String) {
        analyticsUseCases.sendAdInterRewStart(placementId)
    }
}
