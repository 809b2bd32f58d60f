package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundFile
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.common.util.getPreviewFolder
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel(
    private val myProjectsRepository: MyProjectsRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val drawRepository: DrawRepository
) :
    KoinComponent,
    BillingHandler,
    BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent {

    private val _state = MutableStateFlow(DrawState())
    override val state: StateFlow<DrawState> = _state.asStateFlow()
    /**
     * With no replay or buffer, emit suspends until every collector takes the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()

    override fun onShowNewStickerDialog() {
        // The dialog is shown only while sticker pack 4 is locked
        val pack = _state.value.stickerPackList.find { it.id == 4 }
        if (pack?.isLocked == true) {
            viewModelScope.launch { _effect.emit(DrawEffect.OnShowNewStickerDialog) }
        }
    }

    private fun onShowAiFrameTutorial() =
        _state.update {
            it.copy(
                isShowAiFrameTutorial = true,
                previewNotificationsFolder = getPreviewFolder(projectRepository.currentProject.folder)
            )
        }

    private suspend fun onOpenDrawScreen() {
        // Waits 500 ms before the tutorial repository is told the draw screen opened.
        delay(500)
        toolTutorialRepository.onOpenDrawScreen()
    }

    private fun observeCurrentColor() {
        drawSettingsRepository.currentColorFlow
            .onEach { color -> _state.update { it.copy(drawObject = it.drawObject.copy(color = color)) } }
            .launchIn(viewModelScope)
    }

    private fun observeStickerPackList() {
        // The previous collector is cancelled first, so only one subscription writes the sticker
        // packs.
        data.stickerListJob.cancel()
        data.stickerListJob = lockStickersPackRepository.getLockStickersPackList()
            .onEach { stickerPackLit -> updateStickerPackList(stickerPackLit) }
            .launchIn(viewModelScope)

    }

    private fun updateStickerPackList(stickerPackList: List<StickerPack> = _state.value.stickerPackList) {
        val updateList = mutableListOf<StickerPack>()

        stickerPackList.forEach { pack ->
            updateList.add(pack.copy(isActive = pack.id == data.currentGroupSticker))
        }

        // An empty pack list leaves the state and the new-frame button untouched.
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

    /**
     * Group 0 and group 6 both scroll to 0; any other group n scrolls to n + 1, so group 3 gives
     * 4.
     */
    private fun getScrollToPosition(): Int =
        when (data.currentGroupSticker) {
            0 -> data.currentGroupSticker
            6 -> 0
            else -> data.currentGroupSticker + 1
        }

    private suspend fun onInitDrawScreen() {
        val backgroundPath = if (isIosUseCase()) {
            getBackgroundFile(projectFolder = projectRepository.currentProject.folder)
        } else {
            getBackgroundPath(projectId = projectRepository.currentProject.id)
        }

        // Non-AI projects report one more frame than stored. A stored count of 5 gives 5 for an AI
        // lesson and 6 otherwise.
        val countFrame =
            if (projectRepository.currentProject.isAiLesson) projectRepository.currentProject.countFrame
            else projectRepository.currentProject.countFrame.plus(1)
        // AI lessons report the active frame one lower than the repository value.
        val activeFrame =
            if (projectRepository.currentProject.isAiLesson) drawRepository.getActiveFrame().minus(1)
            else drawRepository.getActiveFrame()

        _effect.emit(
            DrawEffect.OnInitDrawScreen(
                isAiLesson = projectRepository.currentProject.isAiLesson,
                projectWidth = projectRepository.currentProject.width,
                projectHeight = projectRepository.currentProject.height,
                background = backgroundPath,
                activeFrame = activeFrame,
                previewNotificationsFolder = getPreviewFolder(projectRepository.currentProject.folder),
                countFrame = countFrame,
                isFrameBackgroundLibraryLoaded = projectRepository.currentProject.trainingProject == null
            )
        )
    }

    private fun observeChangeProject() {
        // Local to this call, so checkIsDisableButtons runs only on the first emission of this
        // subscription.
        var isLoadProject = true
        data.updateProjectJob = myProjectsRepository.getMyProjects()
            .onEach {
                _state.update {
                    it.copy(isUnlimitedFrames = projectRepository.currentProject.unlimitedFrames)
                }
                // The flag is cleared before emitting, so a later project-list emission does not
                // apply the same gif again.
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

    private fun observeGifList() {
        // The previous collector is cancelled first, so only one subscription writes the gif list.
        data.gifListJob.cancel()
        data.gifListJob = lockGifsRepository.getLockGifsList()
            .onEach { gifList -> updateGifList(gifList) }
            .launchIn(viewModelScope)

    }

    private fun updateGifList(gifList: List<Gif>) {
        val updateList = gifList.map { gif ->
            gif.copy(isActive = gif.id == data.chosenGifId)
        }

        _state.update { it.copy(gifList = updateList) }
    }

    private suspend fun emitOnSetGif() {
        // The chosen gif is found by position, so chosenGifId must be a valid index into gifList;
        // its first image name becomes the sticker name.
        val lastFrameName = _state.value.gifList[data.chosenGifId].imageNames[0]
        val isEnableWithFrameCount = isEnoughFrames()
        // The sticker name changes only when the frames fit, but OnSetGif is emitted either way so
        // the screen learns the outcome.
        if (isEnableWithFrameCount) {
            _state.update {
                it.copy(drawObject = it.drawObject.copy(stickerName = lastFrameName))
            }
        }
        _effect.emit(DrawEffect.OnSetGif(isEnableWithFrameCount))

        // Re-marks isActive so only the gif whose id equals chosenGifId is shown as active.
        updateGifList(_state.value.gifList)
    }

    private fun isEnoughFrames(): Boolean {
        val imageNames = _state.value.gifList[data.chosenGifId].imageNames
        // The gif's images are laid out from the active frame onward, so the last frame reached is
        // active + size - 1. Active frame 3 with a 4-image gif gives 6 and passes; a 5-image gif
        // gives 7 and is refused.
        val resultFrames = drawRepository.getActiveFrame() + imageNames.size - 1

        // Projects without unlimited frames must stay below 7 frames
        return projectRepository.currentProject.unlimitedFrames || resultFrames < 7
    }

    /**
     * Modes without their own thickness, such as Pipette or FloodFill, use the brush thickness.
     */
    private fun getThicknessCount(drawMode: DrawMode? = null): Float =
        when (drawMode ?: _state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessCountBrush
            DrawMode.Eraser -> data.thicknessCountEraser
            DrawMode.Shape -> data.thicknessCountShape
            else -> data.thicknessCountBrush
        }

    private fun isVisibleColor(drawMode: DrawMode): Boolean =
        when (drawMode) {
            DrawMode.Eraser -> false
            DrawMode.Sticker -> false
            DrawMode.Gif -> false
            else -> true
        }

    private fun isVisibleThickness(drawMode: DrawMode): Boolean =
        when (drawMode) {
            DrawMode.FloodFill -> false
            DrawMode.Pipette -> false
            DrawMode.Sticker -> false
            DrawMode.Gif -> false
            else -> true
        }
}
