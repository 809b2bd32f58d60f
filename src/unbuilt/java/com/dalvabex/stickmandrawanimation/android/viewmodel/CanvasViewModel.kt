/*
 * Keeps separate undo and redo stacks for each frame of a frame-based drawing canvas, and turns
 * user actions into CanvasEffect values sent on a shared flow for the UI to carry out. Frame
 * indexes link data.mUndoList, data.mRedoList, data.activeFrame and currentProject.countFrame.
 * File renames and deletions are only requested through effects, never done here. Some state
 * changes happen at once and others inside launched coroutines, so callers can briefly see stale
 * counts or lists. onLoadState has to run first: it loads the project, sizes both stacks to the
 * frame count and starts watching the repository.
 */
package com.dalvabex.stickmandrawanimation.android.viewmodel

import android.graphics.Bitmap

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Gif
import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.base.BaseState
import com.dalvabex.stickmandrawanimation.db.myprojects.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.model.GifRes
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.util.getJsonSuffix
import com.dalvabex.stickmandrawanimation.util.getPreviewFolder
import com.dalvabex.stickmandrawanimation.util.previewFolder

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implements CanvasEvent itself and hands itself out as event, so UI calls land directly on the
 * overrides below.
 */
class CanvasViewModel(private val myProjectsRepository: MyProjectsRepository) :
        BaseSEEDViewModel(),
        CanvasEvent {

    /**
     * With default MutableSharedFlow settings there is no replay or buffer, so an effect emitted
     * while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<CanvasEffect>()
    override val effect = _effect.asSharedFlow()
    override val event: CanvasEvent = this

    /**
     * Single holder of all mutable canvas state shared by every method here.
     */
    private val data = CanvasData()
    override fun getData() = data

    /**
     * No state flow is exposed; the UI learns everything through effects.
     */
    override fun getState(): StateFlow<BaseState>? = null

    /**
     * Inserts empty stacks at position, then asks for files to be renamed from the last frame down
     * to position, so no rename lands on a file that has not moved yet. For example, with
     * countFrame 3 and position 1 it renames 2→3, then 1→2, frees slot 1 and leaves countFrame at
     * 4.
     */
    override fun onAddNewFrame(position: Int) {
        val folder = data.currentProject.folder.getFolderFrame()
        val previewFolder = data.currentProject.folder.getPreviewFolder()

        try {
            // Adding at an index past the list size throws; the exception is caught so the
            // coroutine still launches.
            data.mUndoList.add(position, mutableListOf())
            data.mRedoList.add(position, mutableListOf())
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        clientScope.launch {
            // Shift the files of all following frames up by one, starting from the last
            if (position < data.currentProject.countFrame && position <= data.currentProject.countFrame - 1) {
                for (i in data.currentProject.countFrame - 1 downTo position) {
                    _effect.emit(
                        CanvasEffect.OnRenameFile(
                            "$folder$i",
                            "$folder${i + 1}",
                            "$folder${i.getJsonSuffix()}",
                            "$folder${(i + 1).getJsonSuffix()}",
                            "$previewFolder$i",
                            "$previewFolder${i + 1}"
                        )
                    )
                }
            }

            // The count grows only inside the coroutine, after the rename effects, so a caller
            // reading it right after onAddNewFrame may still see the old value.
            data.currentProject.countFrame++

            _effect.emit(CanvasEffect.OnUpdateListsAfterAddNewFrame(position))
        }
    }

    override fun onSavePreview(frame: Bitmap, frameNumber: Int?) {
        // A null frameNumber means the active frame; the index is fixed before launching, so a
        // later frame switch does not change the target.
        val index = frameNumber ?: data.activeFrame
        clientScope.launch {
            _effect.emit(
                CanvasEffect.OnSavePreview(
                    index,
                    data.currentProject.width,
                    data.currentProject.height,
                    frame,
                    data.currentProject.folder.previewFolder(index)
                )
            )
        }
    }

    /**
     * Undo moves the newest object of the active frame to its redo stack and sends the whole
     * remaining list, so the UI can redraw the frame from scratch.
     */
    override fun onClickStepBack() {
        try {
            if (data.mUndoList[data.activeFrame].isNotEmpty()) {
                val elem = data.mUndoList[data.activeFrame].last()
                data.mRedoList[data.activeFrame].add(elem)
                data.mUndoList[data.activeFrame].removeAt(data.mUndoList[data.activeFrame].lastIndex)
                updateUndoRedoButtons()
                clientScope.launch {
                    // This is the live undo list as it stands when the coroutine runs, not a
                    // snapshot.
                    _effect.emit(CanvasEffect.OnUndoDrawCanvas(data.mUndoList[data.activeFrame]))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onClickStepForward() {
        try {
            if (data.mRedoList[data.activeFrame].isNotEmpty()) {
                val elem = data.mRedoList[data.activeFrame].last()
                data.mUndoList[data.activeFrame].add(elem)
                data.mRedoList[data.activeFrame].removeAt(data.mRedoList[data.activeFrame].lastIndex)
                updateUndoRedoButtons()
                clientScope.launch {
                    // Redo sends only the restored object, which can be drawn on top of what is
                    // already shown.
                    _effect.emit(CanvasEffect.OnRedoDrawCanvas(elem))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onCopyItem(position: Int) {
        try {
            // toMutableList makes a new list, but the DrawObject elements are shared with the
            // source frame.
            data.copiedFrame = data.mUndoList[position].toMutableList()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the copied objects to the target frame and clears its redo stack. For a frame other
     * than the active one, it sends what is needed to render its preview off screen and skips the
     * button update.
     */
    override fun onPasteItem(position: Int) {
        clientScope.launch {
            try {
                // Nothing copied means pasting does nothing.
                if (data.copiedFrame.isEmpty()) return@launch

                data.mUndoList[position].addAll(data.copiedFrame)
                data.mRedoList[position].clear()

                if (position != data.activeFrame) {
                    _effect.emit(
                        CanvasEffect.OnPasteEmptyItem(
                            position,
                            data.mUndoList[position],
                            data.currentProject.width,
                            data.currentProject.height,
                            data.currentProject.folder.previewFolder(position)
                        )
                    )
                    return@launch
                }

                _effect.emit(CanvasEffect.OnUpdateDrawObject(data.mUndoList[position]))
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                return@launch
            }

            try {
                _effect.emit(
                    CanvasEffect.OnUpdateUdoRedoButtonsWithSavePreview(
                        if (data.mUndoList[data.activeFrame].isNotEmpty()) 1.0f else 0.5f,
                        if (data.mRedoList[data.activeFrame].isEmpty()) 0.5f else 1.0f
                    )
                )
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records a finished stroke on the active frame. If the stacks are too short, empty lists are
     * inserted first; this works only when activeFrame equals the list size, and otherwise the
     * insert throws and is caught.
     */
    override fun onTouchUpCanvas(obj: DrawObject) {
        try {
            if (data.mUndoList.size <= data.activeFrame || data.mRedoList.size <= data.activeFrame) {
                data.mUndoList.add(data.activeFrame, mutableListOf())
                data.mRedoList.add(data.activeFrame, mutableListOf())
            }
            // The first object on an empty frame triggers OnSendEvDrawFrame.
            if (data.mUndoList[data.activeFrame].size == 0) {
                clientScope.launch { _effect.emit(CanvasEffect.OnSendEvDrawFrame) }
            }
            data.mUndoList[data.activeFrame].add(obj)
            // A new stroke makes the redo history invalid.
            data.mRedoList[data.activeFrame].clear()
            updateUndoRedoButtons()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            updateUndoRedoButtons()
        }
    }

    override fun onLoadState(projectId: Int) {
        // If the repository returns null, the previously held project is kept.
        myProjectsRepository.getProjectById(projectId)?.let { data.currentProject = it }

        // Stacks are created only when empty, so existing history survives a repeated load.
        if (data.mUndoList.isEmpty()) {
            val count = data.currentProject.countFrame
            data.mUndoList = MutableList(count) { mutableListOf() }
        }
        if (data.mRedoList.isEmpty()) {
            val count = data.currentProject.countFrame
            data.mRedoList = MutableList(count) { mutableListOf() }
        }

        observeChangeProject()
    }

    /**
     * Asks for the frame's files to be deleted and drops its stacks. It then renames the following
     * frames down in ascending order, so each target name is already free. For example, deleting 1
     * of 4 frames gives countFrame 3 and renames 2→1, then 3→2.
     */
    override fun onDeleteFrame(position: Int) {
        val folder = data.currentProject.folder.getFolderFrame()
        val previewFolder = data.currentProject.folder.getPreviewFolder()
        clientScope.launch {
            try {
                _effect.emit(
                    CanvasEffect.OnDeleteFiles(
                        folder,
                        previewFolder,
                        position.toString(),
                        position.getJsonSuffix()
                    )
                )

                data.mUndoList.removeAt(position)
                data.mRedoList.removeAt(position)

                // For a position past the counted frames, empty stacks go back in at index 0, and
                // the count and renames are skipped.
                if (position >= data.currentProject.countFrame) {
                    data.mUndoList.add(0, mutableListOf())
                    data.mRedoList.add(0, mutableListOf())
                    _effect.emit(CanvasEffect.OnSetCurrentFrame(position, data.mUndoList[data.activeFrame]))
                    return@launch
                }

                data.currentProject.countFrame--

                // Shift the files of all following frames down by one
                for (i in position + 1..data.currentProject.countFrame) {
                    _effect.emit(
                        CanvasEffect.OnRenameFile(
                            "$folder$i",
                            "$folder${i - 1}",
                            "$folder${i.getJsonSuffix()}",
                            "$folder${(i - 1).getJsonSuffix()}",
                            "$previewFolder$i",
                            "$previewFolder${i - 1}"
                        )
                    )
                }

                // Moves the active frame to account for the removed one.
                setPositionAfterDeleteFrame(position)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * obj must be a Gif. Frame activeFrame + k receives a copy with gifIndex k, and frames are
     * added when the gif runs past the end. For example, with activeFrame 2, a gif of size 3 and
     * countFrame 4, frames 2 to 4 are filled, frame 4 is created and countFrame becomes 5.
     */
    override fun onPutGifFrames(obj: DrawObject) {
        val gif = obj as Gif
        val size = GifRes.resGifPack[data.currentGif].size
        // Spread the gif over the frames starting at the active one, adding frames as needed
        for (i in data.activeFrame..data.activeFrame + size - 1) {
            try {
                if (i >= data.currentProject.countFrame) {
                    val index = i
                    clientScope.launch { _effect.emit(CanvasEffect.OnAddNewFrameForGif(index)) }

                    data.mUndoList.add(i, mutableListOf())
                    data.mRedoList.add(i, mutableListOf())
                    data.currentProject.countFrame++
                }

                // Also covers stacks that are shorter than countFrame.
                if (data.mUndoList.size <= i || data.mRedoList.size <= i) {
                    data.mUndoList.add(i, mutableListOf())
                    data.mRedoList.add(i, mutableListOf())
                }
                // The active frame keeps the original object; it is drawn live, so no preview
                // effect is sent.
                if (i == data.activeFrame) data.mUndoList[i].add(obj)
                else {
                    val index = i
                    data.mUndoList[i].add(gif.copy(gifIndex = i - data.activeFrame))
                    clientScope.launch {
                        // The list is read when the coroutine runs, so it may already hold objects
                        // added after this iteration.
                        _effect.emit(
                            CanvasEffect.OnSetOutsideGifFrame(
                                index,
                                data.mUndoList[index],
                                data.currentProject.width,
                                data.currentProject.height,
                                data.currentProject.folder.previewFolder(index)
                            )
                        )
                    }
                }
                data.mRedoList[i].clear()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    override fun updateUndoList(mUndoList: MutableList<MutableList<DrawObject>>) {
        // The caller's list becomes the stored list itself, so later changes on either side are
        // shared.
        data.mUndoList = mUndoList
        updateUndoRedoButtons()
    }

    override fun setUnlimitedFrame() {
        data.currentProject.unlimitedFrames = true
    }

    private fun observeChangeProject() {
        // Cancels the previous collector, so repeated loads keep only one running.
        data.updateProjectJob.cancel()
        data.updateProjectJob = clientScope.launch {
            myProjectsRepository.getMyProjects().collect {
                try {
                    // The emitted list is indexed by the project's id; an id outside the list
                    // leaves the project unchanged.
                    data.currentProject = it[data.currentProject.id]
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun updateUndoRedoButtons() {
        clientScope.launch {
            try {
                _effect.emit(
                    CanvasEffect.OnUpdateUdoRedoButtons(
                        if (data.mUndoList[data.activeFrame].isNotEmpty()) 1.0f else 0.5f,
                        if (data.mRedoList[data.activeFrame].isEmpty()) 0.5f else 1.0f
                    )
                )
            } catch (e: IndexOutOfBoundsException) {
                // If the active frame has no stacks, both buttons are shown dimmed.
                _effect.emit(
                    CanvasEffect.OnUpdateUdoRedoButtons(0.5f, 0.5f)
                )
                e.printStackTrace()
            }
        }
    }

    private suspend fun setNewPosition(oldPosition: Int, newPosition: Int) {
        // The effect is emitted before activeFrame changes, so a collector that reads data during
        // the emit sees the old frame.
        _effect.emit(CanvasEffect.OnSetPositionAfterDeleteFrame(oldPosition, newPosition))
        data.activeFrame = newPosition
    }

    /**
     * Picks the next active frame after a delete. A deleted active frame 0 stays at 0. A deleted
     * active last frame moves back one. A deleted active frame in the middle reselects the same
     * index, which now holds the next frame. A delete before the active frame shifts it down, for
     * example from 3 to 2. A delete after it changes nothing.
     */
    private suspend fun setPositionAfterDeleteFrame(itemViewAdapterPosition: Int) {
        if (itemViewAdapterPosition == data.activeFrame && itemViewAdapterPosition == 0) setNewPosition(
            itemViewAdapterPosition, 0
        )
        else if (itemViewAdapterPosition == data.activeFrame && itemViewAdapterPosition == data.currentProject.countFrame) setNewPosition(
            itemViewAdapterPosition, itemViewAdapterPosition - 1
        )
        else if (itemViewAdapterPosition == data.activeFrame) selectFrame(itemViewAdapterPosition)
        else if (itemViewAdapterPosition < data.activeFrame) setNewPosition(
            itemViewAdapterPosition, data.activeFrame - 1
        )
    }

    /**
     * Reselects an index whose contents changed, without moving the position.
     */
    private suspend fun selectFrame(itemViewAdapterPosition: Int) {
        _effect.emit(CanvasEffect.OnSelectFrameAfterDeleteFrame(itemViewAdapterPosition))
        data.activeFrame = itemViewAdapterPosition
    }
}
