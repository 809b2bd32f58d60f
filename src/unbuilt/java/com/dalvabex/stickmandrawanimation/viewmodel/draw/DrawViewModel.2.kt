/*
 * DrawViewModel keeps the drawing screen's state in a MutableStateFlow of DrawState and sends
 * one-shot DrawEffect values through a shared flow. initProject reads the current project, resets
 * the per-frame undo and redo lists when needed, and then loads training images in a coroutine
 * before running its callback. The observe functions each collect a repository flow into the
 * state. Their jobs are stored in data, so a repeated call cancels the earlier collector first.
 * Frame images are loaded from storage only on the first emission of the project list.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.repository.TrainingRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawViewModel(
    internal val isIosUseCase: IsIosUseCase,
    internal val storageRepository: StorageRepository,
    internal val analyticsUseCases: AnalyticsUseCases,
    private val adsRepository: AdsRepository,
    internal val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val settingsRepository: SettingsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val lockGifsRepository: LockGifsRepository,
    internal val trainingRepository: TrainingRepository,
    internal val projectRepository: ProjectRepository
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    internal val _state = MutableStateFlow(DrawState())

    private val state: StateFlow<DrawState> = _state

    /**
     * With replay 1, a collector that subscribes late still gets the latest effect. The unbounded
     * extra buffer means emit never suspends.
     */
    internal val _effect = MutableSharedFlow<DrawEffect>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        BufferOverflow.DROP_OLDEST
    )

    private fun initProject(onAfterInitProject: () -> Unit) {
        val project = projectRepository.getCurrentProject()
        analyticsUseCases.setCurrentScreen(if (project.trainingProject == null) "project" else "training")
        // isAnotherProject is true only on the first init for this data, when projectId is still
        // unset. projectId is then taken from the current project.
        data.isAnotherProject = data.projectId == null
        if (data.projectId == null) {
            data.projectId = project.id
        }
        onInitDrawScreen()
        // Rebuilds the lists on that first init, or when the undo list is empty. Each frame gets
        // its own empty list, so countFrame 5 gives five empty undo lists and five empty redo
        // lists, indexed by frame.
        if ((data.isAnotherProject && project.countFrame >= 0) || data.mUndoList.isEmpty()) {
            data.mUndoList = ArrayList(project.countFrame).apply {
                for (index in 0 until project.countFrame) {
                    add(ArrayList())
                }
            }
            data.mRedoList = ArrayList(project.countFrame).apply {
                for (index in 0 until project.countFrame) {
                    add(ArrayList())
                }
            }
            data.currentGroupSticker = if (project.trainingProject != null) 6 else 0
            updateStickerPackList()
        }
        // The callback runs only after trainingImageList is assigned, so callers can rely on it.
        // trainingProject may be null here.
        viewModelScope.launch {
            data.trainingImageList = trainingRepository.getTrainingImageListByName(project.trainingProject)
            onAfterInitProject()
        }
    }

    private fun isEnoughFrames(): Boolean {
        // chosenGifId is used as an index into gifList, so it must be a valid position in that
        // list.
        val imageNames = _state.value.gifList[data.chosenGifId].imageNames
        // The last gif image must land on frame index 6 or lower unless frames are unlimited. For
        // example, activeFrame 3 with a 4-image gif gives 3+4-1 = 6, which passes, while a 5-image
        // gif gives 7, which fails.
        return projectRepository.getCurrentProject().unlimitedFrames || data.activeFrame + imageNames.size - 1 < 7
    }

    /**
     * pos must fit the project's frame count and imageHelper.imageList. It must also fit the
     * training image list when one is set; a null training list adds no limit.
     */
    private fun isPositionInFrames(pos: Int) =
        pos >= 0 && pos < projectRepository.getCurrentProject().countFrame  && pos >= 0 && pos < imageHelper.imageList.size && data.trainingImageList?.let { pos in it.indices } ?: true

    /**
     * True only for a training project whose undo list has no second entry and whose first entry
     * has brushSize -10f. A null or empty list gives false.
     */
    private fun isUndoBackground(undoDrawObjects: List<DrawObject>?) = _state.value.isTrainingProject &&
            undoDrawObjects?.getOrNull(1) == null &&
            undoDrawObjects?.getOrNull(0)?.brushSize == -10f

    private fun isVisibleColor(drawMode: DrawMode) =
        drawMode != DrawMode.Eraser && drawMode != DrawMode.Sticker && drawMode != DrawMode.Gif

    private fun isVisibleThickness(drawMode: DrawMode) =
        drawMode != DrawMode.FloodFill && drawMode != DrawMode.Pipette && drawMode != DrawMode.Sticker && drawMode != DrawMode.Gif

    private fun loadProject() {
        val project = projectRepository.getCurrentProject()
        // The loading screen is shown before the coroutine starts. The callback passed to
        // storageRepository hides it again.
        _state.update { it.copy(showLoadingScreen = true) }
        viewModelScope.launch {
            storageRepository.loadProject(
                project.countFrame,
                project.folder.getFolderFrame(),
                data.mUndoList,
                { _state.update { currentState -> currentState.copy(showLoadingScreen = false) } }
            )
        }
    }

    private fun observeAdsFree() {
        // combine emits only after both ads flows have emitted, and again on each later change.
        // isShowBuyPro is true when the app is not ad-free by payment and billing exists.
        data.adsJob = combine(
            adsRepository.isAdsFree(),
            adsRepository.isAdsFreeByMoneyFlow()
        ) { isAdsFree, isAdsFreeByMoney ->
            _state.update { currentState ->
                currentState.copy(
                    isAdsFree = isAdsFree,
                    isAdsFreeByMoney = isAdsFreeByMoney,
                    isShowBuyPro = !isAdsFreeByMoney && adsRepository.isExistBilling()
                )
            }
            // Called on every emission. Each call cancels the previous gif and sticker collectors,
            // so only one of each stays active.
            observeGifList()
            observeStickerPackList()
        }.launchIn(viewModelScope)
    }

    private fun observeChangeProject() {
        // Local to this observer, so loadProject runs only on the first emission of the project
        // list; every branch of the later check requires this flag.
        var isLoadingImages = true
        data.updateProjectJob = myProjectsRepository.getMyProjects().onEach {
            _state.update { currentState ->
                currentState.copy(
                    isPremiumMode = projectRepository.getCurrentProject().unlimitedFrames
                )
            }
            // set the chosen gif once the need-open-frames screen has been shown
            if (settingsRepository.isSetGifAfterShowNeedOpenFrames && data.chosenGifId > -1) {
                // The setting is cleared before emitting, so later project-list emissions do not
                // set the gif again.
                settingsRepository.isSetGifAfterShowNeedOpenFrames = false
                emitOnSetGif()
            }
            // load images
            if (isLoadingImages || (isIosUseCase() && data.isAnotherProject && isLoadingImages)) {
                isLoadingImages = false
                loadProject()
            }
        }.launchIn(viewModelScope)
    }

    private fun observeGifList() {
        // Cancelling first keeps a single collector, even though observeAdsFree calls this
        // repeatedly.
        data.gifListJob.cancel()
        data.gifListJob = lockGifsRepository.getLockGifsList()
            .onEach { gifList ->
                updateGifList(gifList)
            }
            .launchIn(viewModelScope)
    }

    private fun observeStickerPackList() {
        // Same pattern as the gif list: the old sticker-pack job is cancelled before the new one
        // is stored.
        data.stickerListJob.cancel()
        data.stickerListJob = lockStickersPackRepository.getLockStickersPackList()
            .onEach { stickerPackList ->
                updateStickerPackList(stickerPackList)
            }
            .launchIn(viewModelScope)
    }

    private fun observeToolTutorialState() {
        // Cancelling the old tutorial job stops a second call from leaving two collectors writing
        // toolTutorialState.
        data.tutorialJob.cancel()
        data.tutorialJob = viewModelScope.launch {
            toolTutorialRepository.getToolTutorialStateFlow().collect { toolTutorialState ->
                _state.update { currentState -> currentState.copy(toolTutorialState = toolTutorialState) }
            }
        }
    }

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks()) {
            viewModelScope.launch {
                // The thanks dialog effect is sent one second after the check. Because the effect
                // flow replays one value, a collector that subscribes later still receives it.
                delay(1000)
                _effect.emit(DrawEffect.OnShowNewFramesThanksDialog)
            }
        }
    }
}
