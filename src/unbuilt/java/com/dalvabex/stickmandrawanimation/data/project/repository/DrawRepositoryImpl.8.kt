package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getMagicFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class DrawRepositoryImpl(
    private val websocketRepository: WebsocketRepository,
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository
) : DrawRepository {

    private val processIds = mutableListOf<Int>()
    private var isCancelGeneration: Boolean = false
    private var generationPercent: Int = 0
    private var undoList = listOf<List<DrawObject>>()

    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>()

    private suspend fun onSuccessDownloadImage(
        magicFrameIndex: Int, listSize: Int, magicImageName: String, drawObject: DrawObject, base64Image: String
    ) {
        val finishMagicImageName = drawObject.stickerName + magicImageName
        imageHelper.onSaveMagicResult(finishMagicImageName, base64Image)
        // Image i goes to frame i + 1, so frame 0 keeps the user's drawing.
        onAddNewFrame(magicFrameIndex + 1)
        val newDrawObject = drawObject.copy(stickerName = finishMagicImageName)
        onTouchUpCanvas(newDrawObject, magicFrameIndex + 1)
        onSavePreview(magicFrameIndex + 1)
        setMagicFrameSelected(false)
        setActiveFrame(magicFrameIndex + 1)
        // Saved images fill the second half (50..100) of the generation progress
        val lastPercent = (((magicFrameIndex + 1.0) / listSize) * 50).toInt()
        generationPercent = 50 + lastPercent
        val isLastImage = magicFrameIndex == listSize - 1
        // Success needs both the last image and exactly 100. For example, with listSize 4 and
        // index 3, (4/4)*50 = 50, so the percent is 100; index 1 gives 50 + 25 = 75.
        val isSuccessGenerate = isLastImage && generationPercent == 100

        // Once cancelled, the frame is still saved but no progress is reported.
        if (!isCancelGeneration) {
            _sharedFlow.emit(
                DrawRepositoryState.OnGenerationPercent(
                    percent = generationPercent,
                    isLastImage = isLastImage,
                    isSuccessGenerate = isSuccessGenerate,
                    newActiveFrame = magicFrameIndex + 1,
                )
            )
        }
        // Resets the counter so the next generation starts from zero.
        if (isSuccessGenerate) {
            generationPercent = 0
        }
    }

    private suspend fun onRenderImages(base64Images: List<String>, isIos: Boolean) = withContext(Dispatchers.Default) {
        val project = projectRepository.getCurrentProject()
        // iOS uses a fixed 100x100 drawing size, while other platforms use the project size.
        val fileImageDrawingSize = if (isIos) Point(100f, 100f) else Point(x = project.width, y = project.height)
        val fileImageDrawObject = DrawObject(
            width = -10f,
            points = mutableListOf(Point(0f, 0f), fileImageDrawingSize),
            mode = DrawMode.FileImage,
            stickerName = project.folder.getMagicFolder()
        )
        base64Images.forEachIndexed { index, base64Image ->
            if (!isCancelGeneration) {
                onSuccessDownloadImage(
                    magicFrameIndex = index,
                    listSize = base64Images.size,
                    magicImageName = "frame_000$index.png",
                    drawObject = fileImageDrawObject,
                    base64Image = base64Image,
                )
            }
        }
    }

    /**
     * The flag is set first so that a running render loop skips the images still waiting.
     */
    override suspend fun onClickBtnCancelGeneration() {
        isCancelGeneration = true
        websocketRepository.onStopPhotoGeneration()
        generationPercent = 0
        tryClearGeneratedFrames()
        _sharedFlow.emit(
            DrawRepositoryState.OnGenerationPercent(
                percent = generationPercent,
                isLastImage = true,
                emitResolutionExceeded = true,
            )
        )
        onClickAiFrame()
        // After clearing, only frame 0 is kept.
        projectRepository.onChangeCountFrame(newCount = 1)
        projectRepository.onSaveChanges()
    }

    override fun isDisableGeneration(): Boolean {
        return projectRepository.getCurrentProject().isDisableGeneration
    }

    override fun isExistGeneratedFrames(): Boolean {
        return projectRepository.getCurrentProject().isAiLesson && projectRepository.getCurrentProject().countFrame > 1
    }

    override fun isEmptyMagicFrame(): Boolean {
        // Returns false when undoList has no first entry.
        return undoList.getOrNull(0)?.isEmpty() == true
    }

    private fun tryToSetAbleGeneration() {
        if (projectRepository.getCurrentProject().isAiLesson && getActiveFrame() == 0) {
            val isEmptyMagicFrame = undoList.getOrNull(0)?.isEmpty()
            // Null means there is no first undo entry, so the current flag is kept.
            if (isEmptyMagicFrame != null) {
                projectRepository.setIsDisableGeneration(isEmptyMagicFrame)
            }
        }
    }

    /**
     * Polls once a second until processIds empties. If its size stays unchanged for five polls in
     * a row, the ids are dropped and the call returns.
     */
    override suspend fun tryToFinishProcess() {
        if (processIds.isEmpty()) return
        var idsSize = 0
        var attemptsToFinish = 5

        delay(1000L)
        while (processIds.isNotEmpty()) {
            if (processIds.size == idsSize) {
                attemptsToFinish--
            }
            if (attemptsToFinish <= 0) {
                processIds.clear()
                return
            }
            idsSize = processIds.size
            delay(1000L)
        }
    }

    // Waits until the mutex is free, then runs the block while holding it
    private suspend fun Mutex.executeThroughMutex(execute: suspend () -> Unit) {
        // Polls every 10 ms before taking the lock.
        while (isLocked) {
            delay(10L)
        }
        lock()
        execute()
        unlock()
    }
}
