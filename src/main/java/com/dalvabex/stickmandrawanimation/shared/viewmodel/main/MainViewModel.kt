/*
 * Holds the main screen's ad flags and sends one-off UI commands, and the class serves as its own
 * event handler. onLoadState restarts the ad-flag collection on every call, but runs the
 * remote-config refresh, the notification-permission check and the migration only once, guarded by
 * a flag in data. onSaveState logs the system time and stops the collection, so onLoadState must
 * run again to resume it. Granting notification permission schedules the new-stickers and
 * long-absence reminders. data carries the shared adsJob and session flag between these calls.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.main

import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.database.usecase.CheckMigrationUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.UpdateRemoteConfigUseCase
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import kotlin.time.Clock
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

internal class MainViewModel(
    private val adsRepository: AdsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository,
    private val updateRemoteConfigUseCase: UpdateRemoteConfigUseCase,
    private val isIosUseCase: IsIosUseCase,
    private val checkMigrationUseCase: CheckMigrationUseCase,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<MainState, MainEffect, MainEvent, MainData>(), MainEvent {

    private val _state: MutableStateFlow<MainState> = MutableStateFlow(MainState())
    override val state: StateFlow<MainState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _effect: MutableSharedFlow<MainEffect> = MutableSharedFlow()
    override val effect: SharedFlow<MainEffect> = _effect.asSharedFlow()

    /**
     * UI events are dispatched straight to this instance's overrides.
     */
    override val event: MainEvent = this
    override val data = MainData()

    override fun onLoadState() {
        collectShowBannerState()
        // The flag is set right after the three jobs are launched, not when they finish, so a
        // second call during the same session skips them even if they are still running.
        if (!data.isCheckSession) {
            setupRemoteConfig()
            checkNotificationPermission()
            checkMigration()
            data.isCheckSession = true
        }
    }

    private fun checkNotificationPermission() {
        viewModelScope.launch {
            _effect.emit(MainEffect.CheckNotificationPermission)
        }
    }

    private fun checkMigration() {
        viewModelScope.launch {
            checkMigrationUseCase.invoke()
        }
    }

    private fun setupRemoteConfig() {
        viewModelScope.launch {
            updateRemoteConfigUseCase.invoke()
            // Restarts the collection once the config update has completed, and OnInitAds is sent
            // only after that point.
            collectShowBannerState()
            _effect.emit(MainEffect.OnInitAds)
        }
    }

    private fun collectShowBannerState() {
        // Cancelling the previous job first keeps a single collector writing to the state, since
        // both onLoadState and setupRemoteConfig call this.
        data.adsJob?.cancel()
        data.adsJob = adsRepository.isAdsFreeByMoneyFlow()
            .combine(adsRepository.isShowBannerFlow()) { isAdsFreeByMoney, isShowBanner ->
                _state.update {
                    // isPersonalizationAds is a plain property read each time either flow emits,
                    // so a change to it reaches the state only with the next emission.
                    it.copy(
                        isAdsFree = isAdsFreeByMoney,
                        isShowBanner = isShowBanner,
                        isPersonalizationAds = adsRepository.isPersonalizationAds,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onSaveState() {
        sendAnalyticsEventUseCases.invoke(Send.CurrentSystemTime)
        // Collection stays stopped until onLoadState starts a new job.
        data.adsJob?.cancel()
    }

    override fun onNotificationPermissionGranted() {
        setTimerNewStickers()
        setTimerLongAbsence()
    }

    private fun setTimerNewStickers() {
        if (settingsRepository.isFrameTimerStart) {
            var finishTime: Long
            // A zero timer means no finish time is stored yet, so one is created, persisted and
            // scheduled once; later calls reuse the stored value.
            if (settingsRepository.newFrameTimer == TIME_IS_ZERO) {
                finishTime = Clock.System.now().toEpochMilliseconds() + Constants.DAY
                settingsRepository.newFrameTimer = finishTime
                // iOS gets a delay in seconds, other platforms the finish time in milliseconds
                val sendData = if (isIosUseCase.invoke()) Constants.IOS_DAY_IN_SECONDS else finishTime
                viewModelScope.launch {
                    _effect.emit(MainEffect.ScheduleNewStickersNotification(sendData))
                }
            } else {
                finishTime = settingsRepository.newFrameTimer
            }
            // Example: a stored finish of 5,000 ms checked at 6,000 ms clears isFrameTimerStart,
            // which stops any further checks. A freshly created finish time is a day ahead, so the
            // flag stays set.
            if (Clock.System.now().toEpochMilliseconds() > finishTime) {
                settingsRepository.isFrameTimerStart = false
            }
        }
    }

    private fun setTimerLongAbsence() {
        // iOS gets a delay in seconds, other platforms the finish time in milliseconds
        val sendData = if (isIosUseCase.invoke()) {
            Constants.IOS_TWENTY_TWO_HOUR_IN_SECONDS
        } else {
            Clock.System.now().toEpochMilliseconds() + Constants.TWENTY_TWO_HOUR
        }
        viewModelScope.launch {
            _effect.emit(MainEffect.ScheduleLongAbsenceNotification(sendData))
        }
    }

    override fun onSendAdBannerStart(placementId: String) {
        sendAnalyticsEventUseCases.invoke(Send.AdBanStart(placementId))
    }

    override fun onSendAdBannerPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases.invoke(Send.AdBanPaid(placementId, price))
    }

    override fun setAdsFree(isAdsFree: Boolean) {
        // Unlimited frames and watermark removal happen only when the value turns from false to
        // true; every other call only stores the value.
        if (!adsRepository.isAdsFreeByMoney && isAdsFree) {
            projectRepository.setUnlimitedFrames()
            projectRepository.deleteCurrentWatermark()
        }
        adsRepository.isAdsFreeByMoney = isAdsFree
    }

    override fun onInterstitialLoaded() {
        adsRepository.onInterstitialLoaded()
    }

    override fun onClickTurnOffAdsButton() {
        // The counter is increased before the sale dialog effect is emitted.
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(MainEffect.OnShowSaleRewardDialog)
        }
    }

    override fun onOpenAppFromNotification(notificationId: Int) {
        sendAnalyticsEventUseCases.invoke(Send.EvNotificationOpen(notificationId))
    }

    private companion object {
        /**
         * Marks newFrameTimer as having no stored finish time.
         */
        const val TIME_IS_ZERO = 0L
    }

}
