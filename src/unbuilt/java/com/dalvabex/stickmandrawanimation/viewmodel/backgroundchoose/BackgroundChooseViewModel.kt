package com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose

import androidx.lifecycle.viewModelScope
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.Background
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.models.BackgroundType
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BackgroundChooseViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val backgroundRepository: BackgroundRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<BackgroundChooseState, BackgroundChooseEffect, BackgroundChooseEvent, BackgroundChooseData>(),
    BackgroundChooseEvent {

    private val _state: MutableStateFlow<BackgroundChooseState> = MutableStateFlow(BackgroundChooseState())
    override val state: StateFlow<BackgroundChooseState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<BackgroundChooseEffect>()
    override val effect: SharedFlow<BackgroundChooseEffect> = _effect.asSharedFlow()

    /**
     * The view model serves as its own event handler, so the UI calls these overrides directly.
     */
    override val event: BackgroundChooseEvent = this

    override val data = BackgroundChooseData()

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                // The thanks dialog is sent one second after loading, and only while the settings
                // flag is set.
                delay(1000)
                _effect.emit(BackgroundChooseEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun onCollectBackgrounds() {
        viewModelScope.launch {
            backgroundRepository.backgrounds.collect {
                // Users who paid for ad-free get every locked background unlocked
                val backgrounds = if (adsRepository.isAdsFreeByMoney) {
                    var isUnlock = false
                    it.forEach { background ->
                        if (background.isLocked) {
                            backgroundRepository.unlockBackgroundById(background.id)
                            isUnlock = true
                        }
                    }

                    // If anything was unlocked, this emission is skipped, so state is only
                    // published for a list in which nothing had to be unlocked.
                    if (isUnlock) return@collect
                    else it
                } else it
                _state.emit(BackgroundChooseState(backgrounds))
            }
        }
    }

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("BackgroundChoose")

        adsRepository.emitIsAdsFreeState()
        // Each load starts a new collector; onSaveState cancels it so collectors don't pile up
        // across loads.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { data.isAdsFree = it }
        }
        data.firstRenderBackground = true
        data.colorBackground = drawSettingsRepository.getBackgroundColor()
        onCollectBackgrounds()

        // The sale dialog fires only when the count is exactly 3; the increment below moves it to
        // 4, so it doesn't fire again on the next load.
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
        // Stops the collector started in onLoadState; data.isAdsFree keeps its last value.
        data.adsJob.cancel()
    }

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

    override fun onClickBackground(background: Background) {
        adsRepository.countAds++

        if (background.isNew) backgroundRepository.deleteNewStateById(background.id)

        viewModelScope.launch {
            // Id 0 sets a plain color, the listed ids set a pattern, and every other id goes to
            // cropping, possibly behind an ad.
            when (background.id) {
                0 -> onSetWhiteBackground()
                10, 11, 14, 15, 18 -> onSetPatternBackground(background.backgroundImage)
                else -> onSetSimpleBackground(background)
            }
        }

        // Every background click is logged as TEXTURE, including the white and pattern cases.
        analyticsUseCases.setTypeBackground(BackgroundType.TEXTURE)
        analyticsUseCases.sendBtnBackgroundDetail(background.id)
    }

    override fun onClickColorButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            drawSettingsRepository.setColorState(Color.Background(data.colorBackground))
            _effect.emit(BackgroundChooseEffect.ShowColorPickerDialog)
        }

        analyticsUseCases.setTypeBackground(BackgroundType.FILL)
    }

    override fun onClickGalleryButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(BackgroundChooseEffect.ShowGalleryImage) }

        analyticsUseCases.setTypeBackground(BackgroundType.GALLERY)
    }

    override fun onClickCameraButton() {
        adsRepository.countAds++
        viewModelScope.launch { _effect.emit(BackgroundChooseEffect.OpenCamera) }

        analyticsUseCases.setTypeBackground(BackgroundType.CAMERA)
    }

    private suspend fun onSetSimpleBackground(background: Background) {
        val effect = if (background.isLocked) {
            // The reward callbacks read this id to unlock the background and to name it in
            // analytics.
            data.rewardBackgroundPosition = background.id
            BackgroundChooseEffect.ShowRewardAds
        } else if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "CropImage"
            // Stored so the ad callbacks can continue to cropping once the interstitial is shown
            // or fails.
            data.screenAfterInterstitial =
                BackgroundChooseEffect.ShowCropImageScreen(background.backgroundImage)
            BackgroundChooseEffect.OnShowInterstitial
        } else BackgroundChooseEffect.ShowCropImageScreen(background.backgroundImage)

        _effect.emit(effect)
    }

    private suspend fun onSetPatternBackground(backgroundImagePath: String) {
        // The current project's size and id set the saved image's dimensions and its path.
        val project = projectRepository.getCurrentProject()

        drawSettingsRepository.setBackgroundDrawingState(
            BackgroundDrawingState.Pattern(
                backgroundImagePath
            )
        )

        _effect.emit(
            BackgroundChooseEffect.SaveBackgroundPattern(
                backgroundPath = backgroundImagePath,
                width = project.width,
                height = project.height,
                pathToSave = getBackgroundPath(project.id)
            )
        )
    }

    private suspend fun onSetWhiteBackground() {
        val project = projectRepository.getCurrentProject()

        drawSettingsRepository.setBackgroundDrawingState(BackgroundDrawingState.Color)
        // The same -1 value goes into draw settings and into the saved image, so the two match.
        drawSettingsRepository.setColorState(Color.Background(-1))

        _effect.emit(
            BackgroundChooseEffect.SaveBackgroundColor(
                backgroundColor = -1,
                width = project.width,
                height = project.height,
                pathToSave = getBackgroundPath(project.id)
            )
        )
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Showing an interstitial restarts the click count toward the next one.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++

        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
            // Both the show and fail callbacks emit the stored next screen, so the user moves on
            // either way.
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdRewStart(placementId: String) {
        analyticsUseCases.sendAdRewStart("background_${data.rewardBackgroundPosition}", placementId)
    }

    override fun onSendAdRewShow(placementId: String) {
        val backgroundName = "background_${data.rewardBackgroundPosition}"
        // The unlock happens when the rewarded ad is shown, and the click count is reset as with
        // an interstitial.
        backgroundRepository.unlockBackgroundById(data.rewardBackgroundPosition)
        adsRepository.countAds = 0

        analyticsUseCases.sendAdRewShow(backgroundName, placementId)
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdRewPaid(
            placementId,
            "background_${data.rewardBackgroundPosition}",
            price
        )
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        analyticsUseCases.sendAdRewFail(
            "background_${data.rewardBackgroundPosition}",
            placementId,
            errorCode
        )
    }

    private companion object {
        const val BACKGROUND_REWARD = "background_"
    }
}
