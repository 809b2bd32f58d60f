/*
 * Drives the drawing screen: it records strokes into per-frame undo and redo lists, saves the
 * project, applies rewards, picks the frame to show after a deletion and pushes frame, onion-skin
 * and tracing-paper images to the view. Screen state lives in `_state` and is changed with
 * `update` and `copy`. One-off UI actions go out as effects on `_effect`. The mutable `data`
 * object holds the active frame, the stroke history and the saving flags that these methods share.
 * A save runs as a chain: storage write, image save, bitmap release, frame refresh, then
 * `onStopSaveState` emits the pending effect and later clears `isSaving`.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import co.touchlab.kermit.Logger
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.model.DrawReward
import com.dalvabex.stickmandrawanimation.model.StickersRes
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent {

    private val _state = MutableStateFlow(DrawState())
    /**
     * Has no replay, so an effect emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _effect = MutableSharedFlow<DrawEffect>()
    /**
     * Plain mutable holder that is not observed, so changes here reach the view only through
     * `_state` or an effect.
     */
    override val data: DrawData = DrawData()

    private fun onStopLoadingState() {
        _state.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * The pending save effect is emitted once and cleared. `isSaving` stays true for another 3 s,
     * so `saveProject` calls in that window return at once.
     */
    private fun onStopSaveState() {
        onStopLoadingState()
        viewModelScope.launch {
            data.saveEffect?.let { _effect.emit(it) }
            data.saveEffect = null
            delay(3000)
            data.isSaving = false
        }
    }

    /**
     * Records a finished stroke as the newest undo entry of the active frame, draws it into that
     * frame's image at project size, and refreshes the frame when drawing completes.
     */
    private fun onTouchUpCanvas(drawObject: DrawObject) {
        try {
            // Undo and redo slots for a frame are created on its first stroke. Missing slots for
            // earlier frames are filled in as well, so the active frame index is always valid.
            if (data.mUndoList.size <= data.activeFrame || data.mRedoList.size <= data.activeFrame) {
                while (data.mUndoList.size <= data.activeFrame) data.mUndoList.add(arrayListOf())
                while (data.mRedoList.size <= data.activeFrame) data.mRedoList.add(arrayListOf())
            }
            // The analytics event fires only for a frame's first stroke and sends a 1-based
            // number, so activeFrame 0 is reported as 1.
            if (data.mUndoList[data.activeFrame].size == 0) analyticsUseCases.sendEvDrawFrame(
                data.activeFrame + 1
            )
            data.mUndoList[data.activeFrame].add(drawObject)
            // A new stroke makes the frame's redo history invalid.
            data.mRedoList[data.activeFrame].clear()
            imageHelper.addDrawObjectInPosition(
                projectRepository.currentProject.width,
                projectRepository.currentProject.height,
                drawObject, data.activeFrame
            ) {
                setFramePosition()
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            setFramePosition()
            updateUndoRedoButtons()
        }
    }

    /**
     * A sticker reward selects and unlocks its pack. A frame reward enables unlimited frames and
     * shows the counter. A gif reward selects and unlocks that gif.
     */
    private fun renderReward() {
        when (val reward = data.drawReward) {
            is DrawReward.Sticker -> {
                data.currentGroupSticker = reward.stickerPackId
                lockStickersPackRepository.updateLockStickersPack(reward.stickerPackId)
                updateStickerPackList()
            }
            is DrawReward.Frame -> {
                projectRepository.setUnlimitedFrames()
                _state.update {
                    it.copy(tvCounterUnlimitedFrames = projectRepository.currentProject.unlimitedFrames)
                }
            }
            is DrawReward.Gif -> {
                selectGif(reward.gifId)
                lockGifsRepository.updateLockGifs(reward.gifId)
            }
        }
    }

    private fun resetStickerCheck() {
        data.stickerPacks = StickersRes().getResStickersPack()
    }

    /**
     * When `isClearImageList` is true, every stroke bitmap except those of the active frame is
     * released after saving; when false, all are released. For example, with three frames and
     * activeFrame 2, true clears frames 0 and 1 only.
     */
    private fun saveProject(isClearImageList: Boolean) {
        val project = projectRepository.currentProject
        // Guards against overlapping saves, including the 3 s tail set by `onStopSaveState`.
        if (data.isSaving) return
        data.isSaving = true
        _state.update { it.copy(isLoading = true).closeAllPanels() }
        projectRepository.onSaveChanges()
        Logger.d(TAG) { "saveProject" }
        storageRepository.saveProject(
            project.countFrame,
            getFolderFrame(project.folder),
            data.mUndoList
        ) {
            imageHelper.saveProject(project) {
                data.mUndoList.forEachIndexed { index, drawObjects ->
                    drawObjects.forEach {
                        if (isClearImageList) {
                            if (data.activeFrame != index) it.clearBitmap()
                        } else {
                            it.clearBitmap()
                        }
                    }
                }
                setFramePosition()
                onStopSaveState()
            }
        }
    }

    /**
     * Used when the deleted frame was the active one in the middle, so the same index now holds
     * the following frame.
     */
    private suspend fun selectFrame(position: Int) {
        onSelectFrame(position)
        _effect.emit(DrawEffect.OnSelectFrameAfterDeleteFrame(position))
    }

    /**
     * Switching to Gif mode turns off white mode, sets full alpha and sets thickness and colour
     * visibility for that mode. The view is then told to show the chosen gif.
     */
    internal fun selectGif(gifId: Int) {
        data.chosenGifId = gifId
        _state.update {
            it.copy(
                isWhiteMode = false,
                progressAlpha = 1f,
                isVisibleThickness = isVisibleThickness(DrawMode.Gif),
                isVisibleColor = isVisibleColor(DrawMode.Gif),
                drawObject = it.drawObject.copy(drawMode = DrawMode.Gif)
            )
        }
        viewModelScope.launch {
            emitOnSetGif()
        }
    }

    private fun setFirstState() {
        data.run {
            isShowOnion = settingsRepository.isShowOnion
            _state.update {
                // progressThickness scales the thickness count linearly, for example 10 gives
                // 0.12686567. Demo mode is on whenever the project has a training project.
                it.copy(
                    isShowOnion = isShowOnion,
                    isShowGrid = settingsRepository.isShowGrid,
                    nameStickersPack = stickerPacks[currentGroupSticker],
                    progressThickness = getThicknessCount() * 0.012686567f,
                    drawObject = getFirstDrawObject(it.drawObject),
                    isVersionDemo = projectRepository.currentProject.trainingProject != null,
                )
            }
        }
    }

    /**
     * Defaults to the active frame and does nothing for a position outside the frames. The frame
     * image is sent only if one exists for that index, while buttons and onion are updated in
     * either case.
     */
    private fun setFramePosition(position: Int? = null) {
        val project = projectRepository.currentProject
        val pos = position ?: data.activeFrame
        if (isPositionInFrames(pos))
            viewModelScope.launch {
                if (_state.value.drawObject.drawMode == DrawMode.Gif) emitOnSetGif()
                imageHelper.imageList.getOrNull(pos)?.let { bitmap ->
                    val folder = getFolderFrame(project.folder) + pos
                    delay(100)
                    _effect.emit(DrawEffect.OnUpdateBitmap(bitmap, folder))
                }
                updateUndoRedoButtons()
                setOnionPosition(pos)
            }
    }

    private suspend fun setNewPosition(deletedPosition: Int, newPosition: Int) {
        onSelectFrame(newPosition)
        _effect.emit(DrawEffect.OnSetPositionAfterDeleteFrame(deletedPosition, newPosition))
    }

    // A lesson's tracing paper takes precedence over the onion skin of the previous frame
    private suspend fun setOnionPosition(position: Int) {
        // A lesson's image list is indexed directly by frame position.
        val currentPathImageTracingPaper = data.trainingImageList?.let {
            it[position]
        }
        if (currentPathImageTracingPaper == null) {
            if (_state.value.isShowOnion) {
                // Frame 0 has no previous frame, so a null bitmap is sent for the onion.
                val bitmap = if (position != 0) imageHelper.imageList.getOrNull(position - 1)
                else null
                _effect.emit(DrawEffect.OnUpdateOnion(bitmap))
            }
        } else {
            _effect.emit(
                DrawEffect.OnUpdateTracingPaper(
                    currentPathImageTracingPaper,
                    isCurrentLessonBlackUseCase()
                )
            )
        }
    }

    /**
     * Keeps the same drawing selected where possible. With activeFrame 4, deleting 2 selects 3 and
     * deleting 6 keeps 4. Deleting the active frame when its index equals countFrame selects the
     * index before it, so 3 becomes 2.
     */
    private suspend fun setPositionAfterDeleteFrame(position: Int) {
        when {
            position == data.activeFrame && position == 0 -> setNewPosition(position, 0)
            position == data.activeFrame && position == projectRepository.currentProject.countFrame -> setNewPosition(
                position,
                position - 1
            )
            position == data.activeFrame -> selectFrame(position)
            position < data.activeFrame -> setNewPosition(position, data.activeFrame - 1)
            else -> setNewPosition(position, data.activeFrame)
        }
    }

    private fun setShowShareScreenEffect() {
        data.saveEffect = if (projectRepository.currentProject.isMp4Format)
            DrawEffect.OnShowShareVideoScreen
        else
            DrawEffect.OnShowShareScreen
        // When more than one ad is counted and the user is not ads-free, an interstitial is shown
        // first. The share effect is kept in `screenAfterInterstitial` to follow it.
        if (adsRepository.countAds > 1 && !state.value.isAdsFree) {
            data.toScreen = "Share"
            data.screenAfterInterstitial = data.saveEffect
            data.saveEffect = DrawEffect.OnShowInterstitial
        }
    }

    private companion object {
        private const val TAG = "DrawViewModel"
    }
}
