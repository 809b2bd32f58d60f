/*
 * ViewModel for the crop-image screen that publishes a format-based state flow and one-shot
 * navigation and dialog effects, and handles its own events. onLoadState has to run first: it
 * starts collecting the ads-free flag into the shared data holder, sets the background path, emits
 * the format state and may queue the sale-reward and new-frames dialogs. Leaving through the save
 * path may route through an interstitial. The interstitial callbacks then emit whichever follow-up
 * effect was stored in data. onSaveState cancels the ads collection job that onLoadState started.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.cropimage

import androidx.lifecycle.viewModelScope
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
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

class CropImageViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<CropImageState, CropImageEffect, CropImageEvent, CropImageData>(),
    CropImageEvent
{

    override val state: StateFlow<CropImageState>
        get() = _state.asStateFlow()

    override val effect: SharedFlow<CropImageEffect>
        get() = _effect.asSharedFlow()

    // The class implements CropImageEvent itself, so the screen calls its handlers directly on
    // this instance.
    override val event: CropImageEvent
        get() = this

    override val data: CropImageData = CropImageData()

    private val _state = MutableStateFlow(CropImageState())

    // There is no replay or buffer, so an effect emitted while no collector is active is not
    // delivered later.
    private val _effect = MutableSharedFlow<CropImageEffect>()

    // The counter read here has already been incremented by the caller. Starting from 1, a save
    // press makes it 2, which passes the check. The destination and the follow-up effect are
    // stored so the interstitial callbacks can report and navigate after the ad.
    private fun getBackPressedApplyEffect(): CropImageEffect = if (
        adsRepository.getCountAds() > 1 && !data.isAdsFree
    ) {
        data.toScreen = "NewProject"
        data.screenAfterInterstitial = CropImageEffect.OnPopBackStackApply
        CropImageEffect.OnShowInterstitial
    } else {
        CropImageEffect.OnPopBackStackApply
    }

    private fun getFormatState(): CropImageState {
        val format = projectRepository.currentProject.canvasFormat

        // Exact float match. Any other canvasFormat falls through to position 3 with a fixed target
        // ratio of 1.7777778. For 0.75f, the ratio is its reciprocal 1.3333334 and formatValue is
        // 0.65.
        return if (format == 1f) {
            // A new state object replaces the old one, so any CropImageState field not passed here
            // goes back to its default. For format 1f, formatValue is 0.9.
            CropImageState(
                formatPosition = 1,
                formatValue = projectRepository.currentProject.canvasFormat - 0.1f,
                targetAspectRatio = 1f,
                backgroundPath = data.backgroundPath,
                isCurrentProjectCreated = projectRepository.currentProject.isCreated
            )
        } else if (format == 0.75f) {
            CropImageState(
                formatPosition = 2,
                formatValue = projectRepository.currentProject.canvasFormat - 0.1f,
                targetAspectRatio = 1.3333334f,
                backgroundPath = data.backgroundPath,
                isCurrentProjectCreated = projectRepository.currentProject.isCreated
            )
        } else {
            CropImageState(
                formatPosition = 3,
                formatValue = projectRepository.currentProject.canvasFormat - 0.1f,
                targetAspectRatio = 1.7777778f,
                backgroundPath = data.backgroundPath,
                isCurrentProjectCreated = projectRepository.currentProject.isCreated
            )
        }
    }

    // The dialog appears one second after the check whenever the setting is true. Nothing here
    // clears that setting.
    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks()) {
            viewModelScope.launch {
                delay(1000)
                _effect.emit(CropImageEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    // This discard path still counts toward ads but always pops back directly, with no
    // interstitial.
    override fun onBackPressed() {
        val currentCountAds = adsRepository.getCountAds()
        adsRepository.setCountAds(currentCountAds + 1)

        projectRepository.onNotSaveChanges()

        viewModelScope.launch {
            _effect.emit(CropImageEffect.OnPopBackStack)
        }
    }

    // The background is marked as an image before the project is saved.
    override fun onBackPressedWithSaveCropImage() {
        val currentCountAds = adsRepository.getCountAds()
        adsRepository.setCountAds(currentCountAds + 1)

        drawSettingsRepository.setBackgroundDrawingState(BackgroundDrawingState.Image)
        projectRepository.onSaveChanges()

        viewModelScope.launch {
            // getBackPressedApplyEffect runs inside the coroutine, after the counter increment
            // above.
            _effect.emit(getBackPressedApplyEffect())
        }
    }

    override fun onChangeFormat(newFormat: Int) {
        // The repository is updated first so that getFormatState reads the new canvasFormat.
        projectRepository.onChangeFormat(newFormat)

        viewModelScope.launch {
            _state.emit(getFormatState())
        }
    }

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("CropImage")

        adsRepository.emitIsAdsFreeState()
        // The job is kept so onSaveState can stop collecting. isAdsFree keeps its last collected
        // value.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree().collect { isAdsFree ->
                data.isAdsFree = isAdsFree
            }
        }

        data.isProjectInitialized = true
        // data.backgroundPath must be set before getFormatState runs, because every state it
        // builds copies this path.
        data.backgroundPath = getBackgroundPath(projectRepository.currentProject.id)

        viewModelScope.launch {
            _state.emit(getFormatState())
        }

        // This fires only at exactly 3. The count is then raised to 4, so the sale dialog does not
        // repeat on later loads unless the count is reset elsewhere.
        if (adsRepository.getInterstitialCount() == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)
                _effect.emit(CropImageEffect.OnShowSaleRewardDialog)
            }
        }

        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        data.adsJob.cancel()
    }

    // A failed interstitial still emits the stored follow-up effect, the same as a shown one.
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(
                data.toScreen,
                placementId,
                errorCode
            )
            data.isProjectInitialized = false
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Resetting to 0 means two more save presses are needed before the next interstitial: the
        // first makes 1, the second makes 2.
        adsRepository.setCountAds(0)
        adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)

        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
            data.isProjectInitialized = false
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }
}
