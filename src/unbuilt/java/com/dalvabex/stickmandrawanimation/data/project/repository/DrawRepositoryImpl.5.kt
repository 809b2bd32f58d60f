package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.core.data.GifRes
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getFolderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrawRepositoryImpl(
    private val drawRepositoryScope: CoroutineScope,
    private val projectRepository: ProjectRepository,
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
) : DrawRepository {

    private var activeFrame: Int = 0 // State of the drawn frame

    private var previousSaveFrame = 0
    /**
     * Placeholder so that cancelAndJoin has a job to act on before the first launch.
     */
    private var saveFrameJob: Job = Job()

    private val processIds: MutableList<Int> = mutableListOf()

    private var undoList = mutableListOf<MutableList<DrawObject>>()
    private var redoList = mutableListOf<MutableList<DrawObject>>()

    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>()

    //region Preview
    override suspend fun onStartSavePreview(saveFrame: Int) {
        // Cancel before job attempts to save the same frame,
        // since the current frame will be overwritten
        if (saveFrame == previousSaveFrame || SAVE_PREVIEW_FRAME_INITIAL == previousSaveFrame) {
            // Only a pending save of the same frame, or the initial placeholder job, is cancelled
            // and awaited; a save for a different frame keeps running alongside the new one.
            saveFrameJob.cancelAndJoin() // Cancel and wait for the end of the coroutine
        }
        previousSaveFrame = saveFrame
        saveFrameJob = drawRepositoryScope.launch {
            onSavePreview(saveFrame)
        }
    }


    private fun validateProjectState(saveFrame: Int) {
        val currentProject = projectRepository.getCurrentProject()
        // A failed require throws IllegalArgumentException, which the catch in onSavePreview
        // swallows, so the whole save is skipped.
        require(saveFrame in undoList.indices) { "Invalid frame index: $saveFrame" }
        require(currentProject.width > 0 && currentProject.height > 0) { "Invalid project dimensions" }

    }

    private suspend fun onSavePreview(saveFrame: Int) {
        withContext(Dispatchers.IO) {
            try {
                validateProjectState(saveFrame)
                val project = projectRepository.getCurrentProject()

                imageHelper.onSaveFramePreview(
                    previewFrame = saveFrame,
                    previewWidth = project.width / PROJECT_PREVIEW_SCALE,
                    previewHeight = project.height / PROJECT_PREVIEW_SCALE,
                    filePath = previewFolder(project.folder, saveFrame)
                )
                // Listeners are notified once the preview file is written, before the frame and
                // project are stored.
                _sharedFlow.emit(DrawRepositoryState.OnNotifyFrameChanged(saveFrame))
                storageRepository.saveFrame(
                    currentFrame = saveFrame,
                    frameFolder = getFolderFrame(project.folder),
                    undoDrawObjects = undoList[saveFrame].toMutableList()
                )
                saveProject()
            } catch (e: Exception) {
                //error on save preview
            }
        }
    }

    private suspend fun saveProject() {
        projectRepository.onSaveChanges()
        imageHelper.saveProject(projectRepository.getCurrentProject())
    }
    //endregion

    //region Step Back
    override suspend fun onClickStepBack() {
        val undoDrawObjects = undoList.getOrNull(getActiveFrame())

        if (undoDrawObjects.isNullOrEmpty()) return

        if (isUndoBackground(undoDrawObjects)) return

        val lastElement = undoDrawObjects.lastOrNull() ?: return
        // The element's hash marks it as in progress until the step back finishes.
        processIds.add(lastElement.hashCode())

        if (lastElement.drawMode is DrawMode.Gif) {
            onClickStepBackGif(lastElement)
        } else {
            redoList[getActiveFrame()].add(lastElement)
            onRenderStepBack(getActiveFrame(), undoList[getActiveFrame()].lastIndex)
        }

        processIds.remove(lastElement.hashCode())
    }

    private suspend fun onClickStepBackGif(lastElement: DrawObject) {
        val (pack, applyToNextFrames) = getGifPositionInGifRes(lastElement.stickerName)
        // The gif started applyToNextFrames frames earlier, clamped at 0, e.g. active 3 with 5
        // gives 0.
        val startGifFrame = (getActiveFrame() - applyToNextFrames).coerceAtLeast(0)

        val gifPack = GifRes.resGifPack.getOrNull(pack) ?: return

        gifPack.forEachIndexed { index, stickerPath ->
            val currentFrame = startGifFrame + index

            val undoDrawObjects = undoList.getOrNull(currentFrame)
            // Frames past the end of undoList or without objects are skipped.
            if (undoDrawObjects.isNullOrEmpty()) return@forEachIndexed

            // Falls back to the top layer of the gif's start frame
            var lastLayerGifIndex: Int? = undoList.getOrNull(startGifFrame)?.lastIndex

            // If several layers match, the last matching one in the frame is used.
            undoDrawObjects.forEachIndexed { drawObjectIndex, drawObject ->
                if (drawObject.drawMode is DrawMode.Gif && drawObject.stickerName == stickerPath) {
                    lastLayerGifIndex = drawObjectIndex
                }
            }

            if (lastLayerGifIndex != null) {
                onRenderStepBack(currentFrame, lastLayerGifIndex!!)
                // Called directly rather than through onStartSavePreview, so frames are saved one
                // after another in this coroutine.
                onSavePreview(currentFrame)
            }
        }
    }
    //endregion

    companion object {
        /**
         * Sentinel for "no preview save started yet"; frame indices start at 0, so -1 never
         * matches a real frame.
         */
        const val SAVE_PREVIEW_FRAME_INITIAL: Int = -1

        const val PROJECT_PREVIEW_SCALE = 10
    }
}
