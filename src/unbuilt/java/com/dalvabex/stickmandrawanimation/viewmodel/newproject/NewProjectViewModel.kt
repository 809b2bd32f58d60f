/*
 * Drives the new-project screen: it publishes a screen state built from the current project and
 * the shared data holder, and turns clicks into one-shot navigation effects. onLoadState copies
 * drawing settings into data, starts collecting the ads-free flag and emits the first state. Click
 * handlers bump an ad counter and, when an interstitial is due, store the destination effect in
 * data so the ad callbacks can emit it later. onSaveState cancels the collection job that
 * onLoadState stored, so it relies on onLoadState having run first.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewProjectViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val backgroundRepository: BackgroundRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<NewProjectState, NewProjectEffect, NewProjectEvent, NewProjectData>(),
    NewProjectEvent {

    /** Объекты viewModel  */
    private val _state = MutableStateFlow(NewProjectState())
    /**
     * State is only ever replaced whole by emitNewProjectState, and StateFlow drops a value equal
     * to the current one.
     */
    override val state: StateFlow<NewProjectState> = _state.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects is
     * lost rather than queued.
     */
    private val _effect = MutableSharedFlow<NewProjectEffect>()
    override val effect: SharedFlow<NewProjectEffect> = _effect.asSharedFlow()

    /**
     * Mutable holder shared by the click handlers, the state builder and the ad callbacks.
     */
    override val data = NewProjectData()

    /**
     * The view model handles its own events, so the screen calls these overrides directly.
     */
    override val event: NewProjectEvent = this

    private suspend fun emitNewProjectState() {
        // Rebuilt from scratch on each call, for example fps 24 gives "24 fps", and the last field
        // reads "MP4" or "GIF" from isMp4Format.
        val state = NewProjectState(
            projectRepository.currentProject.fps.toString() + " fps",
            getCanvasFormat(),
            projectRepository.currentProject.name,
            data.colorBackground,
            data.isChangeBackgroundColor,
            data.backgroundDrawingState is BackgroundDrawingState.Color,
            data.isNewExist,
            data.backgroundPath,
            data.isMp4Format,
            if (data.isMp4Format) "MP4" else "GIF"
        )

        _state.emit(state)
    }

    /** Получаем состояние для фона "Background"  */
    private fun getBackgroundButtonEffect(): NewProjectEffect =
        if (adsRepository.countAds > 1 && !data.isAdsFree) {
            // toScreen labels the analytics sent from the ad callbacks, and
            // screenAfterInterstitial is the effect those callbacks emit once the ad is shown or
            // fails.
            data.toScreen = "BackgroundChoose"
            data.screenAfterInterstitial = NewProjectEffect.OnShowBackgroundChooseScreen
            NewProjectEffect.OnShowInterstitial
        } else NewProjectEffect.OnShowBackgroundChooseScreen

    /** Получаем состояние для кнопки "Submit"  */
    private fun getButtonSubmitEffect(nameText: String?): NewProjectEffect =
        if (!nameText.isNullOrBlank()) getButtonSubmitEffectByBackgroundState()
        else NewProjectEffect.OnShowEmptyNameState

    /**
     * Height is derived from width times the ratio, so width 1080 with canvasFormat 0.75 gives
     * 810.
     */
    private fun getButtonSubmitEffectByBackgroundState(): NewProjectEffect {
        val canvasWidth = projectRepository.currentProject.width
        val canvasHeight =
            (projectRepository.currentProject.width * projectRepository.currentProject.canvasFormat).toInt()

        // -1 — белый цвет фона
        return if (data.backgroundDrawingState is BackgroundDrawingState.Color &&
            data.colorBackground == -1
        ) NewProjectEffect.SaveBackgroundColor(
            data.colorBackground,
            canvasWidth,
            canvasHeight,
            data.backgroundPath
        ) else onShowDrawScreen()
    }

    /** Получаем формат холста из [Project]  */
    private fun getCanvasFormat(): String {
        // Exact float comparison, so any ratio other than 1 or 0.75 is labelled 16 : 9.
        val canvasFormat = projectRepository.currentProject.canvasFormat
        return when (canvasFormat) {
            1f -> "1 : 1"
            0.75f -> "4 : 3"
            else -> "16 : 9"
        }
    }

    /** Получаем состояние для кнопки "Format Right"  */
    private fun getFormatButtonEffect(): NewProjectEffect =
        if (adsRepository.countAds > 1 && !data.isAdsFree) {
            // Same ad gate as the background button, deferring the format dialog.
            data.toScreen = "DialogFormat"
            data.screenAfterInterstitial = NewProjectEffect.OnShowFormatScreen
            NewProjectEffect.OnShowInterstitial
        } else NewProjectEffect.OnShowFormatScreen

    /** Получаем состояние для кнопки "Fps Right"  */
    private fun getFpsButtonEffect(): NewProjectEffect =
        if (adsRepository.countAds > 1 && !data.isAdsFree) {
            // Same ad gate again, deferring the fps dialog.
            data.toScreen = "DialogFps"
            data.screenAfterInterstitial = NewProjectEffect.OnShowFpsScreen
            NewProjectEffect.OnShowInterstitial
        } else NewProjectEffect.OnShowFpsScreen

    /** Показываем диалог благодарности за новые кадры, если он включён в настройках  */
    private fun onCheckGetNewStickers() {
        // The dialog appears only when the setting is on, one second after loading.
        if (settingsRepository.isShowNewFramesThanks)
            viewModelScope.launch {
                delay(1000L)
                _effect.emit(NewProjectEffect.OnShowNewFramesThanksDialog)
            }
    }

    /** Сохраняем данные для начала рисования и запускаем экран  */
    private fun onShowDrawScreen(): NewProjectEffect {
        // -16777216 — чёрный цвет инструмента
        drawSettingsRepository.colorState = Color.Instrument(-16777216)
        // The project is recorded with the chosen format before the flag is reset, so the next new
        // project starts as MP4.
        projectRepository.onSetProjectCreated(data.isMp4Format)
        data.isMp4Format = true

        // The draw screen effect is built either way, and an interstitial only postpones it.
        return if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "project"
            data.screenAfterInterstitial =
                NewProjectEffect.OnShowDrawScreen(getFolderFrame(projectRepository.currentProject.folder))

            NewProjectEffect.OnShowInterstitial
        } else NewProjectEffect.OnShowDrawScreen(getFolderFrame(projectRepository.currentProject.folder))
    }

    /** Используется для сброса формата видео в системную кнопку "Back"  */
    override fun onBackPressed() {
        // Going back also counts toward the ad counter, and the format choice is discarded.
        adsRepository.countAds++
        data.isMp4Format = true

        viewModelScope.launch { _effect.emit(NewProjectEffect.OnPopBackStack) }

    }

    /** Событие ввода текста  */
    override fun onChangeProjectName(newProjectName: String) {
        // The name goes straight to the repository, and no new state is emitted.
        projectRepository.onChangeProjectName(newProjectName)
    }

    /** Событие нажатия на кнопку "Background"  */
    override fun onClickButtonBackground() {
        // Counters rise before the effect is chosen, and an ad needs countAds above 1: starting
        // from 0, the first click makes it 1 and navigates directly, while the second makes it 2
        // and triggers an interstitial.
        adsRepository.countAds++

        viewModelScope.launch { _effect.emit(getBackgroundButtonEffect()) }
        // Analytics is sent whichever effect is chosen.
        analyticsUseCases.sendBtnBackground()
    }

    /** Событие нажатия на кнопку "Start drawing"  */
    override fun onClickButtonSubmit(nameText: String) {
        adsRepository.countAds++

        viewModelScope.launch { _effect.emit(getButtonSubmitEffect(nameText)) }
        analyticsUseCases.sendBtnProjectStart()

        // Analytics receives 1 for MP4 and 2 for GIF.
        val format = if (!data.isMp4Format) 2 else 1
        analyticsUseCases.sendBtnFormat(format)
    }

    /** Событие нажатия на кнопку "Format"  */
    override fun onClickFormatButton() {
        // Format clicks share the same counter as the other buttons.
        adsRepository.countAds++

        viewModelScope.launch { _effect.emit(getFormatButtonEffect()) }
        analyticsUseCases.sendBtnCanvasSize()
    }

    /** Событие нажатия на кнопку "Fps"  */
    override fun onClickFpsButton() {
        // Fps clicks share the same counter as well.
        adsRepository.countAds++

        viewModelScope.launch { _effect.emit(getFpsButtonEffect()) }
        analyticsUseCases.sendBtnFpsLimit()
    }

    /** Событие нажатия на кнопку "Next option"  */
    override fun onClickNextButton() {
        // The toggle only moves from MP4 to GIF, so a repeated press neither changes anything nor
        // emits a state.
        if (data.isMp4Format) {
            data.isMp4Format = false
            viewModelScope.launch { emitNewProjectState() }
        }
    }

    /** Событие нажатия на кнопку "Previous option"  */
    override fun onClickPreviousButton() {
        // This is the mirror toggle back to MP4, again a no-op when already there.
        if (!data.isMp4Format) {
            data.isMp4Format = true
            viewModelScope.launch { emitNewProjectState() }
        }
    }

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("NewProject")
        adsRepository.emitIsAdsFreeState()
        // The job is kept so onSaveState can stop the collection, and isAdsFree then feeds every
        // ad gate above.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree.collect {
                data.isAdsFree = it
            }
        }

        // Settings are copied into data on every load, so changes made on other screens appear
        // when returning.
        data.backgroundDrawingState = drawSettingsRepository.backgroundDrawingState
        data.colorBackground = drawSettingsRepository.backgroundColor
        data.isNewExist = backgroundRepository.isNewBackgroundExist
        data.backgroundPath = getBackgroundPath(projectRepository.currentProject.id)

        viewModelScope.launch {
            emitNewProjectState()
        }

        /** Показываем диалог о скидке, когда счётчик межстраничной рекламы равен 3  */
        if (adsRepository.interstitialCount == 3)
            // The counter is raised after the delay, moving it past 3, so the sale dialog shows
            // once per time the count reaches exactly 3.
            viewModelScope.launch {
                delay(500L)
                adsRepository.interstitialCount++
                _effect.emit(NewProjectEffect.OnShowSaleRewardDialog)
            }

        // This runs last, and its one-second delay lets it follow the sale dialog's half-second
        // one.
        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        // Only the ads-free collection is cancelled, and other launched coroutines are left
        // running.
        data.adsJob.cancel()
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        // A failed ad still emits the stored destination, so the user is not left on this screen.
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(
                data.toScreen,
                placementId,
                errorCode
            )
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Resetting to 0 means the next click navigates directly and the one after shows an ad
        // again.
        adsRepository.countAds = 0
        // This count drives the sale dialog check in onLoadState.
        adsRepository.interstitialCount++

        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(
                data.toScreen,
                placementId
            )
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }

    /**
     * This goes through onShowDrawScreen, so it also marks the project created and may route
     * through an interstitial.
     */
    override fun onShowDrawScreenAfterSave() {
        viewModelScope.launch { _effect.emit(onShowDrawScreen()) }
    }
}
