package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.domain.common.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

class DrawRepositoryImpl(
    private val storageRepository: StorageRepository,
    private val projectRepository: ProjectRepository,
    private val imageHelper: ImageHelper
) : DrawRepository {

    private val processIds = mutableListOf<Int>()

    private var activeFrame: Int = 0

    private val mainMutex = Mutex()

    /**
     * Each entry is one frame's history, indexed by frame position. Insertions and removals keep
     * it aligned with redoList and imageHelper.imageList.
     */
    private var undoList: MutableList<MutableList<DrawObject>> = mutableListOf()
    private var redoList: MutableList<MutableList<DrawObject>> = mutableListOf()

    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>(

    )

    override suspend fun onDeleteFrame(position: Int) {

        val project = projectRepository.getCurrentProject()
        val folder = project.folder
        val filesFolder = getFolderFrame(folder)

        storageRepository.onDeleteFrameFiles(
            jsonSuffixCount(filesFolder, position),
            folderFrameCount(folder, position),
            previewFolder(folder, position)
        )


        //обновление фреймов
        try {

            // Removing an out-of-range position throws here, and the catch at the end absorbs it.
            // By then the frame's files are already deleted.
            undoList.removeAt(position)
            redoList.removeAt(position)

            mainMutex.executeThroughMutex { imageHelper.onRemoveByPosition(position) }

            // When the only frame is deleted, an empty frame is recreated at index 0, so a normal
            // project never has zero frames. The frame count is left unchanged on this path.
            if (undoList.isEmpty() && !projectRepository.getCurrentProject().isAiLesson) {
                undoList.add(0, arrayListOf())
                redoList.add(0, arrayListOf())

                mainMutex.executeThroughMutex {
                    run {
                        imageHelper.addEmptyByPosition(project.width, project.height, 0)
                        _sharedFlow.emit(
                            DrawRepositoryState.OnSetCurrentFrame(position, imageHelper.imageList[getActiveFrame()]))
                    }
                }

            } else {
                //смещение картинок ниже удаленого фрейма

                projectRepository.onChangeCountFrame(project.countFrame - 1)

                // project was read before the count changed, so countFrame is the old value.
                // Renaming runs upward so each target slot is already free. With countFrame 5 and
                // position 2, files move 3→2, 4→3, 5→4.
                for (i in position + 1..project.countFrame) {
                    storageRepository.onRenameFrameFiles(
                        jsonSuffixCount(filesFolder, i),
                        jsonSuffixCount(filesFolder, i - 1),
                        folderFrameCount(folder, i),
                        folderFrameCount(folder, i - 1),
                        previewFolder(folder, i),
                        previewFolder(folder, i - 1)
                    )
                }

                if (!projectRepository.getCurrentProject().isAiLesson) {
                    setPositionAfterDeleteFrame(position)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private suspend fun setPositionAfterDeleteFrame(position: Int) {

        when {

            position == getActiveFrame() && position == 0 -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, 0))
            }

            // countFrame is already decremented here, so equality means the last frame was deleted
            // and the one before it is selected.
            position == getActiveFrame() && position == projectRepository.getCurrentProject().countFrame -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, position - 1))
            }

            position == getActiveFrame() -> {
                _sharedFlow.emit(DrawRepositoryState.OnSelectFrameAfterDeleteFrame(position))
            }

            // Deleting a frame before the active one shifts the active index down by one.
            position < getActiveFrame() -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, getActiveFrame() - 1))
            }


            else -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, getActiveFrame()))
            }
        }
    }

    private var copiedPosition: Int? = null
    override fun onCopyItem(position: Int) {
        // Only the index is stored, so a paste uses the frame's contents at paste time.
        if (position < undoList.size) {
            copiedPosition = position
        }
    }

    override suspend fun onPasteItem(position: Int) {
        val copied = copiedPosition ?: return

        // Frames may have been deleted since the copy, so the index is checked again.
        if (copied < 0 || copied >= undoList.size) return

        val s = undoList[copied]

        // The copied objects are appended to the target's history, and its redo history is
        // cleared. An out-of-range target is skipped.
        undoList.getOrNull(position)?.addAll(s)
        redoList.getOrNull(position)?.clear()

        mainMutex.executeThroughMutex { imageHelper.onPastPosition(position, copied) }


        if (position == getActiveFrame()) {
            if (position >= 0 && position < imageHelper.imageList.size) {
                val bitmap = imageHelper.imageList[position]

                // Alpha 1f shows the button enabled and 0.5f shows it dimmed.
                val undoAble = if (undoList[getActiveFrame()].isNotEmpty()) 1f else 0.5f
                val redoAble = if (redoList[getActiveFrame()].isNotEmpty()) 1f else 0.5f

                _sharedFlow.emit(DrawRepositoryState.OnUpdateDrawData(bitmap, undoAble, redoAble))

            } else return


        } else {
            onStartSavePreview(position)
        }

    }
    override suspend fun onTouchUp(drawObject: DrawObject, chosenGifId: Int) {
        processIds.add(drawObject.hashCode())
        if (drawObject.drawMode == DrawMode.Gif) {
            onPutGifFrames(drawObject, chosenGifId)
        } else {

            onTouchUpCanvas(drawObject)
        }

        tryToSetAbleGeneration()
        updateUndoRedoButtons()

        // Gif drawing skips this preview save.
        if (drawObject.drawMode!=DrawMode.Gif){
            onStartSavePreview(getActiveFrame())
        }
        processIds.remove(drawObject.hashCode())
        _sharedFlow.emit(DrawRepositoryState.OnSendEvDrawFrame(getActiveFrame()))
    }

}
