/*
 * Drives the dialog shown when more frames are needed. It turns dialog and ad callbacks into
 * analytics events and one-shot effects on a shared flow that the dialog collects. There is no
 * state flow; the only local state is data.isClose. A shown rewarded ad unlocks frames, emits a
 * close effect and then sets isClose. A later onLoadState can then close the dialog again.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NeedOpenFramesViewModel(
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository,
    private val adsRepository: AdsRepository,
    private val projectRepository: ProjectRepository,
) : BaseSEEDViewModel<
    BaseState,
    NeedOpenFramesEffect,
    NeedOpenFramesEvent,
    NeedOpenFramesData,
    >(
),
    NeedOpenFramesEvent,
    BillingHandler {
    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is lost; this is why
     * isClose exists.
     */
    private val _effect = MutableSharedFlow<NeedOpenFramesEffect>()
    override val effect: SharedFlow<NeedOpenFramesEffect> = _effect.asSharedFlow()

    override val state: StateFlow<BaseState>?
        get() = null

    override val data = NeedOpenFramesData()

    override val event: NeedOpenFramesEvent
        get() = this

    override fun onLoadState() {
        // The flag is cleared before the effect is emitted, so a second load without a new ad does
        // not close the dialog again.
        if (data.isClose) {
            viewModelScope.launch {
                data.isClose = false
                _effect.emit(NeedOpenFramesEffect.OnCloseDialog)
            }
        }
    }

    override fun onSaveState() {
        // After a save, onLoadState closes only if a later onSendAdRewShow sets isClose again.
        data.isClose = false
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdRewPaid(placementId, ADD_FRAME, price))
        }
    }

    override fun onShowRewardAd() {
        // Counts the ad before the dialog is asked to start it.
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(NeedOpenFramesEffect.OnShowRewardAd) }
    }

    override fun onSendAdRewStart(placementId: String) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdRewStart(ADD_FRAME, placementId))
        }
    }

    override fun onSendAdRewShow(placementId: String) {
        // Unlimited frames and the settings flag are set synchronously, before the coroutine emits
        // the close effect and logs the show.
        projectRepository.setUnlimitedFrames()
        settingsRepository.isSetGifAfterShowNeedOpenFrames = true

        viewModelScope.launch {
            // Close current dialog
            _effect.emit(NeedOpenFramesEffect.OnCloseDialog)

            sendAnalyticsEventUseCases(Send.AdRewShow(ADD_FRAME, placementId))

            // Set only after emit returns, so onLoadState can repeat a close the dialog may have
            // missed.
            data.isClose = true
        }
    }


    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdRewFail(ADD_FRAME, placementId, errorCode))
        }
    }

    override fun onCloseDialog() {
        // Refusing the reward also increments countAds, as onShowRewardAd does.
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(NeedOpenFramesEffect.OnCloseDialog) }

        sendAnalyticsEventUseCases(Send.BtnRefuseReward(ADD_FRAME))
    }

    /**
     * Logs only the button tap; a finished purchase is logged by onPurchaseCompleted.
     */
    override fun onClickPurchase() = sendAnalyticsEventUseCases(Send.BtnPurchase(ADD_FRAME))

    override fun onPurchaseCompleted() {
        viewModelScope.launch { sendAnalyticsEventUseCases(Send.EvPurchase(ADD_FRAME)) }
    }

    private companion object {
        /**
         * Passed as the ad type in every analytics event this view model sends.
         */
        @Deprecated("Use Enum instead of type ad")
        const val ADD_FRAME = "add_frame"
    }
}
