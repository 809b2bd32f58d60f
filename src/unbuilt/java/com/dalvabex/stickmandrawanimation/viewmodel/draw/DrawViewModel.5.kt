/*
 * Drives the drawing screen: tool and colour selection, sticker and GIF choices, per-frame undo
 * and redo, adding frames, and a looping animation preview. Screen state is changed through copies
 * pushed into _state, while one-off UI actions go out through _effect. Mutable session values such
 * as the undo and redo lists, the active frame, the chosen ids and the preview job live in data.
 * The preview plays bitmaps from imageHelper.imageList, which updateUndoList rebuilds from the
 * per-frame undo lists before loading is marked finished.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.Gif
import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Shapes
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DrawViewModel(
    private val adsRepository: AdsRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
    private val _state: MutableStateFlow<DrawState>,
    override val state: StateFlow<DrawState>,
    private val _effect: MutableSharedFlow<DrawEffect>,
    override val effect: SharedFlow<DrawEffect>,
    override val event: DrawEvent,
    override val data: DrawData
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent {

    /**
     * Plays the project's frames in a loop until the screen leaves play mode, waiting 1000 / fps
     * milliseconds between frames with integer division. For example, fps 12 gives 83 ms, and fps
     * 0 falls back to 8, giving 125 ms. stopPreview cancels the job held in data.jobPreview.
     */
    private fun startPreview(): Job {
        val currentProject = projectRepository.getCurrentProject()
        val delay = (1000 / (if (currentProject.fps == 0) 8 else currentProject.fps)).toLong()
        return viewModelScope.launch {

            // Stop as soon as the screen leaves play mode
            if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) {
                return@launch
            }

            // The index wraps at countFrame, so with 3 frames the preview shows 0, 1, 2, 0 and so
            // on.
            var index = 0

            delay(delay)

            while (true) {
                if (index >= currentProject.countFrame) {
                    index = 0
                }

                // imageList can hold fewer bitmaps than countFrame, so a missing frame is skipped
                // without an emit, but the index still advances.
                if (imageHelper.imageList.size > index) {
                    val bitmap = imageHelper.imageList[index]
                    _effect.emit(DrawEffect.OnShowPreview(bitmap))
                }

                index++

                if (_state.value.drawScreenVisibleMode !is DrawScreenVisibleMode.PlayMode) {
                    return@launch
                }

                delay(delay)
            }
        }
    }

    /**
     * Cancels the preview only if it is still running, then restores the frame position. The stop
     * effect is emitted from a new coroutine because emit suspends.
     */
    private fun stopPreview() {
        if (data.jobPreview.isActive) {
            data.jobPreview.cancel()
        }
        setFramePosition()
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnStopShowPreview)
        }
    }

    private fun updateGifList(list: List<Gif>) {
        // Only a GIF whose id matches data.chosenGifId is marked as chosen, and every other GIF
        // has its flag cleared.
        val processedGifList = list.map { gif ->
            gif.copy(
                isChosen = gif.id == data.chosenGifId
            )
        }

        _state.update {
            it.copy(gifList = processedGifList)
        }
    }

    /**
     * Switching tools clears the sticker check and sets the thickness, its slider position and the
     * colour and thickness visibility for the new mode. closeAllPanels is applied last, so any
     * open panel closes. The shape defaults to None for tools that are not shapes.
     */
    private fun updateStateByDrawMode(drawMode: DrawMode, shape: Shapes = Shapes.None) {
        resetStickerCheck()

        _state.update {
            it.copy(
                thicknessPosition = getThicknessCount(drawMode) * 0.012686567f,
                isVisibleColor = isVisibleColor(drawMode),
                isVisibleThickness = isVisibleThickness(drawMode),
                stickerList = data.stickerPacks[data.currentGroupSticker],
                drawObject = it.drawObject.copy(
                    boldValue = getThicknessCount(drawMode),
                    drawMode = drawMode,
                    shape = shape
                )
            ).closeAllPanels()
        }
    }

    /**
     * With no argument, this re-marks the list already in state. An empty list leaves the state
     * unchanged.
     */
    private fun updateStickerPackList(list: List<StickerPack> = _state.value.stickerPackList) {
        val processedList = list.map {
            it.copy(
                isChosen = it.id == data.currentGroupSticker
            )
        }

        if (processedList.isNotEmpty()) {
            _state.update {
                it.copy(
                    stickerPackList = processedList,
                    stickerList = data.stickerPacks[data.currentGroupSticker],
                    scrollStickerPosition = scrollToPosition
                )
            }
        }
    }

    /**
     * Bitmaps are generated asynchronously, and the undo list is stored only in onFinish. On iOS,
     * when another project is opened, the active frame goes back to 0 and the screen is
     * initialised before the list is stored.
     */
    internal fun updateUndoList(mUndoList: MutableList<MutableList<DrawObject>>) {
        val currentProject = projectRepository.getCurrentProject()
        imageHelper.onGenerateImageList(
            width = currentProject.width,
            height = currentProject.height,
            mUndoList,
            onFinish = {
                if (isIosUseCase() && data.isAnotherProject) {
                    data.activeFrame = 0
                    onInitDrawScreen()
                }

                data.mUndoList = mUndoList
                onStopLoadingState()
                setFramePosition()
                checkIsDisableSaveButton()
            }
        )
    }

    internal fun updateUndoRedoButtons() {
        viewModelScope.launch {
            // Undo is shown at full alpha only when the active frame has drawn objects and
            // isUndoBackground returns false for them, otherwise at 0.5. getOrNull makes an
            // out-of-range frame count as empty.
            val undoAlpha = if (
                !data.mUndoList.getOrNull(data.activeFrame).isNullOrEmpty() &&
                    data.mUndoList.getOrNull(data.activeFrame)?.let { isUndoBackground(it) } != true
            ) {
                1f
            } else {
                0.5f
            }

            // Redo is shown at full alpha only when the active frame has something to redo.
            val redoAlpha = if (data.mRedoList.getOrNull(data.activeFrame).isNullOrEmpty()) 0.5f else 1f
            _effect.emit(DrawEffect.OnUpdateUndoRedoButtons(undoAlpha, redoAlpha))

            checkIsDisableSaveButton()
        }
    }

    override fun onAddNewFrame(position: Int) {
        val currentProject = projectRepository.getCurrentProject()
        val folder = currentProject.folder
        val folderFrame = getFolderFrame(currentProject.folder)

        // Both lists get an empty entry at the position so they stay aligned with the frames. An
        // out-of-range position is only logged, and the frame coroutine is still launched.
        try {
            data.mUndoList.add(position, arrayListOf())
            data.mRedoList.add(position, arrayListOf())
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        viewModelScope.launch {
            addNewFrameCoroutine(
                activeFrame = position,
                currentProject = currentProject,
                drawData = this@DrawViewModel,
                index = folderFrame,
                path = folder
            )
        }

        toolTutorialRepository.onClickNewFrameButton()
    }

    override fun onBackPressed() {
        // Clears the project id and training images and queues OnPopBackStack as the effect shown
        // after saving, then saves and clears the image list. On iOS the draw object is also
        // reset.
        adsRepository.countAds++
        data.projectId = null
        data.trainingImageList = null
        data.saveEffect = DrawEffect.OnPopBackStack
        saveProject(isClearImageList = true)

        if (isIosUseCase()) {
            _state.update {
                it.copy(
                    drawObject = DrawObject()
                )
            }
        }
    }

    /**
     * The picked colour is always applied. Only when isSave is true is it recorded among the last
     * colours and the previous tool and shape restored.
     */
    override fun onChangePipetteColor(color: Int, isSave: Boolean) {
        _state.update {
            it.copy(drawObject = it.drawObject.copy(colorDraw = color))
        }

        if (isSave) {
            viewModelScope.launch {
                updateLastColorsUseCase(color)
                updateStateByDrawMode(data.previousDrawMode, data.previousShape)
            }
        }
    }

    override fun onClickBrushButton() {

        // Reads the stored instrument colour and makes it the active colour state before switching
        // to Brush mode.
        adsRepository.countAds++
        val color = drawSettingsRepository.getInstrumentColor()
        drawSettingsRepository.setColorState(Color.Instrument(color = color))

        updateStateByDrawMode(DrawMode.Brush)

        toolTutorialRepository.onClickBrushButton()
    }
}
