/*
 * Runs the drawing screen. UI state is held in a StateFlow, one-shot effects go through a
 * SharedFlow, and each user event either updates state, calls a repository or launches a
 * coroutine. onLoadState starts observers for ads, tutorials, draw repository states, colour, the
 * project list and lesson exit, then seeds the initial state. onSaveState saves the project and
 * cancels those jobs. Every DrawRepositoryState emitted by the draw repository is turned into an
 * effect by renderDrawRepositoryState, and most of those handlers then call onSetNoneState.
 * Per-screen data such as tool thicknesses, the sticker group, the chosen gif, the pending save
 * effect and the reward lives in DrawData and is shared by all handlers; canvas work runs in
 * mainScope and UI work in viewModelScope.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.core.util.Constants
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.project.models.DeleteScreenState
import com.dalvabex.stickmandrawanimation.data.project.models.ExitLessonState
import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.ExitLessonRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.tutorial.data.ToolTutorialState
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.backgroundFile
import com.dalvabex.stickmandrawanimation.domain.common.util.backgroundPath
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import com.dalvabex.stickmandrawanimation.domain.common.util.rewardSp
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.CompleteLessonUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.model.DrawReward
import com.dalvabex.stickmandrawanimation.shared.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.shared.model.Sticker
import com.dalvabex.stickmandrawanimation.shared.model.StickersRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

@Suppress(
    "CyclomaticComplexMethod",
    "TooManyFunctions",
    "MagicNumber",
)
/**
 * Implements DrawEvent itself, so the view sends its events straight to these overrides. It also
 * implements the BillingHandler purchase callback and uses KoinComponent to inject
 * AdsLogicManager.
 */
class DrawViewModel(
    internal val adsRepository: AdsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val lessonsRepository: LessonsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val storageRepository: StorageRepository,
    private val toolTutorialRepository: ToolTutorialRepository,
    internal val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
    private val deleteRepository: DeleteRepositoryImpl,
    private val isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase,
    internal val drawRepository: DrawRepository,
    private val cancelScreenRepository: CancelScreenRepository,
    private val mainScope: CoroutineScope,
    private val humanAnimationsRepository: HumanAnimationsRepository,
    internal val completeLessonUseCase: CompleteLessonUseCase,
    private val exitLessonRepository: ExitLessonRepositoryImpl,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent,
    KoinComponent,
    BillingHandler {

    private companion object {
        const val ADD_FRAME = 1
        const val ADD_FRAME_REWARD = "add_frame"
        const val DEFAULT_SIZE_DELAY = 1500L
        const val DELAY_BETWEEN_SAVING = 3000L
        const val ERROR_CODE_INTERNET_CONNECTION = 454
        const val GIF = "gif_"
        const val HALF_VISIBLE_ALPHA = 0.5f
        const val K_SHOW_THICKNESS = 0.012686567f
        /**
         * MIN_THICKNESS and MAX_THICKNESS bound every thickness value that clamp produces.
         */
        const val MAX_THICKNESS = 70.0f
        const val MIN_THICKNESS = 3.0f
        const val TRACING_PAPER_SKELETON = "skeleton_template"
        const val VISIBLE_ALPHA = 1.0f
    }

    // Internal so that code in this module can push state. Views read it only through the
    // read-only state below.
    internal val _state: MutableStateFlow<DrawState> = MutableStateFlow(
        value = DrawState(),
    )
    override val state: StateFlow<DrawState> = _state.asStateFlow()

    // Kept apart from DrawState and recomputed only by refreshNewFrameButtonVisibility, which runs
    // whenever sticker packs or ads status change.
    private val _isNewFrameButtonVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(value = false)
    val isNewFrameButtonVisible: StateFlow<Boolean> = _isNewFrameButtonVisible.asStateFlow()


    // Created with default settings, so there is no replay. Effects emitted while no view collects
    // are dropped, and emit suspends until every current collector has taken the value.
    internal val _effect: MutableSharedFlow<DrawEffect> = MutableSharedFlow()
    override val effect: SharedFlow<DrawEffect> = _effect.asSharedFlow()

    // The view model is its own event receiver.
    override val event: DrawEvent = this

    override val data: DrawData = DrawData()

    // Resolved lazily through Koin on first use, which is inside observeAdsFree.
    private val adsLogicManager: AdsLogicManager by inject()

    // Observers are started before setFirstState and before the repository re-init is launched.
    // tryReInitProject runs in mainScope, so it is not tied to viewModelScope cancellation; its
    // results come back through the draw repository flow observed here.
    override fun onLoadState() {
        adsRepository.emitIsAdsFreeState()
        observeAdsFree()
        observeToolTutorialState()
        observeDrawRepositoryState()
        observeCurrentColor()
        observeChangeProject()
        observeExitLessonState()
        setFirstState()
        mainScope.launch {
            drawRepository.tryReInitProject()
        }
    }

    // The button shows while the reward sticker pack is locked and ads were not removed by
    // payment. For example, a locked pack with isAdsFreeByMoney false gives true, and the same
    // pack after a purchase gives false.
    private fun refreshNewFrameButtonVisibility(
        stickerPackList: List<StickerPack> = _state.value.stickerPackList
    ) {
        // A missing pack with id 4 counts as locked
        val isLocked = stickerPackList.firstOrNull { it.id == Constants.STICKER_PACK_REWARD_NUMBER }?.isLocked ?: true
        _isNewFrameButtonVisible.value = isLocked && !adsRepository.isAdsFreeByMoney
    }

    // Cancels any earlier collector first, so calling onLoadState again does not handle each
    // repository state twice.
    private fun observeDrawRepositoryState() {
        data.drawRepositoryJob.cancel()
        data.drawRepositoryJob = drawRepository.drawRepositorySharedFlow
            .onEach(::renderDrawRepositoryState)
            .launchIn(viewModelScope)
    }

    // Runs inside the collector, so the handlers execute one at a time in emission order; a
    // handler that suspends, such as onLoadedState, delays the next state. Most branches emit an
    // effect and then call onSetNoneState so the repository returns to None.
    internal suspend fun renderDrawRepositoryState(drawRepositoryState: DrawRepositoryState) {
        when (drawRepositoryState) {
            is DrawRepositoryState.None -> {
                onSetLoadingState(false)
            }
            is DrawRepositoryState.Loading -> {
                onSetLoadingState(true)
            }
            is DrawRepositoryState.InitCanvas -> {
                onLoadedState(
                    isAiFrameSelected = drawRepositoryState.isAiFrameSelected
                )
            }
            is DrawRepositoryState.OnSetPositionAfterDeleteFrame -> {
                onSetPositionAfterDeleteFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnSelectFrameAfterDeleteFrame -> {
                onSelectFrameAfterDeleteFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnSetCurrentFrame -> {
                onSetCurrentFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnUpdateDrawData -> {
                onUpdateDrawData(drawRepositoryState)
            }
            is DrawRepositoryState.OnNotifyFrameChanged -> {
                onNotifyFrameChanged(drawRepositoryState)
            }
            is DrawRepositoryState.OnAddNewFrameForGif -> {
                drawRepositoryState.onAddNewFrameForGif()
            }
            is DrawRepositoryState.OnUpdateUndoRedoButtons -> {
                onUpdateUndoRedoButtons(drawRepositoryState)
            }
            is DrawRepositoryState.OnSendEvDrawFrame -> {
                drawRepositoryState.onSendEvDrawFrame()
            }
            is DrawRepositoryState.OnUndoDrawCanvas -> {
                onUndoDrawCanvas(drawRepositoryState)
            }
            is DrawRepositoryState.OnSetOnionPosition -> {
                onSetOnionPosition(drawRepositoryState)
            }
            is DrawRepositoryState.OnRedoDrawCanvas -> {
                onRedoDrawCanvas(drawRepositoryState)
            }
            is DrawRepositoryState.OnUpdateSelectedFrame -> {
                onUpdateSelectedFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnGenerationPercent -> {
                onGenerationPercent(drawRepositoryState)
            }
            is DrawRepositoryState.OnDeleteAIFrames -> {
                onDeleteAIFrames()
            }
            is DrawRepositoryState.OnErrorNetworkConnection -> {
                onErrorNetworkConnection(drawRepositoryState)
            }
            is DrawRepositoryState.OnSomethingWentWrong -> {
                onSomethingWentWrong(drawRepositoryState)
            }
        }
    }

    // The order matters. onInitDrawData must run before setFramePosition and
    // setFirstDrawObjectState, because those read trainingImageList and isAnotherProject, which it
    // sets.
    private suspend fun onLoadedState(isAiFrameSelected: Boolean) {
        onInitDrawScreen()
        onInitDrawData()
        onOpenDrawScreen()
        onCheckGetNewStickers()
        setFramePosition()
        setFirstDrawObjectState(isAiFrameSelected)
        drawRepository.updateUndoRedoButtons()
    }

    // Tutorial states either toggle state flags or emit dialogs. None clears all three tutorial
    // flags.
    private fun observeToolTutorialState() {
        data.tutorialJob.cancel()
        data.tutorialJob = toolTutorialRepository.getToolTutorialStateFlow()
            .onEach { state ->
                when (state) {
                    is ToolTutorialState.None -> _state.update { it.copy(isShowSettingsTutorial = false, isShowRepeatTutorialDialog = false, isShowAiFrameTutorial = false) }
                    is ToolTutorialState.OnShowRepeatTutorial -> _effect.emit(DrawEffect.OnShowRepeatTutorDialog)
                    is ToolTutorialState.OnShowSettingsTutorial -> _state.update { it.copy(isShowSettingsTutorial = true) }
                    is ToolTutorialState.OnShowAiFrameTutorial -> onShowAiFrameTutorial()
                    else -> {
                        // Any tutorial state without its own branch waits half a second before the
                        // tool tutorial effect is emitted.
                        delay(500)
                        _effect.emit(DrawEffect.OnShowToolTutorial)
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    //region Init Logic region
    private suspend fun onCheckGetNewStickers() {
        // Runs only while the settings flag asks for the new-frames thanks dialog; the dialog
        // follows a one-second pause.
        if (!settingsRepository.isShowNewFramesThanks) return
        delay(1000)
        _effect.emit(DrawEffect.OnShowNewFramesThanksDialog)
    }

    // A null projectId means the screen is loading a project afresh, because onBackPressed and
    // onClickSaveProject clear it on leaving. In that case isAnotherProject becomes true and the
    // sticker group is reset.
    private suspend fun onInitDrawData() {
        val currentProject = projectRepository.currentProject
        settingsRepository.currentScreen = if (currentProject.trainingProject == null) "project" else "training"
        data.isAnotherProject = (data.projectId == null)
        if (data.projectId == null) data.projectId = currentProject.id

        if (data.isAnotherProject && currentProject.countFrame >= 0) {
            // Lessons open on sticker group 6 and free projects on group 0.
            data.currentGroupSticker = if (currentProject.trainingProject != null) 6 else 0
            updateStickerPackList()
        }
        // AI lessons get a one-item tracing list, the skeleton template. Other projects take the
        // lesson's image list by training name, and a null result leaves trainingImageList null.
        data.trainingImageList = if (currentProject.isAiLesson)
            listOf("skeleton_template")
        else
            lessonsRepository.getLessonImageListByName(currentProject.trainingProject)
    }


    // Seeds the panels and toggles from saved settings. thicknessPercent is the current tool's
    // thickness times 0.012686567; for example, a brush of 10 gives about 0.127. The effects hint
    // shows for free projects and for old projects.
    private fun setFirstState() {
        data.isShowOnion = settingsRepository.isShowOnion

        val isShowEffectsHint = projectRepository.currentProject.trainingProject == null || projectRepository.currentProject.isOld

        _state.update {
            it.copy(
                isCurrentFrame = true,
                isShowOnion = data.isShowOnion,
                isShowGrid = settingsRepository.isShowGrid,
                thicknessPercent = 0.012686567f * getThicknessCount(),
                isTrainingProject = projectRepository.currentProject.trainingProject != null,
                isPremiumHintVisible = isShowEffectsHint,
                stickerList = data.stickerPacks[data.currentGroupSticker]
            )
        }
    }

    // Flood fill becomes the default tool only on a freshly opened project. That applies to a
    // lesson with no tracing images or to a lesson of type FloodFill; otherwise the current tool
    // is kept and only its brush size is refreshed.
    private fun setFirstDrawObjectState(isAiFrameSelected: Boolean) {
        val isFloodFillDefault = (data.trainingImageList == null && projectRepository.currentProject.trainingProject != null) ||
                projectRepository.currentProject.lessonType is LessonType.FloodFill

        val newDrawMode =
            if (data.isAnotherProject && isFloodFillDefault) DrawMode.FloodFill
            else state.value.drawObject.drawMode

        val newDrawObject = state.value.drawObject.copy(brushSize = getThicknessCount(), drawMode = newDrawMode)
        _state.update { it.copy(
            drawObject = newDrawObject,
            isAiLesson = projectRepository.currentProject.isAiLesson,
            isAiFrameSelected = isAiFrameSelected
        ) }
    }
    //endregion Init Logic region


    //region Billing Handler region
    private fun observeAdsFree() {
        // combine emits whenever either ads flag changes. Each emission updates the premium flags,
        // restarts the gif and sticker observers (each cancels its previous job) and recomputes
        // the new-frame button.
        data.adsJob = combine(
            adsRepository.isAdsFree(),
            adsRepository.isAdsFreeByMoneyFlow(),
        ) { isAdsFree, isAdsFreeByMoney ->
            _state.update {
                it.copy(
                    isAdsFree = isAdsFree,
                    isAdsFreeByMoney = isAdsFreeByMoney,
                    isShowSaleItem = !isAdsFreeByMoney && adsRepository.isExistBilling(),
                    isPremium = isAdsFreeByMoney
                )
            }
            observeGifList()
            observeStickerPackList()
            refreshNewFrameButtonVisibility()
            // The sale reward dialog appears after half a second for users who are not ads free,
            // when AdsLogicManager approves the current interstitial count. The count is increased
            // just before the dialog is emitted.
            if (!isAdsFree && adsLogicManager.shouldShowSaleRewardDialog(adsRepository.interstitialCount)) {
                viewModelScope.launch {
                    delay(500)
                    adsRepository.interstitialCount++
                    _effect.emit(DrawEffect.OnShowSaleRewardDialog)
                }
            }
        }.launchIn(viewModelScope)
    }
    //endregion Billing Handler region

    fun onShowNewStickerDialog() {
        // The dialog is shown only while sticker pack 4 is locked
        val pack = _state.value.stickerPackList.find { it.id == Constants.STICKER_PACK_REWARD_NUMBER }
        // A missing pack gives null here, so no dialog is shown.
        if (pack?.isLocked == true) {
            viewModelScope.launch { _effect.emit(DrawEffect.OnShowNewStickerDialog) }
        }
    }

    // Shows the AI frame tutorial and passes it the project's preview folder for its images.
    private fun onShowAiFrameTutorial() =
        _state.update {
            it.copy(
                isShowAiFrameTutorial = true,
                previewNotificationsFolder = projectRepository.currentProject.folder.previewFolder
            )
        }

    // Waits half a second before telling the tutorial repository the screen is open, so that
    // repository's states come after the initial effects.
    private suspend fun onOpenDrawScreen() {
        delay(500)
        toolTutorialRepository.onOpenDrawScreen()
    }

    // Mirrors the shared current colour into drawObject each time it changes.
    private fun observeCurrentColor() {
        data.currentColorJob.cancel()
        data.currentColorJob = drawSettingsRepository.currentColorFlow
            .onEach { color -> _state.update { it.copy(drawObject = it.drawObject.copy(color = color)) } }
            .launchIn(viewModelScope)
    }

    // Each new list of lock states is run through updateStickerPackList, which marks the selected
    // group.
    private fun observeStickerPackList() {
        data.stickerListJob.cancel()
        data.stickerListJob = lockStickersPackRepository.getLockStickersPackList()
            .onEach { stickerPackLit -> updateStickerPackList(stickerPackLit) }
            .launchIn(viewModelScope)

    }

    // Copies each pack with isSelected true only where its id equals currentGroupSticker. With the
    // default argument it re-marks the packs already in state after a group change. An empty list
    // leaves state and the new-frame button untouched.
    private fun updateStickerPackList(stickerPackList: List<StickerPack> = _state.value.stickerPackList) {
        val updateList = mutableListOf<StickerPack>()

        stickerPackList.forEach { pack ->
            updateList.add(pack.copy(isSelected = pack.id == data.currentGroupSticker))
        }

        if (updateList.isNotEmpty()) {
            _state.update {
                it.copy(
                    stickerPackList = updateList,
                    stickerList = data.stickerPacks[data.currentGroupSticker],
                    scrollToPositionStickerGroup = getScrollToPosition()
                )
            }

            refreshNewFrameButtonVisibility(stickerPackList = updateList)
        }
    }

    // Maps the sticker group to a scroll position: group 0 gives 0, group 6 gives 0, and any other
    // group gives id plus one, so group 3 scrolls to 4.
    private fun getScrollToPosition(): Int =
        when (data.currentGroupSticker) {
            0 -> data.currentGroupSticker
            6 -> 0
            else -> data.currentGroupSticker + 1
        }

    // The background path comes from the project folder on iOS and from the project id elsewhere.
    private suspend fun onInitDrawScreen() {
        val backgroundPath = if (isIosUseCase()) {
            projectRepository.currentProject.folder.backgroundFile
        } else {
            projectRepository.currentProject.id.backgroundPath
        }

        // For AI lessons the hidden preview frame is left out. With countFrame 5, a normal project
        // reports 6 cells including the add-frame cell, an AI lesson reports 5, and AI activeFrame
        // 3 is shown as position 2.
        val countFrame =
            if (projectRepository.currentProject.isAiLesson) projectRepository.currentProject.countFrame
            else projectRepository.currentProject.countFrame.plus(1)
        val activeFrame =
            if (projectRepository.currentProject.isAiLesson) drawRepository.activeFrame.minus(1)
            else drawRepository.activeFrame

        _effect.emit(
            DrawEffect.OnInitDrawScreen(
                isAiLesson = projectRepository.currentProject.isAiLesson,
                widthProject = projectRepository.currentProject.width,
                heightProject = projectRepository.currentProject.height,
                backgroundPath = backgroundPath,
                framePosition = activeFrame,
                previewFolder = projectRepository.currentProject.folder.previewFolder,
                frameCountWithAddFrame = countFrame,
                isCanAddFrames = projectRepository.currentProject.trainingProject == null
            )
        )
    }

    // isLoadProject is captured by the collector, so checkIsDisableButtons runs only on the first
    // project list emission. Each emission re-reads unlimitedFrames from the current project
    // rather than from the emitted list.
    private fun observeChangeProject() {
        var isLoadProject = true
        data.updateProjectJob = myProjectsRepository.getMyProjects()
            .onEach {
                _state.update {
                    it.copy(isUnlimitedFrames = projectRepository.currentProject.unlimitedFrames)
                }
                // Re-applies the chosen gif once, after the needs-open-frames flow, when the
                // settings flag is set and a gif id above -1 is chosen. The flag is cleared first
                // so later emissions skip this.
                if (settingsRepository.isSetGifAfterShowNeedOpenFrames
                    && data.chosenGifId > -1
                ) {
                    settingsRepository.isSetGifAfterShowNeedOpenFrames = false
                    emitOnSetGif()
                }


                if (isLoadProject) {
                    isLoadProject = false
                    checkIsDisableButtons()
                }
            }
            .launchIn(viewModelScope)
    }

    // Restarts the gif lock collector; every emitted list is re-marked against the chosen gif.
    private fun observeGifList() {
        data.gifListJob.cancel()
        data.gifListJob = lockGifsRepository.getLockGifsList()
            .onEach { gifList -> updateGifList(gifList) }
            .launchIn(viewModelScope)

    }

    // Only the gif whose id equals chosenGifId is checked. If no id matches, every gif is
    // unchecked.
    private fun updateGifList(gifList: List<Gif>) {
        val updateList = gifList.map { gif ->
            gif.copy(isChecked = gif.id == data.chosenGifId)
        }

        _state.update { it.copy(gifList = updateList) }
    }

    // gifList is indexed by chosenGifId, so the chosen id must be a valid list position or this
    // throws. The sticker name is set to the gif's first image only when the gif fits; the effect
    // always carries the fit result, and the list is re-marked afterwards.
    private suspend fun emitOnSetGif() {
        val lastFrameName = _state.value.gifList[data.chosenGifId].imageNames[0]
        val isEnableWithFrameCount = isEnoughFrames()
        if (isEnableWithFrameCount) {
            _state.update {
                it.copy(drawObject = it.drawObject.copy(stickerName = lastFrameName))
            }
        }
        _effect.emit(DrawEffect.OnSetGif(isEnableWithFrameCount))

        updateGifList(_state.value.gifList)
    }

    // Counts the frames the gif would reach from the active frame. For example, active frame 2
    // with a five-image gif gives 2 + 5 - 1 = 6. Projects with unlimited frames always pass.
    private fun isEnoughFrames(): Boolean {
        val imageNames = _state.value.gifList[data.chosenGifId].imageNames
        val resultFrames = drawRepository.activeFrame + imageNames.size - 1

        // Projects without unlimited frames must stay below 7 frames
        return projectRepository.currentProject.unlimitedFrames || resultFrames < Constants.COUNT_FREE_FRAMES
    }

    // Only brush, eraser and shape keep their own thickness. Flood fill, pipette, sticker and gif
    // fall back to the brush value, and without an argument the current tool is used.
    private fun getThicknessCount(drawMode: DrawMode? = null): Float =
        when (drawMode ?: _state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessCountBrush
            DrawMode.Eraser -> data.thicknessCountEraser
            DrawMode.Shape -> data.thicknessCountShape
            else -> data.thicknessCountBrush
        }

    // The colour control is hidden for the eraser, stickers and gifs.
    private fun isVisibleColor(drawMode: DrawMode): Boolean =
        when (drawMode) {
            DrawMode.Eraser -> false
            DrawMode.Sticker -> false
            DrawMode.Gif -> false
            else -> true
        }

    // The thickness control is hidden for tools that do not draw strokes: flood fill, pipette,
    // sticker and gif.
    private fun isVisibleThickness(drawMode: DrawMode): Boolean =
        when (drawMode) {
            DrawMode.FloodFill -> false
            DrawMode.Pipette -> false
            DrawMode.Sticker -> false
            DrawMode.Gif -> false
            else -> true
        }

    // Saves first, then stops the long-lived observers. onLoadState restarts them on return.
    override fun onSaveState() {
        saveProject()
        data.adsJob.cancel()
        data.updateProjectJob.cancel()
        data.stickerListJob.cancel()
        data.gifListJob.cancel()
        data.tutorialJob.cancel()
        data.drawRepositoryJob.cancel()
        data.exitLessonJob.cancel()
    }

    // Only Exit states pass the filter. Each one emits a back press and then tells the repository
    // it was handled.
    private fun observeExitLessonState() {
        data.exitLessonJob = exitLessonRepository.exitLessonState
            .filterIsInstance<ExitLessonState.Exit>()
            .onEach {
                _effect.emit(DrawEffect.OnBackPressed)
                exitLessonRepository.onRenderExit()
            }
            .launchIn(viewModelScope)
    }

    // The effect is emitted in a coroutine because emit suspends while a collector is busy.
    override fun onClickBackButton() {
        adsRepository.countAds++

        // A lesson that has not been drawn yet asks for confirmation before leaving
        val isLessonClosing = projectRepository.currentProject.countDrawProject == 0 &&
                projectRepository.currentProject.trainingProject != null

        val effectToEmit = if (isLessonClosing) {
            DrawEffect.OnShowLessonExit
        } else {
            DrawEffect.OnBackPressed
        }

        viewModelScope.launch {
            _effect.emit(effectToEmit)
        }
    }

    // Analytics report a project back press when lessonType is None and a lesson back press
    // otherwise. Clearing projectId and trainingImageList makes the next load count as a new
    // project. saveProject emits the queued pop effect only if no save is already running.
    override fun onBackPressed() {
        settingsRepository.isProjectOpened = true

        if (projectRepository.currentProject.lessonType == LessonType.None) {
            sendAnalyticsEventUseCases.invoke(
                Send.BtnBackProject(projectRepository.currentProject.id)
            )
        } else {
            sendAnalyticsEventUseCases.invoke(
                Send.BtnBackLesson(projectRepository.currentLesson.name)
            )
        }

        adsRepository.countAds++
        data.projectId = null
        data.trainingImageList = null
        data.saveEffect = DrawEffect.OnPopBackStack
        saveProject()
        if (isIosUseCase()) {
            _state.update { it.copy(drawObject = DrawObject()) }
        }
    }

    override fun onClickButtonSettings() {
        adsRepository.countAds++
        toolTutorialRepository.onHideSettingsTutorial()
        _state.update {
            it.closeAllPanels()
        }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnOpenSettingsMenu)
        }
    }

    // When an AI frame is selected the ready button starts generation; otherwise it saves and goes
    // to sharing.
    override fun onClickBtnReady() {
        adsRepository.countAds++
        if (_state.value.isAiFrameSelected == true) {
            onClickBtnGenerateFrames()
        } else {
            onClickSaveProject()
        }
    }

    private fun onClickSaveProject() {
        // The project is read before saveProject and the resets so that analytics and
        // the lesson completion receive this project's values.
        val currentProject = projectRepository.currentProject
        // isDisableSaveButton comes from checkIsDisableButtons. setShowShareScreenEffect must run
        // before saveProject, because saveProject emits whatever saveEffect holds.
        if (data.isDisableSaveButton.not()) {
            data.projectId = null
            data.trainingImageList = null
            setShowShareScreenEffect()
            storageRepository.deleteCachePathMovie()
            saveProject()

            val projectType = if (currentProject.trainingProject != null) {
                "training"
            } else {
                "project"
            }

            sendAnalyticsEventUseCases.invoke(
                Send.BtnDone(
                    currentProject.countFrame,
                    projectType,
                    currentProject.trainingProject ?: ""
                )
            )

            if (isIosUseCase()) {
                _state.update { it.copy(drawObject = DrawObject()) }
            }

            // This counter grows on every successful save, whether or not the project is a lesson.
            settingsRepository.countCompletedLesson++

            viewModelScope.launch {
                // Lesson completion is recorded only for projects that have a training name.
                currentProject.trainingProject?.let {
                    completeLessonUseCase(it)
                }
            }
        } else {
            // A disabled save shows the not-whole-lesson dialog for three seconds. Repeated taps
            // cancel the previous timer, so the dialog stays three seconds after the last tap.
            data.notWholeLessonJob.cancel()
            data.notWholeLessonJob = viewModelScope.launch {
                _state.update {
                    it.closeAllPanels()
                        .copy(isDialogNotWholeLesson = true)
                }
                delay(3_000)
                _state.update {
                    it.closeAllPanels()
                        .copy(isDialogNotWholeLesson = false)
                }
            }
        }
    }

    // Saving is blocked only for lessons that are not AI lessons and whose undo list is not yet
    // fully drawn. The visible button reflects the generation flag when an AI frame is selected
    // and the save flag otherwise.
    private fun checkIsDisableButtons() {
        data.isDisableSaveButton = _state.value.isTrainingProject &&
                _state.value.isAiLesson.not() &&
                isWholeFramesDrawnUseCase(drawRepository.getCopyUndoList()).not()
        data.isDisableGenerationButton = drawRepository.isDisableGeneration()
        val isCurrentButtonDisabled = if (_state.value.isAiFrameSelected == true) {
            data.isDisableGenerationButton
        } else {
            data.isDisableSaveButton
        }
        _state.update { it.copy(isDisableSaveButton = isCurrentButtonDisabled) }
    }

    // isSaving guards against overlap: a call during a running save, or within three seconds after
    // it, does nothing. A pending saveEffect is emitted only after tryToFinishProcess returns, so
    // the navigation follows the finished drawing.
    private fun saveProject() {
        if (data.isSaving.not()) {
            data.isSaving = true
            _state.update {
                it.closeAllPanels().copy(isSaveFinishing = true)
            }
            viewModelScope.launch {
                data.saveEffect?.let {
                    drawRepository.tryToFinishProcess()
                    _effect.emit(it)
                }
                data.saveEffect = null
                delay(3_000)
                data.isSaving = false
                _state.update { it.closeAllPanels().copy(isSaveFinishing = false) }
            }
        }
    }

    // The progress bar also stays visible while a save effect is pending
    private fun onSetLoadingState(isShowProgressBar: Boolean) {
        _state.updateState { copy(isShowProgressBar = isShowProgressBar || data.saveEffect != null) }
    }

    // State switches between NormalMode and PlayMode before the preview starts, because
    // startPreview stops as soon as it sees any mode other than PlayMode.
    override fun onClickPlayModeButton() {
        val newMode = when (_state.value.drawScreenVisibleMode) {
            is DrawScreenVisibleMode.NormalMode -> DrawScreenVisibleMode.PlayMode
            else -> DrawScreenVisibleMode.NormalMode
        }

        _state.updateState { copy(drawScreenVisibleMode = newMode) }
        when (newMode) {
            is DrawScreenVisibleMode.NormalMode -> stopPreview()
            else -> data.jobPreview = startPreview()
        }
        sendAnalyticsEventUseCases(Send.BtnPlay)
    }

    // Each frame is shown for 1000 / fps milliseconds using integer division; 12 fps gives 83 ms.
    // Frames not yet loaded are skipped, and the loop wraps to the first position once it reaches
    // countFrame. For an AI lesson with 4 frames that plays 1, 2, 3, 1 and so on.
    private fun startPreview(): Job {
        val currentProject = projectRepository.currentProject
        // Fall back to 8 fps when the project has no frame rate set
        val delayTime = 1000L / (if (currentProject.fps == 0) Constants.DEFAULT_FPS else currentProject.fps)
        return viewModelScope.launch {
            var position = getFirstAnimationPosition()
            if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) return@launch
            delay(delayTime)
            while (true) {
                if (position >= currentProject.countFrame) position = getFirstAnimationPosition()
                if (drawRepository.imageListSize > position) {
                    drawRepository.getImageByPosition(position)?.let {
                        _effect.emit(DrawEffect.OnShowPreview(it))
                    }
                }
                position++
                if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) return@launch
                delay(delayTime)
            }
        }
    }

    // AI lessons start the animation from the second frame
    private fun getFirstAnimationPosition(): Int =
        when {
            projectRepository.currentProject.isAiLesson -> 1
            else -> 0
        }

    // After the loop stops, the active frame's bitmap, onion and undo buttons are restored before
    // the stop effect is emitted.
    private fun stopPreview() {
        if (data.jobPreview.isActive) data.jobPreview.cancel()
        viewModelScope.launch {
            setFramePosition()
            _effect.emit(DrawEffect.OnStopShowPreview)
        }
    }

    // Picks the share screen. New lessons go to the magic share screen for AI lessons and to the
    // lesson share screen otherwise; projects that are not new lessons go to the video or plain
    // share screen depending on the mp4 flag.
    private fun setShowShareScreenEffect() {
        val isOldProject = projectRepository.currentProject.isOld
        val isAvatarCreated = projectRepository.currentProject.trainingProject != null
        val isAiLesson = projectRepository.currentProject.isAiLesson

        val effect = when {
            !isOldProject && isAvatarCreated && isAiLesson -> DrawEffect.OnShowShareMagicScreen
            !isOldProject && isAvatarCreated && !isAiLesson -> DrawEffect.OnShowShareLessonScreen
            projectRepository.currentProject.isMp4Format -> DrawEffect.OnShowShareVideoScreen
            else -> DrawEffect.OnShowShareScreen
        }
        if (effect is DrawEffect.OnShowShareLessonScreen) {
            projectRepository.generateShareLessonState()
        }

        // After more than one counted action (countAds of 2 or more) by a user without ads-free,
        // an interstitial is shown first. The real target is stored in screenAfterInterstitial and
        // emitted by onSendAdIntShow or onSendAllAdIntFailed.
        data.saveEffect = when {
            adsRepository.countAds > 1 && !state.value.isAdsFree -> {
                data.toScreen = "Share"
                data.screenAfterInterstitial = effect
                DrawEffect.OnShowInterstitial
            }
            else -> effect
        }
    }

    // Restores the canvas using the coefficient and coordinates stored by setLandscapeCoefficient
    // and setDrawCanvasXY. Zero is passed if those were never set, when DrawData defaults them to
    // zero.
    override fun onClickDefaultSizeButton() {
        adsRepository.countAds++
        _state.updateState { copy(isShowBtnDeafaultSize = false) }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnSetDefaultSize(data.landscapeCoefficient, data.defDrawX, data.defDrawY))
        }
    }

    override fun onClickCloseSettings() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnCloseSettings)
        }
    }

    override fun onClickOnionButton() {
        onSwitchOnion(!_state.value.isShowOnion)
    }

    // Does nothing when the value is unchanged. The setting is persisted and mirrored in
    // data.isShowOnion, which onSetIsScroll uses to restore the onion after scrolling; the onion
    // or tracing image is then recomputed for the active frame.
    override fun onSwitchOnion(isChecked: Boolean) {
        if (_state.value.isShowOnion == isChecked) return

        adsRepository.countAds++
        _state.updateState { copy(isShowOnion = isChecked) }
        settingsRepository.isShowOnion = _state.value.isShowOnion
        data.isShowOnion = _state.value.isShowOnion
        viewModelScope.launch {
            setOnionPosition(drawRepository.activeFrame)
        }
    }

    override fun onClickGridButton() {
        onSwitchGrid(!_state.value.isShowGrid)
    }

    // Like the onion switch, but it only persists the grid flag and has no canvas effect.
    override fun onSwitchGrid(isChecked: Boolean) {
        if (_state.value.isShowGrid == isChecked) return

        adsRepository.countAds++
        _state.updateState { copy(isShowGrid = isChecked) }
        settingsRepository.isShowGrid = _state.value.isShowGrid
    }

    // The settings screen may be preceded by an interstitial, under the same rule as sharing.
    override fun onClickProjectSettings() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(getSettingsScreenEffect())
        }
    }

    override fun onClickVipButton() {
        sendAnalyticsEventUseCases(Send.BtnPurchase("draw"))
        adsRepository.countAds++

        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowBillingDialog)
        }
    }

    override fun onClickTutorialButton() {
        adsRepository.countAds++
        toolTutorialRepository.onClickRepeatTutorialButton()
        sendAnalyticsEventUseCases(Send.BtnTutorial)
    }

    override fun onPurchaseCompleted() {
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.EvPurchase("draw"))
        }
    }

    // The turn-off-ads button reuses the sale reward dialog.
    override fun onClickTurnOffAdsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowSaleRewardDialog)
        }
    }

    override fun onClickColorButton() {
        adsRepository.countAds++
        _state.update { it.closeAllPanels() }
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowColorPickerDialog)
        }
    }

    // The open flag is read before closeAllPanels resets it, so the call toggles the panel. The
    // slider position and label for the current tool are loaded into state.
    override fun onClickThicknessButton() {
        adsRepository.countAds++

        val isPanelThicknessOpen = _state.value.isPanelThicknessOpen
        _state.update {
            it.closeAllPanels().copy(
                isPanelThicknessOpen = !isPanelThicknessOpen,
                thicknessProgress = getThicknessProgress(),
                thicknessText = getThicknessText()
            )
        }
    }

    override fun onClickBrushButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.Brush)
        toolTutorialRepository.onClickBrushButton()
    }

    override fun onClickEraserButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.Eraser)
        toolTutorialRepository.onClickEraserButton()
    }

    override fun onClickFloodFillButton() {
        adsRepository.countAds++
        updateStateByDrawMode(DrawMode.FloodFill)
        toolTutorialRepository.onClickFloodFillButton()
    }

    // The previous tool and shape are saved only when leaving a tool other than the pipette.
    // Repeated pipette taps therefore keep the real tool, which onChangePipetteColor restores.
    override fun onClickPipetteButton() {
        adsRepository.countAds++
        if (_state.value.drawObject.drawMode !is DrawMode.Pipette) {
            data.previousDrawMode = _state.value.drawObject.drawMode
            data.previousShape = _state.value.drawObject.shape
        }

        updateStateByDrawMode(DrawMode.Pipette)
        toolTutorialRepository.onClickPipetteButton()
    }

    // The alpha follows the old open flag: opening from closed gives 0.5 and closing gives 1.
    override fun onClickShapesButton() {
        adsRepository.countAds++
        val isShapePanelOpen = _state.value.isShapePanelOpen

        _state.update {
            it.closeAllPanels().copy(
                isShapePanelOpen = isShapePanelOpen.not(),
                shapePanelAlpha = if (isShapePanelOpen) 1f else 0.5f,
            )
        }
        toolTutorialRepository.onClickShapesButton()
    }

    override fun onClickOvalButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Oval)
    }

    override fun onClickRectButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Rect)
    }

    override fun onClickLineButton() {
        updateStateByDrawMode(DrawMode.Shape, Shapes.Line)
    }

    // Clears any sticker selection by reloading the sticker packs. The new tool's thickness feeds
    // both the brush size and thicknessPercent, and closeAllPanels runs after the copy so every
    // panel closes. Tools that are not shapes get Shapes.None.
    private fun updateStateByDrawMode(
        drawMode: DrawMode,
        shapes: Shapes = Shapes.None
    ) {
        resetStickerCheck()
        _state.update {
            it.copy(
                thicknessPercent = getThicknessCount(drawMode) * 0.012686567f,
                isVisibleColor = isVisibleColor(drawMode),
                isVisibleThickness = isVisibleThickness(drawMode),
                stickerList = data.stickerPacks[data.currentGroupSticker],
                drawObject = it.drawObject.copy(
                    brushSize = getThicknessCount(drawMode),
                    drawMode = drawMode,
                    shape = shapes
                )
            ).closeAllPanels()
        }
    }

    // Analytics receive the icon of the selected group, or an empty name when no pack has that id.
    // The panel toggles the same way as the shapes panel.
    override fun onClickStickersButton() {
        sendAnalyticsEventUseCases(
            Send.BtnStickerPack(_state.value.stickerPackList.find { it.id == data.currentGroupSticker }?.icon.orEmpty())
        )
        adsRepository.countAds++
        val isStickerPackPanelOpen = _state.value.isStickerPackPanelOpen

        _state.update {
            it.closeAllPanels().copy(
                isStickerPackPanelOpen = !isStickerPackPanelOpen,
                stickerPackPanelAlpha = if (isStickerPackPanelOpen) 1f else 0.5f,
            )
        }
        toolTutorialRepository.onClickStickersButton()
    }

    // countAds above one without ads-free routes to the interstitial, with the settings screen
    // stored as the target.
    private fun getSettingsScreenEffect(): DrawEffect {
        return if (adsRepository.countAds > 1 && !state.value.isAdsFree) {
            data.toScreen = "ProjectSettings"
            data.screenAfterInterstitial = DrawEffect.OnShowSettingsScreen
            DrawEffect.OnShowInterstitial
        } else {
            DrawEffect.OnShowSettingsScreen
        }
    }

    // Runs only while the thickness panel is open. For example, progress 50 gives 33.5, progress 0
    // gives 0 and is raised to 3, and progress 100 gives 67. Flood fill, pipette and other tools
    // write the shape thickness here, while getThicknessCount reads the brush value for them.
    override fun onThicknessActionMove(progress: Int) {
        if (_state.value.isPanelThicknessOpen) {
            // Slider progress in percent mapped onto a thickness of up to 67
            val thickness = clamp(progress * 67f / 100f)

            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessCountBrush = thickness
                DrawMode.Eraser -> data.thicknessCountEraser = thickness
                else -> data.thicknessCountShape = thickness
            }

            // The label is rounded, so 33.5 becomes "34 px".
            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessTextBrush = "${data.thicknessCountBrush.roundToInt()} px"
                DrawMode.Eraser -> data.thicknessTextEraser = "${data.thicknessCountEraser.roundToInt()} px"
                else -> data.thicknessTextShape = "${data.thicknessCountShape.roundToInt()} px"
            }

            emitDrawStateThickness()
        }
    }

    // Sends the live thickness as an effect only, with no state update while dragging. State
    // catches up in onThicknessActionUp.
    private fun emitDrawStateThickness() {
        viewModelScope.launch {
            _effect.emit(
                DrawEffect.OnDrawStateThickness(
                    thicknessPercent = getThicknessCount() * 0.012686567f,
                    thicknessText = getThicknessText()
                )
            )
        }
    }

    // Stores the slider position for the current tool and pushes progress, percent, label and
    // brush size into state. The thickness itself was already stored by onThicknessActionMove.
    override fun onThicknessActionUp(progress: Int) {
        if (_state.value.isPanelThicknessOpen) {

            when (_state.value.drawObject.drawMode) {
                DrawMode.Brush -> data.thicknessProgressBrush = progress
                DrawMode.Eraser -> data.thicknessProgressEraser = progress
                else -> data.thicknessProgressShape = progress
            }

            _state.update {
                it.copy(
                    thicknessProgress = getThicknessProgress(),
                    thicknessPercent = getThicknessCount() * 0.012686567f,
                    thicknessText = getThicknessText(),
                    drawObject = it.drawObject.copy(brushSize = getThicknessCount())
                )
            }
        }
    }

    private fun getThicknessProgress(): Int {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessProgressBrush
            DrawMode.Eraser -> data.thicknessProgressEraser
            else -> data.thicknessProgressShape
        }
    }

    private fun getThicknessText(): String {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessTextBrush
            DrawMode.Eraser -> data.thicknessTextEraser
            else -> data.thicknessTextShape
        }
    }

    // Replaces the sticker packs with a fresh StickersRes list, dropping any isSelected marks.
    private fun resetStickerCheck() {
        data.stickerPacks = StickersRes().resStickersPack
    }

    /**
     * Hides every panel and dialog and resets all panel alphas to 1.0.
     */
    private fun DrawState.closeAllPanels() = copy(
        isShapePanelOpen = false,
        shapePanelAlpha = 1.0f,
        isStickerPackPanelOpen = false,
        stickerPackPanelAlpha = 1.0f,
        isRequirementsDialogOpen = false,
        isDialogNotWholeLesson = false,
        isGifPanelOpen = false,
        isGifPanelLessonOpen = false,
        isPanelThicknessOpen = false,
        alphaDraw = 1.0f,
    )

    // A locked pack other than the timer pack stores a sticker reward and shows the reward ad;
    // renderReward later unlocks it. A pack that is open, or the timer pack, becomes the current
    // group.
    override fun onClickStickerPackItem(stickerPack: StickerPack) {
        adsRepository.countAds++
        // Pack 5 is unlocked by the new frames timer, the other locked packs by a reward
        if (stickerPack.isLocked && stickerPack.id != Constants.STICKER_PACK_24H_NUMBER) {
            viewModelScope.launch {
                sendAnalyticsEventUseCases(Send.BtnStickerPackUnlock(stickerPack.icon))
                data.drawReward = DrawReward.Sticker(stickerPack.id.rewardSp, stickerPack.id)
                _effect.emit(DrawEffect.OnShowReward)
            }
            return
        }

        sendAnalyticsEventUseCases(Send.BtnStickerPack(stickerPack.icon))

        data.currentGroupSticker = stickerPack.id

        if (stickerPack.id == Constants.STICKER_PACK_24H_NUMBER) {
            // Remembers whether the timer pack is locked, so that onClickSticker can send taps on
            // its stickers to the new-frames dialog.
            data.is24StickerPackLocked = stickerPack.isLocked
        }

        updateStickerPackList()
    }

    // While the timer pack is current and locked, a sticker tap opens the new-frames dialog
    // instead.
    override fun onClickSticker(sticker: Sticker) {
        if (data.currentGroupSticker == Constants.STICKER_PACK_24H_NUMBER && data.is24StickerPackLocked) {
            onClickNewFrameButton()
            return
        }

        val stickerList = ArrayList<List<Sticker>>()

        stickerList.addAll(StickersRes().resStickersPack)

        // Stickers are compared with data-class equality, so every sticker equal to the tapped one
        // is marked in all packs.
        val updatedStickerList = stickerList.map { list ->
            list.map { stickerItem ->
                stickerItem.copy(isSelected = stickerItem == sticker)
            }
        }

        data.stickerPacks = updatedStickerList

        _state.update {
            it.copy(
                isStickerPackPanelOpen = false,
                stickerPackPanelAlpha = 1.0f,
                isVisibleColor = isVisibleColor(DrawMode.Sticker),
                isVisibleThickness = isVisibleThickness(DrawMode.Sticker),
                stickerList = data.stickerPacks[data.currentGroupSticker],
                drawObject = it.drawObject.copy(
                    drawMode = DrawMode.Sticker,
                    stickerName = sticker.imageName
                ),
            )
        }

        sendAnalyticsEventUseCases(
            Send.BtnSticker(
                pack = sticker.groupId,
                sticker = sticker.id
            )
        )
    }

    override fun onClickNewFrameButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowNewFramesDialog)
        }
    }

    // Unlocks sticker pack 5 in the lock repository and stops the timer flag. The sticker observer
    // then refreshes the pack list.
    override fun onStopNewFramesTimer() {
        lockStickersPackRepository.updateLockStickersPack(5)
        _state.update {
            it.copy(isStartNewFramesTimer = false)
        }
    }

    // The onion is hidden during scrolling. When scrolling ends it returns after 100 ms to the
    // saved preference, and the onion or tracing image is recomputed.
    override fun onSetIsScroll(isScroll: Boolean) {
        viewModelScope.launch {
            if (!isScroll) {
                delay(100)
            }

            _state.update {
                it.copy(isShowOnion = data.isShowOnion && !isScroll)
            }
            setOnionPosition(drawRepository.activeFrame)
        }
    }

    override fun onSelectFrame(position: Int) {
        mainScope.launch {
            val currentProject = projectRepository.currentProject
            // The list position is shifted by one in AI lessons to skip the hidden first frame, so
            // list 0 selects repository frame 1.
            val adjustedPosition = if (currentProject.isAiLesson) {
                position + 1
            } else {
                position
            }

            drawRepository.setFramePosition(adjustedPosition)
            setFramePosition(adjustedPosition)
        }

        // Only free projects advance the tutorial on frame selection.
        if (projectRepository.currentProject.trainingProject == null) {
            toolTutorialRepository.onClickNewFrameButton()
        }
    }

    override fun onItemLongPress() {
        toolTutorialRepository.onClickNewFrameButton()
    }

    // The frame is added, then selected, then counted in analytics using the new frame count, and
    // finally the list is told to update. All steps run in order in mainScope.
    override fun onAddNewFrame(position: Int) {
        adsRepository.countAds++
        mainScope.launch {
            drawRepository.onAddNewFrame(position)
            onSelectFrame(position)

            sendAnalyticsEventUseCases(Send.EvAddFrame(projectRepository.currentProject.countFrame))
            _effect.emit(DrawEffect.OnUpdateListsAfterAddNewFrame(position))
        }

        toolTutorialRepository.onClickNewFrameButton()
    }

    override fun onDeleteFrame(position: Int) {
        adsRepository.countAds++

        data.deleteScreenJob.cancel()

        // Set before the delete screen opens, so that screen treats the confirmation as a frame
        // deletion.
        deleteRepository.isProject = false // code which determines what kind of deletion it is. Whether the project or the frame is deleted

        // The listener is one-shot: it cancels itself after the first delete state of any kind.
        // Only OnDeleteFrame actually deletes the frame, and the listener is in place before the
        // delete screen is shown.
        data.deleteScreenJob = deleteRepository.deleteSharedFlow.onEach {
            if (it is DeleteScreenState.OnDeleteFrame) {
                onDeleteFrameState(position)
            }
            data.deleteScreenJob.cancel()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowDeleteScreen)
        }
    }

    private fun onDeleteFrameState(position: Int) {

        mainScope.launch {
            drawRepository.onDeleteFrame(position)
        }
    }

    // Selects the new position, tells the view which item was removed, then resets the repository
    // to None.
    private suspend fun onSetPositionAfterDeleteFrame(frame: DrawRepositoryState.OnSetPositionAfterDeleteFrame) {
        onSelectFrame(frame.newPosition)
        _effect.emit(DrawEffect.OnSetPositionAfterDeleteFrame(
            deletedPosition = frame.deletedPosition,
            newPosition = frame.newPosition
        ))
        drawRepository.onSetNoneState()
    }

    private suspend fun onSelectFrameAfterDeleteFrame(frame: DrawRepositoryState.OnSelectFrameAfterDeleteFrame) {
        onSelectFrame(frame.position)
        _effect.emit(DrawEffect.OnSelectFrameAfterDeleteFrame(frame.position))
        drawRepository.onSetNoneState()
    }

    private suspend fun onSetCurrentFrame(frame: DrawRepositoryState.OnSetCurrentFrame) {
        _effect.emit(DrawEffect.OnSetCurrentFrame(
            position = frame.position,
            kmmImage = frame.kmmImage
        ))
        drawRepository.onSetNoneState()
    }

    override fun onCopyItem(position: Int) {
        adsRepository.countAds++
        drawRepository.onCopyItem(position)
    }

    override fun onPasteItem(position: Int) {
        adsRepository.countAds++
        mainScope.launch {
            drawRepository.onPasteItem(position = position)
        }
    }

    private suspend fun onUpdateDrawData(update: DrawRepositoryState.OnUpdateDrawData) {
        _effect.emit(DrawEffect.OnUpdateDrawData(
            kmmImage = update.kmmImage,
            stepBackAlpha = update.stepBackAlpha,
            stepForwardAlpha = update.stepForwardAlpha
        ))
        drawRepository.onSetNoneState()
    }

    // In AI lessons a saveFrame of 0 becomes -1, which updates the AI preview image instead of a
    // list item.
    private suspend fun onNotifyFrameChanged(changed: DrawRepositoryState.OnNotifyFrameChanged) {
        // AI lessons keep their first frame as a preview, so frame indices are shifted by one
        val position = when (projectRepository.currentProject.isAiLesson) {
            true -> changed.saveFrame - 1
            else -> changed.saveFrame
        }

        when {
            position >= 0 -> _effect.emit(DrawEffect.OnNotifyFrameChanged(position))
            else -> _effect.emit(
                DrawEffect.OnNotifyAiFrameChanged(projectRepository.currentProject.folder.previewFolder)
            )
        }

        drawRepository.onSetNoneState()
    }

    // Panels close at touch-up. The stroke goes to the repository with the chosen gif id, and the
    // save and generation buttons are rechecked after the stroke is stored.
    override fun onTouchUp(drawObject: DrawObject) {
        _state.update { it.closeAllPanels() }

        mainScope.launch {

            val gifId = data.chosenGifId

            drawRepository.onTouchUp(drawObject, gifId)

            checkIsDisableButtons()
        }
    }

    private suspend fun DrawRepositoryState.OnAddNewFrameForGif.onAddNewFrameForGif() {
        _effect.emit(DrawEffect.OnAddNewFrameForGif(index))
        drawRepository.onSetNoneState()
    }

    private suspend fun DrawRepositoryState.OnSendEvDrawFrame.onSendEvDrawFrame() {
        // Reports the 1-based frame number, so active index 0 is sent as 1.
        sendAnalyticsEventUseCases.invoke(event = Send.EvDrawFrame(activeFrame + 1))
        drawRepository.onSetNoneState()
    }

    override fun onSavePreview() {
        mainScope.launch {
            drawRepository.onStartSavePreview(drawRepository.activeFrame)
        }
    }

    // Shows the default-size button for 1.5 seconds after a two-finger gesture. A new gesture
    // cancels the old timer and starts again.
    override fun onClickDoubleFinger() {
        data.defaultSizeJob.cancel()
        data.defaultSizeJob = viewModelScope.launch {
            _state.update { drawState ->
                drawState.closeAllPanels().copy(
                    isShowBtnDeafaultSize = true
                )
            }
            delay(1500L)
            _state.update { drawState ->
                drawState.copy(
                    isShowBtnDeafaultSize = false
                )
            }
        }
    }

    // Every call previews the picked colour. Only a saving call stores it in the recent colours
    // and returns to the tool and shape saved by onClickPipetteButton.
    override fun onChangePipetteColor(color: Int, isSave: Boolean) {
        _state.update {
            it.copy(
                drawObject = it.drawObject.copy(color = color),
            )
        }
        if(isSave) {
            viewModelScope.launch {
                updateLastColorsUseCase(color)
                updateStateByDrawMode(
                    data.previousDrawMode,
                    data.previousShape,
                )
            }
        }
    }

    // Saves project changes before showing the needs-open-frames dialog. The project list observer
    // may then re-apply the chosen gif.
    override fun onNotEnoughFrames () {
        projectRepository.onSaveChanges()
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowNeedsOpenFramesDialog)
        }
    }

    override fun setLandscapeCoefficient(coefficient: Float){
        data.landscapeCoefficient = coefficient
    }

    override fun setDrawCanvasXY(defDrawX:Float, defDrawY: Float) {
        data.defDrawX = defDrawX
        data.defDrawY = defDrawY
    }

    // Defaults to the repository's active frame. AI lessons skip the bounds check. In gif mode the
    // gif fit is rechecked for the new frame, and the bitmap, undo buttons and onion or tracing
    // image are refreshed.
    private suspend fun setFramePosition(position: Int = drawRepository.activeFrame) {
        val project = projectRepository.currentProject
        if (isPositionInFrames(position) || projectRepository.currentProject.isAiLesson) {
            if (_state.value.drawObject.drawMode == DrawMode.Gif) {
                emitOnSetGif()
            }
            val frameBitmap = drawRepository.getImageByPosition(position)
            frameBitmap?.let {
                _effect.emit(
                    DrawEffect.OnUpdateBitmap(
                        it,
                        project.folder.folderFrame + position
                    )
                )
            }
            drawRepository.updateUndoRedoButtons()
            setOnionPosition(position)
        }
    }

    // A position must lie within countFrame, within the loaded images and, when a tracing list
    // exists, within that list. With countFrame 5 and 4 loaded images, position 4 fails.
    private fun isPositionInFrames(pos: Int): Boolean {
        val fitsTrainingList = if (data.trainingImageList != null) {
            pos in data.trainingImageList!!.indices
        } else true
        return pos in 0 until projectRepository.currentProject.countFrame &&
                pos in 0 until drawRepository.imageListSize &&
                fitsTrainingList
    }

    // A tracing image for the position takes precedence. Without one, and outside AI lessons, the
    // previous frame is shown as onion when enabled; frame 0 has no previous frame and sends null.
    // AI lessons without an image at the position send an empty name.
    private suspend fun setOnionPosition(position: Int) {
        var tracingImage:String? = data.trainingImageList?.getOrNull(position)
        if (tracingImage == null && !projectRepository.currentProject.isAiLesson) {
            if(_state.value.isShowOnion) {
                var onionBitmap: Bitmap? = null
                if(position != 0) {
                    onionBitmap = drawRepository.getImageByPosition(position - 1)
                }
                _effect.emit(DrawEffect.OnUpdateOnion(onionBitmap))
            }
            return
        }

        if (tracingImage != null) {
            _effect.emit(DrawEffect.OnUpdateTracingPaper(tracingImage, isCurrentLessonBlackUseCase()))
        } else {
            _effect.emit(DrawEffect.OnUpdateTracingPaper("", isCurrentLessonBlackUseCase()))
        }
    }

    // Free projects toggle the gif panel and dim the drawing to half while it is open. Lessons
    // toggle the lesson gif panel without dimming.
    override fun onClickGifButton() {
        adsRepository.countAds++
        val trainingProject = projectRepository.currentProject.trainingProject
        if (trainingProject == null) {
            val displayedPanel = !_state.value.isGifPanelOpen
            _state.update { state ->
                state.closeAllPanels().copy(
                    isGifPanelOpen = displayedPanel,
                    alphaDraw = if (displayedPanel) 0.5f else 1f,
                )
            }
            toolTutorialRepository.onClickGifButton()
        } else {
            val displayedPanel = !_state.value.isGifPanelLessonOpen
            _state.update { state ->
                state.closeAllPanels().copy(
                    isGifPanelLessonOpen = displayedPanel,
                )
            }
        }
    }

    // A locked gif stores a reward named "gif_" plus its id and shows the reward ad; renderReward
    // selects and unlocks it afterwards.
    override fun onClickGifItem(gif: Gif) {
        viewModelScope.launch {
            if (gif.isLocked) {
                data.drawReward = DrawReward.Gif(
                    "gif_${gif.id}",
                    gif.id,
                )
                _effect.emit(DrawEffect.OnShowReward)
            } else {
                selectGif(gif.id)
            }
        }
    }

    // The gif id must be set before emitOnSetGif runs, because that method reads it to find the
    // gif and check the frame fit.
    private fun selectGif(gifId: Int) {
        data.chosenGifId = gifId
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
            state.closeAllPanels()
        }
    }

    // The frame reward grants unlimited frames once the ad is shown.
    override fun onShowRewardAddFrame() {
        data.drawReward = DrawReward.Frame(rewardName = "add_frame")
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowReward)
        }
    }

    // toScreen is the target name set when the interstitial was chosen.
    override fun onSendAdIntTrig(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntTrig(toScreen = data.toScreen, placementId = placementId))
    }

    override fun onSendAdIntStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdIntStart(toScreen = data.toScreen, placementId = placementId))
    }

    // A shown interstitial resets the action counter and then opens the screen it stood in front
    // of.
    override fun onSendAdIntShow(placementId: String) {
        adsRepository.countAds = 0
        adsRepository.interstitialCount++
        viewModelScope.launch {
            sendAnalyticsEventUseCases(Send.AdIntShow(toScreen = data.toScreen, placementId = placementId))
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases(Send.AdIntFail(toScreen = data.toScreen, placementId = placementId, errorCode = errorCode))
    }

    // When every interstitial fails, the user still reaches the stored screen.
    override fun onSendAllAdIntFailed() {
        viewModelScope.launch {
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdIntPaid(toScreen = data.toScreen, placementId = placementId, price = price))
    }

    // The when over DrawReward covers every subtype, so adding a subtype breaks the build here.
    private fun getRewardName(): String {
        return when (val reward = data.drawReward) {
            is DrawReward.Gif -> reward.rewardName
            is DrawReward.Frame -> reward.rewardName
            is DrawReward.Sticker -> reward.rewardName
        }
    }

    // Applies the stored reward: a gif is selected and unlocked, a frame reward sets unlimited
    // frames and mirrors that in state, and a sticker pack becomes the current group and is
    // unlocked.
    private fun renderReward() {
        when (val reward = data.drawReward) {
            is DrawReward.Gif -> {
                selectGif(gifId = reward.gifId)
                lockGifsRepository.updateLockGifs(id = reward.gifId)
            }

            is DrawReward.Frame -> {
                projectRepository.setUnlimitedFrames()
                _state.update { state ->
                    state.copy(isUnlimitedFrames = projectRepository.currentProject.unlimitedFrames)
                }
            }

            is DrawReward.Sticker -> {
                data.currentGroupSticker = reward.stickerPackId
                lockStickersPackRepository.updateLockStickersPack(id = reward.stickerPackId)
                updateStickerPackList()
            }
        }
    }

    override fun onSendAdRewStart(placementId: String) {
        sendAnalyticsEventUseCases(Send.AdRewStart(reward = getRewardName(), placementId = placementId))
    }

    // The reward is granted when the ad is shown, and the action counter is reset.
    override fun onSendAdRewShow(placementId: String) {
        val rewardName = getRewardName()
        renderReward()
        adsRepository.countAds = 0
        sendAnalyticsEventUseCases(Send.AdRewShow(reward = rewardName, placementId = placementId))
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases(Send.AdRewFail(reward = getRewardName(), placementId = placementId, errorCode = errorCode))
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases(Send.AdRewPaid(placementId = placementId, reward = getRewardName(), price = price))
    }

    override fun onClickStepBack() {
        adsRepository.countAds++
        onCloseAllPanels()
        mainScope.launch {
            drawRepository.onClickStepBack()
        }
    }

    /**
     * UndoRedo State
     */
    private suspend fun onUpdateUndoRedoButtons(state: DrawRepositoryState.OnUpdateUndoRedoButtons) {
        _effect.emit(DrawEffect.OnUpdateUndoRedoButtons(state.undoAlpha, state.redoAlpha))
        checkIsDisableButtons()
        drawRepository.onSetNoneState()
    }

    private suspend fun onUndoDrawCanvas(state: DrawRepositoryState.OnUndoDrawCanvas) {
        _effect.emit(DrawEffect.OnUndoDrawCanvas(state.kmmImage))
        drawRepository.onSetNoneState()
    }

    private suspend fun onSetOnionPosition(state: DrawRepositoryState.OnSetOnionPosition) {
        setOnionPosition(state.activeFrame)
        drawRepository.onSetNoneState()
    }

    override fun onClickStepForward() {
        adsRepository.countAds++
        onCloseAllPanels()
        mainScope.launch {
            drawRepository.onClickStepForward()
        }
    }

    // Reuses the undo-redo handler, which already resets the repository, before emitting the redo
    // image and resetting it again.
    private suspend fun onRedoDrawCanvas(state: DrawRepositoryState.OnRedoDrawCanvas) {
        onUpdateUndoRedoButtons(
            DrawRepositoryState.OnUpdateUndoRedoButtons(
                undoAlpha = state.undoAlpha,
                redoAlpha = state.redoAlpha,
            )
        )

        _effect.emit(DrawEffect.OnRedoDrawCanvas(state.kmmImage))
        drawRepository.onSetNoneState()
    }

    /**
     * Frames State
     */
    private fun onUpdateSelectedFrame(state: DrawRepositoryState.OnUpdateSelectedFrame) {
        val isDisableSave = if (state.isAiFrameSelected) {
            data.isDisableGenerationButton
        } else {
            data.isDisableSaveButton
        }

        _state.update {
            it.copy(
                isDisableSaveButton = isDisableSave,
                isAiFrameSelected = state.isAiFrameSelected
            )
        }
    }

    // A frame position, when present, is added to the list first. The start event is sent only
    // while the progress layout is still hidden, which is the first unfinished report, and the
    // layout hides once generation finishes.
    private suspend fun onGenerationPercent(state: DrawRepositoryState.OnGenerationPercent) {
        state.position?.let { position ->
            _effect.emit(DrawEffect.OnAddNewFrameDuringGeneration(position))
        }

        delay(100)

        if (!_state.value.isVisibleLayoutGeneration && !state.isFinish) {
            sendAnalyticsEventUseCases(Send.EvMagicProgress)
        }

        _state.update {
            it.copy(
                isVisibleLayoutGeneration = !state.isFinish,
                generationPercent = state.percent,
            )
        }

        if (state.isSuccessFinish) {
            toolTutorialRepository.onAiFramesGenerated()
            sendAnalyticsEventUseCases(Send.EvMagicCompleted)
        }
    }

    // Returns to frame 0 before the view drops the AI frames.
    private suspend fun onDeleteAIFrames() {
        setFramePosition(0)
        _effect.emit(DrawEffect.OnDeleteAIFrames)
    }

    // Network failures are reported with code 454, the same value as
    // ERROR_CODE_INTERNET_CONNECTION.
    private suspend fun onErrorNetworkConnection(state: DrawRepositoryState.OnErrorNetworkConnection) {
        sendAnalyticsEventUseCases(Send.EvMagicError(
            454,
            state.socketId
        ))
        _effect.emit(DrawEffect.OnShowErrorNetworkConnection)
    }

    // Reports the repository's error code and socket id, then closes panels and sets
    // isLoadingVideoFile.
    private fun onSomethingWentWrong(effect: DrawRepositoryState.OnSomethingWentWrong) {
        sendAnalyticsEventUseCases(
            Send.EvMagicError(
                effect.errorCode,
                effect.socketId,
            )
        )
        _state.update {
            it.closeAllPanels().copy(
                isLoadingVideoFile = true,
            )
        }
    }

    /**
     * Limits a scale to [MIN_THICKNESS, MAX_THICKNESS]. For example, 1.5 becomes 3, 100 becomes
     * 70, and 12 is unchanged.
     */
    private fun clamp(value: Float): Float {
        return when {
            value < MIN_THICKNESS -> MIN_THICKNESS
            value > MAX_THICKNESS -> MAX_THICKNESS
            else -> value
        }
    }

    // The popup choices report 0 for settings, 1 for OK and 2 for the background.
    override fun onClickSettingsTutorial() {
        onClickButtonSettings()
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(0)
        )
    }

    override fun onClickOkSettingsTutorial() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(1)
        )
    }

    override fun onClickSettingsBackgroundTutorial() {
        adsRepository.countAds += 1
        toolTutorialRepository.onHideSettingsTutorial()
        sendAnalyticsEventUseCases(
            Send.BtnTutorialLaterPopup(2)
        )
    }

    // Switches to the AI frame in mainScope, then shows frame 0 once the switch has finished.
    override fun onClickAiFrame() {
        adsRepository.countAds += 1
        mainScope.launch {
            drawRepository.onClickAiFrame()
            setFramePosition(0)
        }
    }

    override fun onClickAiFrameTutorial() {
        toolTutorialRepository.onHideSettingsTutorial()
        _state.update { it.closeAllPanels() }
        onClickAiFrame()
    }

    override fun onClickOkAiFrameTutorial() {
        adsRepository.countAds += 1
        sendAnalyticsEventUseCases(
            Send.BtnTutorialChangeMagic(0)
        )
        toolTutorialRepository.onHideSettingsTutorial()
    }

    override fun onClickBackgroundAiFrameTutorial() {
        adsRepository.countAds += 1
        sendAnalyticsEventUseCases(
            Send.BtnTutorialChangeMagic(1)
        )
        toolTutorialRepository.onHideSettingsTutorial()
    }

    // A disabled button only logs an unstarted attempt, and it shows the requirements dialog for
    // three seconds when the magic frame is empty. Otherwise the default animation is selected:
    // with no generated frames the animations screen opens, and with existing frames regeneration
    // goes through the cancellation notice.
    private fun onClickBtnGenerateFrames() {
        val project = projectRepository.currentProject
        val sendBtnGenerateMagic = Send.BtnGenerateMagic(
            lessonName = project.trainingProject.orEmpty(),
            projectNumber = project.id
        )
        if (data.isDisableGenerationButton) {
            sendAnalyticsEventUseCases(
                sendBtnGenerateMagic.copy(
                    isStarted = false
                )
            )
            data.notEnableGenerationJob.cancel()
            data.notEnableGenerationJob = viewModelScope.launch {
                val isEmptyMagicFrame = drawRepository.isEmptyMagicFrame()
                if (isEmptyMagicFrame) {
                    _state.update { it.closeAllPanels().copy(isRequirementsDialogOpen = true) }
                }
                delay(3000L)
                _state.update { it.closeAllPanels() }
            }
            return
        }

        viewModelScope.launch {
            sendAnalyticsEventUseCases(
                sendBtnGenerateMagic.copy(
                    isStarted = true
                )
            )
            humanAnimationsRepository.selectDefaultHumanAnimation()
            val isExistGeneratedFrames = drawRepository.isExistGeneratedFrames()
            if (!isExistGeneratedFrames) {
                _effect.emit(DrawEffect.OnShowAnimations)
                return@launch
            }

            cancelScreenRepository.onClickRegeneration()
            _effect.emit(DrawEffect.OnShowFramesCancellationNoticeDialog)
        }
    }

    // Cancellation also goes through the cancellation notice dialog once the repository has
    // handled the request.
    override fun onClickCancelGeneration() {
        adsRepository.countAds += 1

        sendAnalyticsEventUseCases(Send.BtnCloseMagicProgress)
        mainScope.launch {
            cancelScreenRepository.onClickCancel()
            _effect.emit(DrawEffect.OnShowFramesCancellationNoticeDialog)
        }
    }
}

/**
 * Updates the state with a copy made on the current state as receiver.
 */
private inline fun MutableStateFlow<DrawState>.updateState(block: DrawState.() -> DrawState) =
    update { it.block() }
