package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.model.DrawReward
import com.dalvabex.stickmandrawanimation.shared.model.Sticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
    private val _state: MutableStateFlow<DrawState>,
    private val _effect: MutableSharedFlow<DrawEffect>,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent, KoinComponent, BillingHandler {

    /**
     * Each GIF button press counts toward countAds, which is reset to 0 only when an ad is shown.
     */
    override fun onClickGifButton() {
        adsRepository.countAds++
        val listenerGifPanel = projectRepository.currentProject.trainingProject
        // A project with trainingProject set uses the lesson panel instead, with no dimming and no
        // tutorial step.
        if (listenerGifPanel == null) {
            // The toggle is read before the update because closeAllPanels would clear the flag
            // first.
            val displayedPanel = !_state.value.isGifPanelOpen
            _state.update { state ->
                closeAllPanels(state).copy(
                    isGifPanelOpen = displayedPanel,
                    alphaDraw = if (displayedPanel) 0.5f else 1f,
                )
            }
            toolTutorialRepository.onClickGifButton()
        } else {
            val displayedPanel = !_state.value.isGifPanelLessonOpen
            _state.update { state ->
                closeAllPanels(state).copy(
                    isGifPanelLessonOpen = displayedPanel,
                )
            }
        }
    }

    override fun onClickGifItem(gif: Gif) {
        viewModelScope.launch {
            clickGifItem(gif, eventListener = this@DrawViewModel)
        }
    }

    private fun selectGif(gifId: Int) {
        // chosenGifId is stored before the set-GIF effect is emitted, so it is in place when that
        // effect is handled.
        getData().chosenGifId = gifId
        _state.update { state ->
            state.copy(
                isGifPanelOpen = false,
                alphaDraw = 1f,
                isVisibleColor = isVisibleColor(DrawMode.Gif),
                isVisibleThickness = isVisibleThickness(DrawMode.Gif),
                drawObject = state.drawObject.copy(drawMode = DrawMode.Gif),
            )
        }
        viewModelScope.launch {
            emitOnSetGif()
        }
    }

    override fun onCloseAllPanels() {
        _state.update { state ->
            closeAllPanels(state)
        }
    }

    override fun onShowRewardAddFrame() {
        // drawReward must be set before the reward ad starts, because every later reward callback
        // reads it through getRewardName and renderReward.
        getData().drawReward = DrawReward.Frame(rewardName = "add_frame")
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowReward)
        }
    }

    override fun onSendAdIntTrig(placementId: String) {
        val eventAdIntTrig = Send.AdIntTrig(screen = getData().toScreen, placementId = placementId)
        sendAnalyticsEventUseCases(eventAdIntTrig)
    }

    override fun onSendAdIntStart(placementId: String) {
        val eventAdIntStart = Send.AdIntStart(screen = getData().toScreen, placementId = placementId)
        sendAnalyticsEventUseCases(eventAdIntStart)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Showing an interstitial restarts the action count and adds one to the interstitial
        // total.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++
        viewModelScope.launch {
            val eventAdIntShow = Send.AdIntShow(screen = getData().toScreen, placementId = placementId)
            sendAnalyticsEventUseCases(eventAdIntShow)
            // Navigation waits for the ad. The same effect is also sent when every interstitial
            // fails, so the user still moves on.
            _effect.emit(getData().screenAfterInterstitial)
        }
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        val eventAdIntFail = Send.AdIntFail(screen = getData().toScreen, placementId = placementId, code = errorCode)
        sendAnalyticsEventUseCases(eventAdIntFail)
    }

    override fun onSendAllAdIntFailed() {
        viewModelScope.launch {
            _effect.emit(getData().screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        val eventAdIntPaid = Send.AdIntPaid(screen = getData().toScreen, placementId = placementId, revenue = price)
        sendAnalyticsEventUseCases(eventAdIntPaid)
    }

    private fun getRewardName(): String {
        return when (val reward = getData().drawReward) {
            is DrawReward.Gif -> reward.rewardName
            is DrawReward.Frame -> reward.rewardName
            is DrawReward.Sticker -> reward.rewardName
        }
    }

    private fun renderReward() {
        when (val reward = getData().drawReward) {
            is DrawReward.Gif -> {
                // The GIF is selected and then unlocked, so the draw mode switches to Gif
                // immediately.
                selectGif(gifId = reward.gifId)
                lockGifsRepository.updateLockGifs(gifId = reward.gifId)
            }

            is DrawReward.Frame -> {
                projectRepository.setUnlimitedFrames()
                _state.update { state ->
                    state.copy(unlimitedFrames = projectRepository.currentProject.unlimitedFrames)
                }
            }

            is DrawReward.Sticker -> {
                // The current pack is set before the list is rebuilt, so the rebuilt list shows
                // the unlocked pack.
                getData().currentGroupSticker = reward.stickerPackId
                lockStickersPackRepository.updateLockStickersPack(packId = reward.stickerPackId)
                updateStickerPackList()
            }
        }
    }

    override fun onSendAdRewStart(placementId: String) {
        val eventAdRewStart = Send.AdRewStart(rewardName = getRewardName(), placementId = placementId)
        sendAnalyticsEventUseCases(eventAdRewStart)
    }

    override fun onSendAdRewShow(placementId: String) {
        // The name is read before the reward is applied, so the event reports the reward that was
        // just granted.
        val rewardName = getRewardName()
        renderReward()
        // Showing a rewarded ad resets the same action counter that the interstitial path resets.
        adsRepository.countAds = 0
        val eventAdRewShow =  Send.AdRewShow(rewardName = rewardName, placementId = placementId)
        sendAnalyticsEventUseCases(eventAdRewShow)
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        val eventAdRewFail = Send.AdRewFail(rewardName = getRewardName(), placementId = placementId, code = errorCode)
        sendAnalyticsEventUseCases(eventAdRewFail)
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        val eventAdRewPaid = Send.AdRewPaid(placementId = placementId, rewardName = getRewardName(), revenue = price)
        sendAnalyticsEventUseCases(eventAdRewPaid)
    }

    override fun onClickStepBack() {
        adsRepository.countAds++
        onCloseAllPanels()
        // Undo runs in mainScope, not viewModelScope, so its lifetime follows mainScope rather
        // than this view model.
        mainScope.launch {
            drawRepository.onClickStepBack()
        }
    }

}
