package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.core.data.GifRes
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

// This file is an excerpt of DrawRepositoryImpl: it holds the undo/redo handling,
// frame selection and image lookups, and the shared state those parts use.
// Members used here but declared elsewhere in the class:
//   fun getActiveFrame(): Int
//   fun setActiveFrame(activeFrame: Int)
//   fun isMagicFrameSelected(): Boolean
//   fun setMagicFrameSelected(isMagicFrameSelected: Boolean)
//   private fun tryToSetAbleGeneration()
//   private suspend fun Mutex.executeThroughMutex(execute: suspend () -> Unit)
class DrawRepositoryImpl(
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository
) : DrawRepository {

    /**
     * Replay of 1 hands a late collector the most recent state, so a screen that subscribes after
     * an emit still gets it.
     */
    private val _sharedFlow =
        MutableSharedFlow<DrawRepositoryState>(replay = 1)

    private var isMagicFrameSelected = false

    private var activeFrame: Int = 0

    private lateinit var undoList: MutableList<MutableList<DrawObject>>
    private lateinit var redoList: MutableList<MutableList<DrawObject>>

    private val mainMutex = Mutex()

    private val processIds = mutableListOf<Int>()

    private fun getGifPositionInGifRes(lastElementStickerName: String): Pair<Int, Int> {
        // Scans groups in order and returns the first match, so a name that appears twice resolves
        // to its earliest position.
        GifRes.resGifPack.forEachIndexed { parentIndex, childlist ->
            childlist.forEachIndexed { childIndex, resName ->
                if (lastElementStickerName == resName) {
                    return parentIndex to childIndex
                }
            }
        }

        // An unknown sticker name falls back to the first entry of the first group rather than
        // failing.
        return 0 to 0
    }

    private suspend fun onRenderStepBack(currentFrame: Int, removeIndex: Int) {
        undoList.getOrNull(currentFrame)?.let { newUndoList ->
            try {
                // An index outside the frame's list is logged and skipped; the frame is still
                // redrawn and the state still emitted.
                newUndoList.removeAt(removeIndex)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

            tryToSetAbleGeneration()

            // Undo/redo buttons show only the active frame, so changes to other frames leave them
            // alone.
            if (currentFrame == getActiveFrame()) {
                updateUndoRedoButtons()
            }

            mainMutex.executeThroughMutex {
                imageHelper.redrawFrameByPosition(
                    width = projectRepository.currentProject.width,
                    height = projectRepository.currentProject.height,
                    newUndoList = newUndoList,
                    frame = currentFrame
                )
            }

            // Canvas and onion events are sent only when an image exists for the active frame.
            if (imageHelper.imageList.size > getActiveFrame()) {
                when {
                    currentFrame == getActiveFrame() -> {
                        getImageByPosition(getActiveFrame())?.let {
                            _sharedFlow.emit(DrawRepositoryState.OnUndoDrawCanvas(it))
                        }
                    }
                    // The frame just before the active one is its onion-skin source, so its change
                    // refreshes the onion layer.
                    currentFrame == getActiveFrame() - 1 -> {
                        _sharedFlow.emit(DrawRepositoryState.OnSetOnionPosition(getActiveFrame()))
                    }
                }
            }
        }
    }

    override suspend fun updateUndoRedoButtons() {
        val state = DrawRepositoryState.OnUpdateUndoRedoButtons(
            undoAlpha = getUndoAlpha(),
            redoAlpha = getRedoAlpha()
        )

        _sharedFlow.emit(state)
    }

    /**
     * Undo shows 0.5 (dimmed) when the frame has no objects or only the training background, and 1
     * otherwise.
     */
    private fun getUndoAlpha(): Float {
        return undoList.getOrNull(getActiveFrame()).let { undoDrawObjects ->
            return@let if (undoDrawObjects == null || undoDrawObjects.isEmpty() || isUndoBackground(
                    undoDrawObjects
                )
            ) {
                0.5f
            } else {
                1f
            }
        }
    }

    private fun getRedoAlpha(): Float {
        return redoList.getOrNull(getActiveFrame()).let { redoDrawObjects ->
            return@let redoDrawObjects?.let {
                if (it.isNotEmpty()) {
                    1f
                } else {
                    0.5f
                }
            } ?: 0.5f
        }
    }

    // A training project's lone background object (brush size -10) can't be undone.
    private fun isUndoBackground(undoDrawObjects: MutableList<DrawObject>?): Boolean {
        return projectRepository.currentProject.trainingProject != null && undoDrawObjects?.getOrNull(
            1
        ) == null && undoDrawObjects?.getOrNull(0)?.brushSize == -10f
    }

    override suspend fun onClickStepForward() {
        var objectIndex: Int? = null
        try {
            // This checks only the outer list; an active frame past its end throws and is caught
            // below.
            if (redoList.isNotEmpty() && redoList[getActiveFrame()].isNotEmpty()) {
                val redoObject = redoList[getActiveFrame()].last()
                    .also {
                        // The object's hash stays in processIds while it is drawn; the finally
                        // block removes one matching value even if an exception is thrown.
                        objectIndex = it.hashCode()
                        processIds.add(it.hashCode())
                    }
                // The last redo entry moves to the end of undo, so redo replays in reverse order
                // of undo.
                undoList[getActiveFrame()].add(redoObject)
                redoList[getActiveFrame()].removeAt(redoList[getActiveFrame()].lastIndex)

                tryToSetAbleGeneration()

                mainMutex.executeThroughMutex {
                    imageHelper.addDrawObjectInPosition(
                        width = projectRepository.currentProject.width,
                        height = projectRepository.currentProject.height,
                        redoObject = redoObject,
                        frame = getActiveFrame()
                    )
                }

                imageHelper.imageList.getOrNull(getActiveFrame())?.let {
                    _sharedFlow.emit(
                        DrawRepositoryState.OnRedoDrawCanvas(
                            redrawCanvasBitmap = it,
                            undoAlpha = getUndoAlpha(),
                            redoAlpha = getRedoAlpha()
                        )
                    )
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            objectIndex?.let { index ->
                processIds.remove(index)
            }
        }
    }

    override fun getImageByPosition(position: Int) =
        imageHelper.imageList.getOrNull(position)

    override fun getImageListSize() = imageHelper.imageList.size

    override suspend fun onSetNoneState() {
        _sharedFlow.emit(DrawRepositoryState.None)
    }

    override suspend fun setFramePosition(position: Int) {
        // Changing the frame under the mutex keeps it from switching in the middle of a redraw.
        mainMutex.executeThroughMutex {
            setActiveFrame(position)
            setMagicFrameSelected(false)
            _sharedFlow.emit(
                DrawRepositoryState.OnUpdateSelectedFrame(
                    isMagicFrameSelected()
                )
            )
        }
    }

}
