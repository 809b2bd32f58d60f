/*
 * Drives a lesson preview screen: it loops the lesson's frame images as one-shot effects,
 * publishes fps and lesson data as state, and decides when to put an interstitial ad in front of
 * navigation. When loading, it starts the ad-free watcher and the preview job and then checks for
 * the sale and thanks dialogs; saving cancels both jobs. Ad callbacks read the shared fields
 * toScreen and screenAfterInterstitial, which are set just before an interstitial effect is
 * emitted. Tapping the paint button picks a colour, marks the lesson as created, emits the
 * background save and writes one background sticker layer per frame.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.previewtraining

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Point
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.util.getFolderFrame

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The view model also serves as its own event handler, since event returns this.
 */
class PreviewTrainingViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val storageRepository: StorageRepository,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
) : BaseSEEDViewModel<PreviewTrainingState, PreviewTrainingEffect, PreviewTrainingEvent, PreviewTrainingData>(),
    PreviewTrainingEvent {

    private val _state = MutableStateFlow(PreviewTrainingState())
    override val state: StateFlow<PreviewTrainingState> = _state.asStateFlow()

    /**
     * A SharedFlow with no replay, so effects emitted while nothing collects are dropped rather
     * than kept for a later subscriber.
     */
    private val _effect = MutableSharedFlow<PreviewTrainingEffect>()
    override val effect: SharedFlow<PreviewTrainingEffect> = _effect.asSharedFlow()

    override val event: PreviewTrainingEvent = this
    override val data = PreviewTrainingData()

    /**
     * Runs only when the interstitial count is exactly 3. Raising it to 4 after the delay means
     * later loads skip the sale dialog, unless the count is changed elsewhere.
     */
    private fun checkInterstitialCount() {
        if (adsRepository.getInterstitialCount() == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)
                _effect.emit(PreviewTrainingEffect.OnShowSaleRewardDialog)
            }
        }
    }

    /**
     * fps becomes a label, for example 24 becomes "24 fps".
     */
    private fun emitPreviewTrainingState() {
        _state.update {
            it.copy(
                fps = projectRepository.currentProject.fps.toString() + " fps",
                trainingProject = projectRepository.currentLesson,
                isBlackLesson = isCurrentLessonBlackUseCase()
            )
        }
    }

    /**
     * Shows an interstitial only after more than one counted action and when ads are not disabled.
     * It first records the destination, so onSendAdIntShow and onSendAdIntFail can emit
     * OnShowFpsScreen once the ad ends.
     */
    private fun getFpsButtonEffect(): PreviewTrainingEffect {
        return if (adsRepository.getCountAds() > 1 && !data.isAdsFree) {
            data.toScreen = "DialogFps"
            data.screenAfterInterstitial = PreviewTrainingEffect.OnShowFpsScreen
            PreviewTrainingEffect.OnShowInterstitial
        } else {
            PreviewTrainingEffect.OnShowFpsScreen
        }
    }

    /**
     * The thanks dialog waits DELAY_PREVIEW_IMAGE, 1000 ms, before it appears.
     */
    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(DELAY_PREVIEW_IMAGE)
                _effect.emit(PreviewTrainingEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    /**
     * The colour cache is updated first, then the save effect goes out with paths built from the
     * current project's id and folder.
     */
    private fun onSaveBackgroundColor() {
        viewModelScope.launch {
            updateLastColorsUseCase()
            _effect.emit(
                PreviewTrainingEffect.SaveBackgroundColor(
                    colorBackground = -1,
                    width = projectRepository.currentProject.width,
                    height = projectRepository.currentProject.width,
                    backgroundPath = getBackgroundPath(projectRepository.currentProject.id),
                    pathFolderFrame = getFolderFrame(projectRepository.currentProject.folder)
                )
            )
        }
    }

    private fun onStartPreview() {
        // Cancelling the old job first keeps a single preview loop running, even when onLoadState
        // is called again.
        data.previewJob.cancel()
        var index = FIRST_INDEX
        // Runs on Dispatchers.Default and never ends by itself. Only a cancel from here or from
        // onSaveState stops it.
        data.previewJob = viewModelScope.launch(Dispatchers.Default) {
            val images = projectRepository.currentLesson.listOfFrameImageNames
            // Spin until a frame name exists at the current index
            var imageName = images.getOrNull(index)
            while (imageName == null) imageName = images.getOrNull(index)
            _effect.emit(
                PreviewTrainingEffect.OnShowImagePreview(
                    imageName,
                    _state.value.isBlackLesson
                )
            )

            // Moves forward one frame and wraps to index 0 past the end, so a 3-frame lesson shows
            // 0, 1, 2, 0, and so on.
            while (true) {
                ++index
                if (index >= images.size) index =
                    FIRST_INDEX

                // Frame delay is 1000 ms divided by the fps, cut to whole ms. At 12 fps that is
                // 1000/12 = 83.33, so 83 ms. The fps is read again on each pass.
                delay((DELAY_PREVIEW_IMAGE.toFloat() / projectRepository.currentProject.fps).toLong())
                var nextImage = images.getOrNull(index)
                while (nextImage == null) nextImage = images.getOrNull(index)
                _effect.emit(
                    PreviewTrainingEffect.OnShowImagePreview(
                        nextImage,
                        _state.value.isBlackLesson
                    )
                )
            }
        }

    }

    private fun tryAddBackgroundLayer() {
        val project = projectRepository.currentProject
        // Background layers are added only to lessons that are not black.
        if (!_state.value.isBlackLesson) {
            val objectsToSave = mutableListOf<List<DrawObject>>()
            // Sets the far corner of the sticker. Off iOS it is the project size less 50 on each
            // axis, so 1080x1920 gives (1030, 1870). On iOS, width / (width / 100f) works out to
            // 100 for any nonzero size, giving (100, 100).
            val maxPoint = if (!isIosUseCase()) {
                Point(project.width - 50f, project.height - 50f)
            } else {
                Point(
                    project.width / (project.width / 100f),
                    project.height / (project.height / 100f)
                )
            }

            // Builds one layer per frame. Each layer holds a single sticker from (0,0) to
            // maxPoint, named from the lesson name, "_background" and the frame index, for example
            // "<lesson>_background0".
            repeat(project.countFrame) {
                val objectLayer = mutableListOf(
                    DrawObject(
                        thickness = BACKGROUND_BRUSH_SIZE,
                        points = mutableListOf(
                            Point(0f, 0f),
                            maxPoint
                        ),
                        drawMode = DrawMode.Sticker,
                        stickerName = projectRepository.currentLesson.name + BACKGROUND_PREFIX + it
                    )
                )
                objectsToSave.add(objectLayer)
            }

            // The completion callback is empty, so nothing waits for this save or reacts to it.
            storageRepository.saveProject(
                project.countFrame,
                getFolderFrame(project.folder),
                objectsToSave
            ) {}
        }
    }

    override fun onBackPressed() {
        // Each counted action raises the ad counter before the effect is emitted, and
        // getFpsButtonEffect reads that counter.
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)
        viewModelScope.launch {
            _effect.emit(PreviewTrainingEffect.OnPopBackStack)
        }
    }

    /**
     * The counter goes up before the coroutine reads it. A count of 1 therefore becomes 2 and can
     * trigger the interstitial on this tap.
     */
    override fun onClickFpsButton() {
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)
        viewModelScope.launch {
            _effect.emit(getFpsButtonEffect())
        }
        analyticsUseCases.sendBtnFpsLimit()
    }

    /**
     * Steps run in order: set the drawing colour, mark the lesson as created, emit the background
     * save, send analytics, then write the background layers.
     */
    override fun onClickPaintButton() {
        adsRepository.setCountAds(adsRepository.getCountAds() + 1)
        drawSettingsRepository.setColorState(Color.Instrument(-16777216))

        projectRepository.onSetLessonCreated()
        onSaveBackgroundColor()
        analyticsUseCases.sendBtnTrainingStart(projectRepository.currentLesson.name)
        tryAddBackgroundLayer()
    }

    override fun onLoadState() {
        with(data) {
            analyticsUseCases.setCurrentScreen("PreviewTraining")
            // The stored job lets onSaveState stop the collection. Until the first value arrives,
            // isAdsFree keeps whatever value data already holds.
            adsJob = viewModelScope.launch {
                adsRepository.isAdsFree.collect { isFree ->
                    isAdsFree = isFree
                }
            }
            emitPreviewTrainingState()
            onStartPreview()
            checkInterstitialCount()
            onCheckGetNewStickers()
        }
    }

    override fun onSaveState() {
        data.adsJob.cancel()
        data.previewJob.cancel()
    }

    /**
     * A failed ad still navigates, by emitting the destination stored before the interstitial.
     */
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    /**
     * A shown ad resets the action counter to 0 and raises the interstitial count, which
     * checkInterstitialCount compares with 3. The stored destination is then emitted.
     */
    override fun onSendAdIntShow(placementId: String) {
        adsRepository.setCountAds(0)
        adsRepository.setInterstitialCount(adsRepository.getInterstitialCount() + 1)
        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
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
     * Uses the same ad gate as getFpsButtonEffect but does not raise the action counter itself.
     */
    override fun onShowTrainingDrawScreen() {
        val effect = if (adsRepository.getCountAds() > 1 && !data.isAdsFree) {
            data.toScreen = "training"
            data.screenAfterInterstitial = PreviewTrainingEffect.OnShowTrainingDrawScreen
            PreviewTrainingEffect.OnShowInterstitial
        } else {
            PreviewTrainingEffect.OnShowTrainingDrawScreen
        }
        viewModelScope.launch { _effect.emit(effect) }
    }

    private companion object {
        const val DELAY_PREVIEW_IMAGE = 1000L
        const val FIRST_INDEX = 0
        const val BACKGROUND_PREFIX = "_background"
        /**
         * Used as the thickness of every background sticker object.
         */
        const val BACKGROUND_BRUSH_SIZE = -10f
    }
}
