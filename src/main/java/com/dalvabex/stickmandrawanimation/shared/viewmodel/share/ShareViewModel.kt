/*
 * Runs the share screen: it reloads the current drawing project, renders it to a video through
 * ImageHelper with an optional background and a watermark sticker, and shares the result. Screen
 * data lives in a MutableStateFlow, one-shot UI actions go out on a SharedFlow, and the flags and
 * collector jobs used by several coroutines sit in the shared data object. onLoadState starts the
 * repository observers and the load, and onSaveState cancels them. Video generation is guarded by
 * the isVideoGenerationInProgress flag. That flag is set in createVideo and cleared by the save
 * callback or by onSaveState.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.share

import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.data.project.repository.ShareRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.models.ShareRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.GetLevelStateProgressUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.IsShowLevelUpScreen
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update

/**
 * The class implements ShareEvent itself, so UI callbacks exposed through event land in the
 * override methods below.
 */
internal class ShareViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val imageHelper: ImageHelper,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val shareRepository: ShareRepositoryImpl,
    private val isIosUseCase: IsIosUseCase,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
    private val getLevelStateProgressUseCase: GetLevelStateProgressUseCase,
    private val isShowLevelUpScreen: IsShowLevelUpScreen,
    private val lessonsRepository: LessonsRepository,
    private val storageRepository: StorageRepository
) : BaseSEEDViewModel<ShareState, ShareEffect, ShareEvent, ShareData>(),
    ShareEvent {

    private val _state = MutableStateFlow(ShareState())
    override val state: StateFlow<ShareState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing is collecting is dropped. When
     * collectors exist, emit suspends until each one has received the effect.
     */
    private val _effect = MutableSharedFlow<ShareEffect>()
    override val effect: SharedFlow<ShareEffect> = _effect.asSharedFlow()

    /**
     * Event handling goes straight to this instance.
     */
    override val event: ShareEvent = this
    override val data = ShareData()

    /**
     * Both observers are attached before any load is launched, so InitCanvas and share-repository
     * states raised by the load have a collector.
     */
    override fun onLoadState() {
        // Observe repositories state
        observeDrawRepositoryState()
        observeShareRepositoryState()

        // Track the current screen
        settingsRepository.currentScreen = "Share"

        // Check ads status
        data.adsJob = adsRepository.isAdsFree().onEach { data.isAdsFree = it }.launchIn(viewModelScope)

        // On the first entry the project is loaded. On re-entry with a loaded project, only iOS
        // regenerates the video here.
        if (!data.isLoadedProject) {
            // Runs in the injected mainScope rather than viewModelScope, so the job cancellations
            // in onSaveState do not stop it.
            mainScope.launch { loadProject() }
        } else if (isIosUseCase()) {
            mainScope.launch { startShareVideoGeneration() }
        }

        checkPlayVideo()
        onCheckGetNewStickers()
        onFirstState()
    }

    /**
     * The level-up dialog effect is emitted before progress is fetched, and the analytics event is
     * sent only when that dialog is shown. The state then takes the lesson name, level numbers and
     * shareLessonState from the repositories.
     */
    private fun onFirstState() = viewModelScope.launch {
        val isShowLevelUpDialog = isShowLevelUpScreen()
        if (isShowLevelUpDialog) _effect.emit(ShareEffect.OnShowLevelUpDialog)
        val levelStateProgress = getLevelStateProgressUseCase()
        if (isShowLevelUpDialog) {
            sendAnalyticsEventUseCases(Send.EvLevelUp(levelStateProgress.currentLevel))
        }
        _state.update { state ->
            state.copy(
                lessonName = projectRepository.currentProject.name,
                currentLevel = levelStateProgress.currentLevel,
                nextLevel = levelStateProgress.nextLevel,
                progressLevel = levelStateProgress.progressLevel,
                shareLessonState = projectRepository.shareLessonState
            )
        }
    }

    //region Repository states
    private fun observeShareRepositoryState() {
        // States are handled one at a time in emission order, because onEach suspends on each
        // render.
        data.shareRepositoryJob = shareRepository.shareRepositoryStateFlow.onEach(::renderShareRepositoryState)
            .launchIn(viewModelScope)
    }

    /**
     * OnShare emits the share result and then calls onRenderShare. OnGenerateVideo shows progress,
     * deletes the cached movie, clears the player, starts generation and then calls
     * onRenderGeneration. All other states are ignored.
     */
    internal suspend fun renderShareRepositoryState(shareRepositoryState: ShareRepositoryState) {
        when (shareRepositoryState) {
            is ShareRepositoryState.OnShare -> {
                onShare()
                // onShare only launches the emit, so this call can run before the share effect
                // reaches collectors.
                shareRepository.onRenderShare()
            }
            is ShareRepositoryState.OnGenerateVideo -> {
                _state.update { it.copy(isShowProgress = true) }
                storageRepository.deleteCachePathMovie()
                _effect.emit(ShareEffect.OnClearPlayer)
                createVideo()
                shareRepository.onRenderGeneration()
            }

            else -> {}
        }
    }

    private fun observeDrawRepositoryState() {
        // Cancelling first keeps at most one collector alive when onLoadState runs again.
        data.drawRepositoryJob.cancel()
        // sample passes on only the latest InitCanvas in each 1000 ms window, so a burst of canvas
        // inits produces at most one reaction per second.
        data.drawRepositoryJob = drawRepository.drawRepositorySharedFlow.filterIsInstance<DrawRepositoryState.InitCanvas>()
            .sample(DEBOUNCE_TIME)
            .onEach {
                data.isLoadedProject = true
            }
            .filter { data.isNeedReInitProject }
            .onEach {
                // Skips the work if this collector was cancelled meanwhile, for example by
                // onClickHomeButton.
                if (data.drawRepositoryJob.isActive) {
                    // Clearing the flag also ends the iOS polling loop in loadProject, which then
                    // calls createVideo itself. That is why this collector creates the video only
                    // on other platforms.
                    data.isNeedReInitProject = false
                    if (!isIosUseCase()) {
                        createVideo()
                    }
                    // Puts the draw repository back to its none state once the init has been
                    // handled.
                    drawRepository.onSetNoneState()
                }
            }
            .launchIn(viewModelScope)
    }
    //endregion

    private fun onCheckGetNewStickers() {
        // The thanks dialog appears 1000 ms after entry, and only when the settings flag is set.
        if (settingsRepository.isShowNewFramesThanks) viewModelScope.launch {
            delay(DELAY_FOR_THANKS_DIALOG)
            _effect.emit(ShareEffect.OnShowNewFramesThanksDialog)
        }
    }

    /**
     * On non-iOS platforms one reinit request is sent, and the draw observer creates the video. On
     * iOS, tryReInitProject is retried every 500 ms until the observer clears isNeedReInitProject.
     * The loop has no retry limit and ends only on that flag or on cancellation.
     */
    private suspend fun loadProject() {
        _state.update { it.copy(isShowProgress = true) }

        if (!isIosUseCase()) {
            drawRepository.tryReInitProject()
        } else {
            // Makes sure the flag is set, so the observer acts on the next InitCanvas.
            if (!data.isNeedReInitProject) data.isNeedReInitProject = true
            do {
                if (!data.isNeedReInitProject) {
                    createVideo()
                    break
                }
                drawRepository.tryReInitProject()
                delay(DELAY_FOR_TRY_IOS)
            } while (true)
        }
    }

    /**
     * Progress is reset to 0 and "0%" before a new run starts.
     */
    private suspend fun startShareVideoGeneration() {
        _state.update {
            it.copy(isShowProgress = true, progress = 0f, textProgress = "0%")
        }
        createVideo()
    }

    /**
     * Returns at once while a run is active, so repeated triggers do not start overlapping
     * generations.
     */
    private fun createVideo() {
        if (data.isVideoGenerationInProgress) return

        data.isVideoGenerationInProgress = true

        // Frame images are taken from the cached lesson only for a lesson-based project
        val listOfFrameImageNames = if (
            !projectRepository.currentProject.isOld &&
            projectRepository.currentProject.trainingProject != null &&
            !projectRepository.currentProject.isAiLesson
        ) {
            // Frame names come from the cached lesson whose name equals trainingProject. The list
            // is null when no cached lesson matches or the project is not lesson-based.
            val cacheLessons = lessonsRepository.cacheLessons
            cacheLessons.find { lesson -> lesson.name == projectRepository.currentProject.trainingProject }
                ?.listOfFrameImageNames
        } else {
            null
        }

        // The background flag is read from the current state at call time. When saving finishes,
        // the callback releases the guard and resets progress.
        imageHelper.createVideo(
            listOfFrameImageNames = listOfFrameImageNames,
            project = projectRepository.currentProject,
            isWithBackground = _state.value.isWithBackground,
            watermarkDrawObject = getWatermarkDrawObject(projectRepository.currentProject),
            onProgress = ::onSetProgress,
            saveCallback = {
                data.isVideoGenerationInProgress = false
                emitShareState()
            }
        )
    }

    /**
     * Builds the watermark as two corner points in the bottom-left of the frame. For a 1000×800
     * project: padding is 22, width is 340 and height is 141.44. Non-iOS points are (22, 636.56)
     * and (312, 728). iOS points, as percentages of the canvas, are (2.2, 79.57) and (36.2,
     * 97.25).
     */
    private fun getWatermarkDrawObject(projectBase: Project.MyProject): DrawObject {
        val startPadding = projectBase.width * 0.022f
        val waterMarkWidth = projectBase.width * 0.34f
        val waterMarkHeight = 0.416f * waterMarkWidth

        val firstPointY = projectBase.height - (waterMarkHeight + startPadding)
        val firstPoint = if (!isIosUseCase()) {
            Point(startPadding, firstPointY)
        } else {
            // iOS takes coordinates as a percentage of canvas width and height instead of pixels.
            Point(startPadding / (projectBase.width / 100f), firstPointY / (projectBase.height / 100f))
        }

        val secondPointX = waterMarkWidth + startPadding
        val secondPointY = projectBase.height - startPadding
        val secondPoint = if (!isIosUseCase()) {
            // On non-iOS platforms the far corner is moved 50 units up and left.
            Point(secondPointX - 50f, secondPointY - 50f)
        } else {
            Point(secondPointX / (projectBase.width / 100f), secondPointY / (projectBase.height / 100f))
        }

        val points = mutableListOf(firstPoint, secondPoint)

        return DrawObject(
            drawMode = DrawMode.Sticker,
            stickerName = IC_WATERMARK,
            points = points
        )
    }

    /**
     * The value is shown as a percentage and truncated, so 42.9f becomes "42%".
     */
    internal fun onSetProgress(progress: Float) {
        _state.update { it.copy(progress = progress, textProgress = "${progress.toInt()}%") }
    }

    private fun checkPlayVideo() {
        // The effect is chosen from isOpenVideo at call time but emitted 250 ms later.
        val effect = if (state.value.isOpenVideo) ShareEffect.OnPlayVideo else ShareEffect.OnStopPlayVideo
        viewModelScope.launch {
            delay(DELAY_FOR_VIDEO_SCREEN)
            _effect.emit(effect)
        }
    }

    private fun emitShareState() {
        _state.update { it.copy(isShowProgress = false, progress = 0f, textProgress = "0%") }
        // After each finished generation, the sale reward dialog may follow.
        viewModelScope.launch { checkIsShowSaleRewardDialog() }
    }

    private suspend fun checkIsShowSaleRewardDialog() {
        // isAdsFree is written only by the adsJob collector started in onLoadState.
        if (data.isAdsFree) return
        if (adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)) {
            delay(DELAY_FOR_SALE_DIALOG)
            // The interstitial counter increases only when the dialog is actually shown, after the
            // delay.
            adsRepository.interstitialCount++
            _effect.emit(ShareEffect.OnShowSaleRewardDialog)
        }
    }

    override fun onSaveState() {
        // Clears the guard so the next createVideo can start even if the previous run's callback
        // never arrived.
        data.isVideoGenerationInProgress = false
        data.adsJob.cancel()
        data.tutorialJob.cancel()
        data.drawRepositoryJob.cancel()
        data.shareRepositoryJob.cancel()
    }

    //region Events
    override fun onClickHomeButton() {
        // Marking the project unloaded and needing reinit makes the next onLoadState run the full
        // load again.
        data.isLoadedProject = false
        data.isNeedReInitProject = true
        data.drawRepositoryJob.cancel()
        // Also counts toward countAds, because stopping the movie increments it.
        onClickStopMovieButton()
        viewModelScope.launch {
            _effect.emit(ShareEffect.OnShowHomeScreen)
            sendAnalyticsEventUseCases(Send.BtnHome)
            // The image list is cleared only after navigation and analytics have been sent.
            imageHelper.onClearImageList()
        }
    }

    override fun onClickChangeButton() {
        viewModelScope.launch {
            adsRepository.countAds += 1
            _effect.emit(ShareEffect.OnShowWantToChangeDialog)
            // An empty string is sent when the project has no training project.
            sendAnalyticsEventUseCases(Send.BtnRedrawCartoon(projectRepository.currentProject.trainingProject ?: ""))
        }
    }

    override fun onClickLevelButton() {
        viewModelScope.launch {
            adsRepository.countAds += 1
            _effect.emit(ShareEffect.OnShowLevelDialog)
        }
    }

    override fun onClickShareButton() {
        onClickStopMovieButton()
        // Projects with a watermark show the watermark dialog instead of sharing directly.
        // Analytics are sent in both cases.
        if (projectRepository.currentProject.isWatermark) {
            onShowWatermarkDialog()
        } else {
            onShare()
        }
        sendAnalyticsEventUseCases(
            Send.BtnShare(
                lessonId = projectRepository.currentProject.trainingProject ?: "",
                isWatermark = projectRepository.currentProject.isWatermark,
            )
        )
    }

    private fun onShare() = viewModelScope.launch {
        _effect.emit(
            ShareEffect.OnShareResult(
                projectRepository.currentProject.name,
                isWithBackground = _state.value.isWithBackground
            )
        )
    }

    private fun onShowWatermarkDialog() = viewModelScope.launch {
        _effect.emit(ShareEffect.OnShowWatermarkDialog)
    }

    override fun onSwitchBackground(isChecked: Boolean) {
        // Only a real change starts regeneration. If a run is already active, createVideo returns
        // and the progress stays visible until that run's callback.
        if (_state.value.isWithBackground != isChecked) {
            _state.update { it.copy(isWithBackground = isChecked, isShowProgress = true) }
            adsRepository.countAds += 1
            createVideo()
        }
    }

    override fun onClickMovieButton() {
        adsRepository.countAds += 1
        _state.update { it.copy(isOpenVideo = true) }
        viewModelScope.launch {
            _effect.emit(ShareEffect.OnPlayVideo)
        }
    }

    override fun onClickStopMovieButton() {
        adsRepository.countAds += 1
        _state.update { it.copy(isOpenVideo = false) }
        viewModelScope.launch {
            _effect.emit(ShareEffect.OnStopPlayVideo)
        }
    }
    //endregion

    companion object {
        /**
         * LESSON_FIVE holds 0, so the values 0 to 4 do not follow the name order.
         */
        const val LESSON_FIVE = 0
        const val LESSON_ONE = 1
        const val LESSON_TWO = 2
        const val LESSON_THREE = 3
        const val LESSON_FOUR = 4

        /**
         * All delays are in milliseconds.
         */
        private const val DEBOUNCE_TIME = 1000L
        private const val DELAY_FOR_TRY_IOS = 500L
        private const val DELAY_FOR_VIDEO_SCREEN = 250L
        private const val DELAY_FOR_THANKS_DIALOG = 1000L
        private const val DELAY_FOR_SALE_DIALOG = 500L

        private const val IC_WATERMARK = "ic_watermark"
    }
}
