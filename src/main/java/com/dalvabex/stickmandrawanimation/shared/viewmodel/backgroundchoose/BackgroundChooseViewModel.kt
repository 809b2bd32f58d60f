/*
 * Drives the background picker screen: it publishes the background list as state and sends
 * one-shot UI commands as effects. onLoadState starts the work: it reads the stored fill colour,
 * watches the ads-free flag and collects backgrounds from the repository, unlocking every locked
 * one for users who paid to remove ads. A tapped background is routed by its id to a white fill, a
 * pattern or an image; a locked image instead asks for a rewarded ad. That background's id is kept
 * in data so that the later ad callbacks can unlock it and label their analytics events.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose

import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.data.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundType
import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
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

/**
 * Serves as its own event handler, so the screen calls these overrides through event; the working
 * values shared between calls live in data.
 */
class BackgroundChooseViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val backgroundRepository: BackgroundRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<BackgroundChooseState, BackgroundChooseEffect, BackgroundChooseEvent, BackgroundChooseData>(),
    BackgroundChooseEvent {

    private val _state: MutableStateFlow<BackgroundChooseState> = MutableStateFlow(BackgroundChooseState())
    override val state: StateFlow<BackgroundChooseState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector has the effect, and an
     * effect emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<BackgroundChooseEffect>()
    override val effect: SharedFlow<BackgroundChooseEffect> = _effect.asSharedFlow()

    override val event: BackgroundChooseEvent = this

    override val data = BackgroundChooseData()

    /**
     * Shows the thanks dialog one second after load, and only while the settings flag is set.
     */
    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000)
                _effect.emit(BackgroundChooseEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun onCollectBackgrounds() {
        // Cancelling the old job first keeps a repeated onLoadState from leaving two collectors
        // that both write the state.
        data.backgroundsJob.cancel()
        data.backgroundsJob = viewModelScope.launch {
            backgroundRepository.getBackgrounds().collect {
                // Users who paid for ad-free get every locked background unlocked
                val backgrounds = if (adsRepository.isAdsFreeByMoney) {
                    var isUnlock = false
                    it.forEach { background ->
                        if (background.isLocked) {
                            backgroundRepository.unlockBackgroundById(background.id)
                            isUnlock = true
                        }
                    }

                    // When this pass unlocked anything, the list is not published, because it
                    // still holds the old locked flags; the state keeps its previous value until
                    // the flow emits again.
                    if (isUnlock) return@collect
                    else it
                } else it
                // Replaces the whole state with a new instance built from the list, so the
                // backgrounds are its only content.
                _state.emit(BackgroundChooseState(backgrounds))
            }
        }
    }

    override fun onLoadState() {
        settingsRepository.currentScreen = "BackgroundChoose"

        adsRepository.emitIsAdsFreeState()
        // Only this job is cancelled in onSaveState; the backgrounds collector keeps running.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { data.isAdsFree = it }
        }
        data.isFirstRenderBackground = true
        // Read here so that onClickColorButton can open the picker with the stored colour.
        data.colorBackground = drawSettingsRepository.backgroundColor
        onCollectBackgrounds()

        // Only an exact count of 3 shows the dialog; the increment then moves the count to 4, so
        // the next load does not show it again unless the count is changed elsewhere.
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(BackgroundChooseEffect.OnShowSaleRewardDialog)
            }
        }

        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    /**
     * Counts toward countAds, while onRenderBackNavigation pops the screen without counting.
     */
    override fun onClickBackButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(BackgroundChooseEffect.OnPopBackStack)
        }
    }

    override fun onRenderBackNavigation() {
        viewModelScope.launch {
            _effect.emit(BackgroundChooseEffect.OnPopBackStack)
        }
    }

    /**
     * The new-state flag and countAds are updated at once, before the launched coroutine picks the
     * handler.
     */
    override fun onClickBackground(background: Background) {
        adsRepository.countAds++

        if (background.isNew) backgroundRepository.deleteNewStateById(background.id)

        viewModelScope.launch {
            // Id 0 is the white fill, the five pattern ids store a pattern, and every other id is
            // an image, which may be locked.
            when (background.id) {
                0 -> onSetWhiteBackground()
                Constants.PATTERN_POSITION_FIRST, Constants.PATTERN_POSITION_SECOND, Constants.PATTERN_POSITION_THIRD,
                Constants.PATTERN_POSITION_FOURTH, Constants.PATTERN_POSITION_FIFTH -> onSetPatternBackground(background.backgroundImage)
                else -> onSetSimpleBackground(background)
            }
        }

        // Set for every background click, including a locked one that only leads to the rewarded
        // ad.
        settingsRepository.typeBackground = BackgroundType.TEXTURE
        sendAnalyticsEventUseCases(Send.BtnBackgroundDetail(background.id))
    }

    override fun onClickColorButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            // The picker's colour state wraps the colour read in onLoadState.
            drawSettingsRepository.colorState = Color.Background(data.colorBackground)
            _effect.emit(BackgroundChooseEffect.ShowColorPickerDialog)
        }

        settingsRepository.typeBackground = BackgroundType.FILL
    }

    override fun onClickGalleryButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(BackgroundChooseEffect.ShowGalleryImage) }

        settingsRepository.typeBackground = BackgroundType.GALLERY
    }

    override fun onClickCameraButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(BackgroundChooseEffect.OpenCamera) }

        settingsRepository.typeBackground = BackgroundType.CAMERA
    }

    private suspend fun onSetSimpleBackground(background: Background) {
        val effect = if (background.isLocked) {
            // Kept for the ad callbacks; for example, id 7 becomes "background_7" in their events
            // and is the id that onSendAdRewShow unlocks.
            data.rewardBackgroundPosition = background.id
            BackgroundChooseEffect.ShowRewardAds
        } else BackgroundChooseEffect.ShowCropImageScreen(background.backgroundImage)

        _effect.emit(effect)
    }

    private suspend fun onSetPatternBackground(backgroundImagePath: String) {
        val project = projectRepository.currentProject

        // The drawing state is stored before the effect is emitted, so it is already set when the
        // screen handles the save.
        drawSettingsRepository.backgroundDrawingState =
            BackgroundDrawingState.Pattern(
                backgroundImagePath
            )

        _effect.emit(
            BackgroundChooseEffect.SaveBackgroundPattern(
                backgroundImage = backgroundImagePath,
                width = project.width,
                height = project.height,
                backgroundPath = getBackgroundPath(project.id)
            )
        )
    }

    private suspend fun onSetWhiteBackground() {
        val project = projectRepository.currentProject

        drawSettingsRepository.backgroundDrawingState = BackgroundDrawingState.Color
        // The ARGB int -1 is 0xFFFFFFFF, opaque white, and the same value is sent to the screen
        // for saving at the project's size.
        drawSettingsRepository.colorState = Color.Background(-1)

        _effect.emit(
            BackgroundChooseEffect.SaveBackgroundColor(
                colorBackground = -1,
                width = project.width,
                height = project.height,
                backgroundPath = getBackgroundPath(project.id)
            )
        )
    }

    override fun onSendAdRewStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdRewStart("background_${data.rewardBackgroundPosition}", placementId))
    }

    /**
     * Unlocks the stored background and resets countAds to 0 once the reward ad has been shown.
     */
    override fun onSendAdRewShow(placementId: String) {
        val backgroundName = "background_${data.rewardBackgroundPosition}"
        backgroundRepository.unlockBackgroundById(data.rewardBackgroundPosition)
        adsRepository.countAds = 0

        sendAnalyticsEventUseCases(Send.AdRewShow(backgroundName, placementId))
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(
            Send.AdRewPaid(
                placementId,
                "background_${data.rewardBackgroundPosition}",
                price
            )
        )
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases(
            Send.AdRewFail(
                "background_${data.rewardBackgroundPosition}",
                placementId,
                errorCode
            )
        )
    }

    private companion object {
        const val BACKGROUND_REWARD = "background_"
    }
}
