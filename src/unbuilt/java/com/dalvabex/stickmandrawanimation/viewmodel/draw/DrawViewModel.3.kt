/*
 * Drives the drawing screen. For each frame it keeps an undo list and a redo list in getData(), a
 * bitmap in imageHelper.imageList and files on storage, and these must stay at the same frame
 * indexes. Placing a GIF sticker puts one object on each of several frames in a row, adding frames
 * at the end when needed. Stepping back on a GIF finds and removes those objects again and redraws
 * each affected frame. Deleting a frame removes its files and list entries, then renames the files
 * of the later frames. Setup data and dialogs reach the screen as effects on _effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.data.GifRes
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.util.getBackgroundFile
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.util.getPreviewFolder
import com.dalvabex.stickmandrawanimation.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.util.previewFolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DrawViewModel(
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val toolTutorialRepository: ToolTutorialRepository,
    private val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(), DrawEvent {

    private val _state: MutableStateFlow<DrawState> = MutableStateFlow(DrawState())
    /**
     * Created with no replay and no buffer, so an effect emitted while nothing is collecting is
     * dropped, not queued.
     */
    private val _effect: MutableSharedFlow<DrawEffect> = MutableSharedFlow()


    /**
     * Undoes a GIF that was spread across frames. It finds the pack holding
     * lastElement.stickerName and the sticker's position in that pack, then walks back that many
     * frames to find where the GIF began. For example, with activeFrame 5 and the sticker at index
     * 2 of its pack, the walk starts at frame 3 and checks frames 3, 4, 5 and so on, one frame for
     * each pack entry.
     */
    private fun onClickStepBackGif(lastElement: DrawObject) {
        var beBackCount = 0
        // If no pack contains the name, both values stay 0, so pack 0 is walked starting from the
        // active frame.
        var countGif = 0
        GifRes.resGifPack.forEachIndexed { indexGifPack, gif ->
            gif.forEachIndexed { indexGif, res ->
                if (lastElement.stickerName == res) {
                    countGif = indexGifPack
                    beBackCount = indexGif
                }
            }
        }
        // Clamped at 0 so a GIF that would have begun before the first frame starts at frame 0.
        var startBackIndex = getData().activeFrame - beBackCount
        if (startBackIndex < 0) startBackIndex = 0

        GifRes.resGifPack.getOrNull(countGif)?.forEachIndexed { index, stingerName ->
            val frameIndex = startBackIndex + index
            // Frames past the end of the undo list are skipped by getOrNull.
            getData().mUndoList.getOrNull(frameIndex)?.let { mUndo ->
                if (mUndo.isNotEmpty()) {
                    // Stays null when this frame holds no matching GIF object, so nothing is
                    // removed from this frame.
                    var indexToBeRemoved: Int? = null
                    // The last match wins, so the most recently added copy of that GIF frame is
                    // removed.
                    mUndo.forEachIndexed { index2, drawObj ->
                        if (drawObj.drawMode is DrawMode.Gif && drawObj.stickerName == stingerName) {
                            indexToBeRemoved = index2
                        }
                    }
                    indexToBeRemoved?.let { removeIndex ->
                        onRenderStepBack(frameIndex, removeIndex)
                    }
                }
            }
        }
    }


    /**
     * Frame file paths are all built from the deleted position before the coroutine starts.
     */
    private fun onDeleteFrameState(position: Int) {
        val project = projectRepository.currentProject
        val projectFolder = project.folder
        val folderFrame = project.folder.getFolderFrame()

        viewModelScope.launch {
            // Storage deletion runs first; the in-memory lists change only after it returns.
            storageRepository.onDeleteFrameFiles(
                jsonPath = folderFrame.jsonSuffixCount(position),
                imagePath = projectFolder.folderFrameCount(position),
                previewPath = projectFolder.previewFolder(position)
            )

            // An out-of-range position makes removeAt throw. The exception is only printed, and
            // any list already changed stays changed.
            try {
                getData().mUndoList.removeAt(position)
                getData().mRedoList.removeAt(position)
                imageHelper.onRemoveByPosition(position)
                if (getData().mUndoList.size > 0) {
                    projectRepository.onChangeCountFrame(project.countFrame - 1)

                    // Visits every index after the deleted one, pairing it with index - 1. For
                    // example, position 2 with countFrame 5 visits 3, 4 and 5.
                    for (index in position + 1..project.countFrame) {
                        val indexOldPosition = index - 1
                        storageRepository.onRenameFrameFiles(
                            jsonNewFrame = folderFrame.jsonSuffixCount(index),
                            jsonOldFrame = folderFrame.jsonSuffixCount(indexOldPosition),
                            imageNewFrame = projectFolder.folderFrameCount(index),
                            imageOldFrame = projectFolder.folderFrameCount(indexOldPosition),
                            previewNewFrame = projectFolder.previewFolder(index),
                            previewOldFrame = projectFolder.previewFolder(indexOldPosition)
                        )
                    }
                    setPositionAfterDeleteFrame(position)

                } else {
                    // Deleting the only frame leaves the lists empty, so an empty frame and a
                    // blank bitmap are put back at index 0 and the screen always has a frame.
                    getData().mUndoList.add(0, arrayListOf())
                    getData().mRedoList.add(0, arrayListOf())
                    val newPosition = 0
                    imageHelper.addEmptyByPosition(
                        width = project.width,
                        height = project.height,
                        position = newPosition
                    )
                    // The bitmap is read at activeFrame, while the effect reports the deleted
                    // position.
                    val newBitmap = imageHelper.imageList[getData().activeFrame]
                    _effect.emit(DrawEffect.OnSetCurrentFrame(position, newBitmap))
                }
            } catch (exc: IndexOutOfBoundsException) {
                exc.printStackTrace()
            }
        }
    }


    private fun onInitDrawScreen() {
        viewModelScope.launch {

            // iOS reads the background from the project folder; other platforms build it from the
            // project id.
            val backgroundPath = if (isIosUseCase()) {
                projectRepository.currentProject.folder.getBackgroundFile()
            } else {
                projectRepository.currentProject.id.getBackgroundPath()
            }

            _effect.emit(
                DrawEffect.OnInitDrawScreen(
                    width = projectRepository.currentProject.width,
                    height = projectRepository.currentProject.height,
                    backgroundPath = backgroundPath,
                    activePosition = getData().activeFrame,
                    previewFolder = projectRepository.currentProject.folder.getPreviewFolder(),
                    countFrames = projectRepository.currentProject.countFrame + 1,
                    isTutorialStart = projectRepository.currentProject.trainingProject == null
                )
            )
        }
    }

    /***
     * Shows the new sticker dialog after a delay while the fifth sticker pack is still locked.
     */
    internal suspend fun onShowNewStickerDialog() {
        delay(1000L)
        val stickerPackList = _state.value.stickerPackList

        if (stickerPackList.isNotEmpty()) {
            // Reads the fifth pack, so the list is expected to hold at least five entries.
            if (stickerPackList[4].isLocked) {
                _effect.emit(DrawEffect.OnShowNewStickerDialog)
            }
        }
    }

    /**
     * Waits 500 ms, then tells the tutorial repository that the draw screen opened.
     */
    private fun onOpenDrawScreen() {
        viewModelScope.launch {
            delay(500L)
            toolTutorialRepository.onOpenDrawScreen()
        }
    }

    /**
     * Spreads the chosen GIF over gifsSize frames starting at the active one. For example,
     * activeFrame 2 with a 4-entry pack fills frames 2 to 5.
     */
    private fun onPutGifFrames(drawObject: DrawObject) {
        val project = projectRepository.currentProject
        val gifsSize = GifRes.resGifPack[getData().chosenGifId].size
        val activeFrame = getData().activeFrame
        val frameToCopyTo = getData().activeFrame + gifsSize - 1

        // An empty pack makes frameToCopyTo smaller than activeFrame, and then nothing is placed.
        if (activeFrame <= frameToCopyTo) {
            for (frameIndex in activeFrame..frameToCopyTo) {
                // A missing frame is appended: both lists and imageHelper grow at frameIndex, and
                // countFrame becomes frameIndex + 1 so the next iteration sees it.
                if (frameIndex >= project.countFrame) {
                    viewModelScope.launch {
                        _effect.emit(DrawEffect.OnAddNewFrameForGif(frameIndex))
                    }
                    getData().mUndoList.add(frameIndex, arrayListOf())
                    getData().mRedoList.add(frameIndex, arrayListOf())
                    projectRepository.onChangeCountFrame(countFrame = frameIndex + 1)
                    imageHelper.addEmptyByPosition(project.width, project.height, frameIndex)
                }

                // The active frame gets the object as passed in. Each later frame gets a copy
                // whose stickerName is the pack entry at frameIndex - activeFrame.
                if (frameIndex == activeFrame) {
                    getData().mUndoList[frameIndex].add(drawObject)
                    imageHelper.addDrawObjectInPosition(project.width, project.height, drawObject, frameIndex) {}
                } else {
                    val iterateGif = drawObject.copy(stickerName = GifRes.resGifPack[getData().chosenGifId][frameIndex - activeFrame])
                    getData().mUndoList[frameIndex].add(iterateGif)
                    // Captured as a val so the render callback uses this iteration's frame.
                    val index = frameIndex
                    imageHelper.addDrawObjectInPosition(
                        project.width, project.height,
                        drawObject = iterateGif,
                        position = frameIndex
                    ) {
                        // The finished render is copied only if imageList already reaches that
                        // index.
                        if (imageHelper.imageList.size > index) {
                            viewModelScope.launch {
                                copyGifFrameToPosition(index, project)
                            }
                        }
                    }
                }

                updateUndoRedoButtons()
                // Adding to a frame clears that frame's redo history.
                getData().mRedoList[frameIndex].clear()
            }
        }
    }

    /**
     * Removes one object from a frame's undo list and redraws that frame's bitmap from the objects
     * that remain. An index outside the undo list is ignored.
     */
    private fun onRenderStepBack(currentFrame: Int, removeIndex: Int) {
        getData().mUndoList.getOrNull(currentFrame)?.let { undo ->
            undo.removeAt(removeIndex)
            // The undo/redo buttons follow the active frame only, so other frames do not change
            // them.
            if (currentFrame == getData().activeFrame) updateUndoRedoButtons()
            // redraw
            imageHelper.redrawFrameByPosition(
                projectRepository.currentProject.width, projectRepository.currentProject.height,
                drawObjectList = undo,
                frameIndex = currentFrame
            ) {
                // Checks that imageList reaches activeFrame before the finished redraw is passed
                // to renderStepBackFrame.
                if (imageHelper.imageList.size > getData().activeFrame) {
                    viewModelScope.launch { renderStepBackFrame(currentFrame) }
                }
            }
        }
    }

}
