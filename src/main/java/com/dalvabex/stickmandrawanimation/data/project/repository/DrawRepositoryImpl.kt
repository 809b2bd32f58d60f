/*
 * Keeps the drawing history of the current project frame by frame and turns each edit into a
 * rendered frame image, a saved preview and a DrawRepositoryState event on a shared flow. Each
 * frame index has an entry in undoList (objects drawn, in order) and in redoList (objects stepped
 * back), and the image helper holds one image per index. Every edit updates all three and then
 * emits an event. Frame files on storage are renamed when frames are inserted or removed, so file
 * numbers follow list indices. For AI lessons, frame 0 is sent over a websocket while a timed
 * percent counter runs, and each returned image is appended as a new frame.
 */
package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.core.data.GifRes
import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkClientThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkConnectionThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkServerThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.SocketResult
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.CommonConstants
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrameCount
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.domain.common.util.magicFolder
import com.dalvabex.stickmandrawanimation.domain.common.util.previewFolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * mainMutex wraps image-helper calls and some activeFrame changes; undoList, redoList, processIds
 * and the generation fields are plain vars that the caller's coroutines and drawRepositoryScope
 * read and write directly.
 */
class DrawRepositoryImpl(
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val projectRepository: ProjectRepository,
    private val websocketRepository: WebsocketRepository,
    private val humanAnimationsRepository: HumanAnimationsRepository,
) : DrawRepository {

    /**
     * Index of the frame being edited; undo/redo alphas, generation checks and onion updates are
     * all computed against it.
     */
    override var activeFrame = 0
    /**
     * Set from isAiLesson on init and by onClickAiFrame; setFramePosition and each saved generated
     * image clear it.
     */
    override var isMagicFrameSelected: Boolean = false

    /**
     * Taken only through executeThroughMutex below.
     */
    private val mainMutex = Mutex()

    /**
     * Outer index is the frame, inner list is the draw order; a step back removes from the end.
     * Inserts and deletes keep its size in step with the frame count.
     */
    private var undoList: MutableList<MutableList<DrawObject>> = emptyList<MutableList<DrawObject>>().toMutableList()
    /**
     * Same indexing as undoList; non-GIF step backs push here, and a new drawing on a frame clears
     * that frame's entry.
     */
    private var redoList: MutableList<MutableList<DrawObject>> = emptyList<MutableList<DrawObject>>().toMutableList()

    /**
     * With no replay, collectors see only events emitted after they subscribe; up to 25 pending
     * events are buffered and the oldest is dropped when the buffer is full, so emit never
     * suspends.
     */
    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>(
        replay = 0,
        extraBufferCapacity = 25,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val drawRepositorySharedFlow = _sharedFlow.asSharedFlow()

    /**
     * Loads only undoList; redoList, the images and activeFrame are left as they were.
     */
    override suspend fun initMigrationProject(project: Project.MyProject) {
        undoList = storageRepository.loadProject(project.countFrame, project.folder.folderFrame)
    }

    /**
     * Inside the lock the old images are cleared, the lists are reloaded, and images are rebuilt
     * from the loaded objects; InitCanvas is emitted after the lock is released. redoList starts
     * with one empty list per frame.
     */
    override suspend fun initProject() {
        mainMutex.executeThroughMutex {
            imageHelper.onClearImageList()
            activeFrame = 0
            val currentProject = projectRepository.currentProject
            isMagicFrameSelected = currentProject.isAiLesson

            undoList = storageRepository.loadProject(currentProject.countFrame, currentProject.folder.folderFrame)
            redoList = MutableList(currentProject.countFrame) { mutableListOf() }

            imageHelper.onGenerateImageList(currentProject.width, currentProject.height, undoList)
        }
        _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected))
    }

    override suspend fun tryReInitProject() {
        // An empty undoList is taken to mean the project was never loaded; otherwise only the
        // canvas event is re-sent with the current selection.
        if (undoList.isEmpty()) {
            initProject()
        } else {
            _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected))
        }
        // Generation state is only re-sent when no generation is in progress
        if (generationPercent == 0 || generationPercent == 100) {
            // At 100 the event reports a successful finish; at 0 it reports a finished run without
            // success. Both are flagged with isTryReInitProject.
            _sharedFlow.emit(
                DrawRepositoryState.OnGenerationPercent(
                    generationPercent,
                    isFinish = true,
                    isSuccessFinish = generationPercent == 100,
                    isTryReInitProject = true,
                ),
            )
        }
    }

    /**
     * Last frame handed to onStartSavePreview; starting at -1 makes the first call cancel the
     * placeholder job.
     */
    private var previousSaveFrame = SAVE_PREVIEW_FRAME_INITIAL
    /**
     * Starts as an idle Job so that cancelAndJoin has something to act on before any save has been
     * launched.
     */
    private var saveFrameJob: Job = Job()
    /**
     * Reset at the start of each generation and set by onClickBtnCancelGeneration; the ticker and
     * the image renderer check it between steps.
     */
    private var isCancelGeneration = false

    /**
     * The fake ticker moves it through 0..50 and saved images move it through 50..100;
     * tryReInitProject treats 0 or 100 as "no run in progress".
     */
    private var generationPercent = 0
    /**
     * Hash codes of draw objects that are still being applied or undone; tryToFinishProcess waits
     * while this list is non-empty. remove drops one matching entry at a time.
     */
    private val processIds = mutableListOf<Int>()

    /**
     * SupervisorJob keeps a failing preview save from cancelling other saves launched in this
     * scope.
     */
    private val drawRepositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Frame index picked by onCopyItem; it stays set after a paste, so the same frame can be
     * pasted repeatedly.
     */
    private var copiedPosition: Int? = null

    /**
     * Adds a background sticker to every frame, saving each preview inline, then returns to frame
     * 0 and re-announces the canvas.
     */
    override suspend fun addBackgroundLayer(isIos: Boolean) {
        val project = projectRepository.currentProject

        _sharedFlow.emit(DrawRepositoryState.Loading)

        // Off iOS the second corner sits 50 inside the project size. On iOS width / (width / 100f)
        // is 100 for any non-zero size, for example 1080 / 10.8 = 100, so the corner is (100,
        // 100).
        val point = if (!isIos) Point(
            x = project.width - 50f,
            y = project.height - 50f
        ) else Point(
            x = project.width / (project.width / 100f),
            y = project.height / (project.height / 100f)
        )

        // The BACKGROUND_BRUSH_SIZE brush marks this object as the background that
        // isUndoBackground protects; the frame suffix is appended per frame below.
        val background = DrawObject(
            brushSize = CommonConstants.BACKGROUND_BRUSH_SIZE,
            points = mutableListOf(Point(0f, 0f), point),
            drawMode = DrawMode.Sticker,
            stickerName = "${projectRepository.currentLesson.name}_background"
        )

        for (i in 0 until project.countFrame) {
            // the light_ufo project uses the same sticker name on every frame
            val postfix =
                if (projectRepository.currentProject.trainingProject == "light_ufo") 0 else i
            // Appends after any objects already on frame i and clears that frame's redo list.
            onTouchUpCanvas(
                background.copy(stickerName = "${background.stickerName}$postfix"), i
            )
            // Saves inline rather than through saveFrameJob, so every frame's preview is written
            // before activeFrame is reset.
            onSavePreview(i)
        }

        mainMutex.executeThroughMutex {
            activeFrame = 0
        }

        _sharedFlow.emit(DrawRepositoryState.InitCanvas(isMagicFrameSelected))
    }

    override fun getCopyUndoList(): List<List<DrawObject>> {
        // Copies only the outer list; the inner per-frame lists are the same mutable lists this
        // class keeps editing.
        return undoList.toList()
    }

    /**
     * Inserts an empty frame at position (equal to size means append; a larger position leaves the
     * lists unchanged), shifts files up, adds a blank image, then bumps the frame count.
     */
    override suspend fun onAddNewFrame(position: Int) {
        val currentProject = projectRepository.currentProject

        if (position <= undoList.size) {
            undoList.add(position, mutableListOf())
        }
        if (position <= redoList.size) {
            redoList.add(position, mutableListOf())
        }

        if (position < currentProject.countFrame) {
            // Renames run from the last frame down so no file is overwritten. With 3 frames and
            // position 1: 2→3, then 1→2, which frees slot 1.
            for (i in currentProject.countFrame - 1 downTo position) {
                storageRepository.onRenameFrameFiles(
                    firstName = currentProject.folder.folderFrame.jsonSuffixCount(i),
                    secondName = currentProject.folder.folderFrame.jsonSuffixCount(i + 1),
                    firstPreName = currentProject.folder.folderFrameCount(i),
                    secondPreName = currentProject.folder.folderFrameCount(i + 1),
                    firstPrePath = currentProject.folder.previewFolder(i),
                    secondPrePath = currentProject.folder.previewFolder(i + 1)
                )
            }
        }

        mainMutex.executeThroughMutex {
            imageHelper.addEmptyByPosition(
                width = currentProject.width,
                height = currentProject.height,
                position = position
            )
        }

        // Reads currentProject again instead of the snapshot taken at the start.
        projectRepository.onChangeCountFrame(projectRepository.currentProject.countFrame + 1)
    }

    /**
     * Deletes the frame's files, removes its entries from both lists and the images, then either
     * recreates a blank frame 0 or shifts later files down and picks a new selection.
     */
    override suspend fun onDeleteFrame(position: Int) {

        val project = projectRepository.currentProject
        val folder = project.folder
        val filesFolder = folder.folderFrame

        storageRepository.onDeleteFrameFiles(
            filesFolder.jsonSuffixCount(position),
            folder.folderFrameCount(position),
            folder.previewFolder(position)
        )


        //обновление фреймов
        try {

            // If this throws, the catch below skips every later step, so redoList and the images
            // stay as they were.
            undoList.removeAt(position)
            redoList.removeAt(position)

            mainMutex.executeThroughMutex { imageHelper.onRemoveByPosition(position) }

            // Deleting the only frame of a non-AI project leaves one blank frame in its place; the
            // frame count is not changed on this branch.
            if (undoList.isEmpty() && !projectRepository.currentProject.isAiLesson) {
                undoList.add(0, arrayListOf())
                redoList.add(0, arrayListOf())

                mainMutex.executeThroughMutex {
                    run {
                        imageHelper.addEmptyByPosition(project.width, project.height, 0)
                        // Emitted inside the lock, carrying the deleted position and the image now
                        // at activeFrame.
                        _sharedFlow.emit(
                            DrawRepositoryState.OnSetCurrentFrame(position, imageHelper.imageList[activeFrame]))
                    }
                }

            } else {
                //смещение картинок ниже удаленого фрейма

                projectRepository.onChangeCountFrame(project.countFrame - 1)

                // Later files move down in ascending order, so each target name was freed by the
                // step before: deleting 1 renames 2→1, then 3→2.
                for (i in position + 1..project.countFrame) {
                    storageRepository.onRenameFrameFiles(
                        filesFolder.jsonSuffixCount(i),
                        filesFolder.jsonSuffixCount(i - 1),
                        folder.folderFrameCount(i),
                        folder.folderFrameCount(i - 1),
                        folder.previewFolder(i),
                        folder.previewFolder(i - 1)
                    )
                }

                // AI lessons skip reselection; tryClearGeneratedFrames deletes many frames in a
                // row and then sends its own event.
                if (!projectRepository.currentProject.isAiLesson) {
                    setPositionAfterDeleteFrame(position)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the selection event by comparing the deleted index with activeFrame, using the
     * already reduced frame count. Examples: active 3, delete 1 → select 2; active 3, delete 5 →
     * keep 3; 5 frames become 4 and the active frame 4 is deleted → select 3.
     */
    private suspend fun setPositionAfterDeleteFrame(position: Int) {

        when {

            position == activeFrame && position == 0 -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, 0))
            }

            position == activeFrame && position == projectRepository.currentProject.countFrame -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, position - 1))
            }

            position == activeFrame -> {
                // A middle active frame was deleted; the receiver chooses the neighbour.
                _sharedFlow.emit(DrawRepositoryState.OnSelectFrameAfterDeleteFrame(position))
            }

            position < activeFrame -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, activeFrame - 1))
            }


            else -> {
                _sharedFlow.emit(DrawRepositoryState.OnSetPositionAfterDeleteFrame(position, activeFrame))
            }
        }
    }

    override fun onCopyItem(position: Int) {
        // An out-of-range index leaves any earlier copy in place.
        if (position < undoList.size) {
            copiedPosition = position
        }
    }

    /**
     * Appends the copied frame's objects to the target frame and clears the target's redo. The
     * copied index is checked again because frames may have been deleted since the copy.
     */
    override suspend fun onPasteItem(position: Int) {
        val copied = copiedPosition ?: return

        if (copied < 0 || copied >= undoList.size) return

        // addAll puts the same DrawObject instances into both frames; an out-of-range target
        // leaves both lists unchanged.
        undoList.getOrNull(position)?.addAll(undoList[copied])
        redoList.getOrNull(position)?.clear()

        mainMutex.executeThroughMutex { imageHelper.onPastePosition(position, copied) }


        // The active frame is refreshed on screen directly; any other frame only gets its preview
        // saved in the background.
        if (position == activeFrame) {
            if (position >= 0 && position < imageHelper.imageList.size) {
                val bitmap = imageHelper.imageList[position]

                // 1f shows a button as enabled and 0.5f as dimmed, the same scale used by
                // getUndoAlpha and getRedoAlpha.
                val undoAble = if (undoList[activeFrame].isNotEmpty()) 1f else 0.5f
                val redoAble = if (redoList[activeFrame].isNotEmpty()) 1f else 0.5f

                _sharedFlow.emit(DrawRepositoryState.OnUpdateDrawData(bitmap, undoAble, redoAble))

            } else return


        } else {
            onStartSavePreview(position)
        }

    }
    /**
     * Order: register the id, apply the object to one frame or to a GIF's frames, refresh the
     * generation flag and buttons, save the preview, unregister, then emit.
     */
    override suspend fun onTouchUp(drawObject: DrawObject, chosenGifId: Int) {
        processIds.add(drawObject.hashCode())
        if (drawObject.drawMode == DrawMode.Gif) {
            onPutGifFrames(drawObject, chosenGifId)
        } else {

            onTouchUpCanvas(drawObject, activeFrame)
        }

        tryToSetAbleGeneration()
        updateUndoRedoButtons()

        // The GIF path saves each frame it touches inline, so only plain drawings start a
        // background save here.
        if (drawObject.drawMode!=DrawMode.Gif){
            onStartSavePreview(activeFrame)
        }
        processIds.remove(drawObject.hashCode())
        _sharedFlow.emit(DrawRepositoryState.OnSendEvDrawFrame(activeFrame))
    }

    /**
     * Spreads one GIF pack over consecutive frames starting at activeFrame, one image per frame,
     * creating frames past the end. With activeFrame 2, a 4-image pack and 3 frames, frames 2..5
     * are used and frames 3..5 are created.
     */
    private suspend fun onPutGifFrames(drawObject: DrawObject, chosenGifId: Int) {
        val curProject = projectRepository.currentProject
        val startFrame = activeFrame
        val listGifPath = GifRes.resGifPack.getOrNull(chosenGifId) ?: return
        // An empty pack gives endFrame = startFrame - 1, which the next check rejects.
        val endFrame = startFrame + listGifPath.size - 1 // lastFrame of Gif

        if (startFrame > endFrame) return

        for (currentFrame in startFrame..endFrame) {

            // Frames are visited in ascending order, so each new index is appended right after the
            // one created before it.
            if (currentFrame >= curProject.countFrame) {
                _sharedFlow.emit(DrawRepositoryState.OnAddNewFrameForGif(currentFrame))

                undoList.add(currentFrame, mutableListOf())
                redoList.add(currentFrame, mutableListOf())

                projectRepository.onChangeCountFrame(currentFrame + 1)

                mainMutex.executeThroughMutex {
                    imageHelper.addEmptyByPosition(curProject.width, curProject.height, currentFrame)
                }
            }

            // The first frame gets the object itself, the following frames get the next GIF image
            when (currentFrame) {
                startFrame -> {
                    undoList[currentFrame].add(drawObject)

                    mainMutex.executeThroughMutex {
                        imageHelper.addDrawObjectInPosition(
                            curProject.width,
                            curProject.height,
                            drawObject,
                            currentFrame
                        )
                    }
                }
                else -> {
                    // Index relative to the start frame: frame startFrame + 2 gets image 2 of the
                    // pack.
                    val pathRes = listGifPath.getOrNull(currentFrame - startFrame)
                    if (pathRes != null) {
                        val gifFrameObject = drawObject.copy(stickerName = pathRes)

                        undoList[currentFrame].add(gifFrameObject)

                        mainMutex.executeThroughMutex {
                            imageHelper.addDrawObjectInPosition(
                                curProject.width,
                                curProject.height,
                                gifFrameObject,
                                currentFrame
                            )
                        }
                    }
                }
            }

            onSavePreview(currentFrame)
            // Redo is cleared on every frame the GIF touches, including newly created ones.
            redoList[currentFrame].clear()
        }
    }

    /**
     * Appends one object to one frame, clears that frame's redo and draws the object onto the
     * frame image. A missing frame entry is inserted at drawFrame; if that insert throws, the
     * method returns without drawing.
     */
    private suspend fun onTouchUpCanvas(drawObject: DrawObject, drawFrame: Int) {

        try {
            if (undoList.size <= drawFrame || redoList.size <= drawFrame) {
                undoList.add(drawFrame, mutableListOf())
                redoList.add(drawFrame, mutableListOf())
            }

            if (undoList[drawFrame].isEmpty()) {
                // Emitted only for the first object on a frame.
                _sharedFlow.emit(DrawRepositoryState.OnSendEvDrawFrame(drawFrame))
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
            return
        }

        try {
            undoList[drawFrame].add(drawObject)
            redoList[drawFrame].clear()

            mainMutex.executeThroughMutex {
                imageHelper.addDrawObjectInPosition(
                    projectRepository.currentProject.width,
                    projectRepository.currentProject.height,
                    drawObject,
                    drawFrame
                )
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    //region Preview
    override suspend fun onStartSavePreview(saveFrame: Int) {
        // Cancel before job attempts to save the same frame,
        // since the current frame will be overwritten
        if (saveFrame == previousSaveFrame || SAVE_PREVIEW_FRAME_INITIAL == previousSaveFrame) {
            // Saves already running for other frames are not cancelled and keep running alongside
            // the new one.
            saveFrameJob.cancelAndJoin() // Cancel and wait for the end of the coroutine
        }
        previousSaveFrame = saveFrame
        // Launched in drawRepositoryScope so the caller does not wait for disk writes.
        saveFrameJob = drawRepositoryScope.launch {
            onSavePreview(saveFrame)
        }
    }


    /**
     * require throws IllegalArgumentException, which onSavePreview's catch swallows, so an invalid
     * frame or size simply skips the save.
     */
    private fun validateProjectState(saveFrame: Int) {
        val currentProject = projectRepository.currentProject
        require(saveFrame in undoList.indices) { "Invalid frame index: $saveFrame" }
        require(currentProject.width > 0 && currentProject.height > 0) { "Invalid project dimensions" }

    }

    /**
     * Order: render a downscaled preview, notify, write the frame's objects, save the project. Any
     * exception stops the remaining steps. A 1080x1920 project gives a 108x192 preview through
     * integer division.
     */
    private suspend fun onSavePreview(saveFrame: Int) {
        withContext(Dispatchers.IO) {
            try {
                validateProjectState(saveFrame)
                val project = projectRepository.currentProject

                imageHelper.onSaveFramePreview(
                    frameIndex = saveFrame,
                    widthFrame = project.width / PROJECT_PREVIEW_SCALE,
                    heightFrame = project.height / PROJECT_PREVIEW_SCALE,
                    pathPreview = project.folder.previewFolder(saveFrame)
                )
                _sharedFlow.emit(DrawRepositoryState.OnNotifyFrameChanged(saveFrame))
                storageRepository.saveFrame(
                    currentFrame = saveFrame,
                    frameFolder = project.folder.folderFrame,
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
        imageHelper.saveProject(projectRepository.currentProject)
    }
    //endregion

    //region Step Back
    override suspend fun onClickStepBack() {
        val undoDrawObjects = undoList.getOrNull(activeFrame)

        if (undoDrawObjects.isNullOrEmpty()) return

        if (isUndoBackground(undoDrawObjects)) return

        val lastElement = undoDrawObjects.lastOrNull() ?: return
        processIds.add(lastElement.hashCode())

        if (lastElement.drawMode is DrawMode.Gif) {
            onClickStepBackGif(lastElement)
        } else {
            redoList[activeFrame].add(lastElement)
            onRenderStepBack(activeFrame, undoList[activeFrame].lastIndex)
        }

        processIds.remove(lastElement.hashCode())
    }

    private suspend fun onClickStepBackGif(lastElement: DrawObject) {
        // Returns the pack index and the object's position in that pack; that position is how many
        // frames after the GIF's start frame this one lies. Image 2 of a pack on frame 5 means the
        // GIF started on frame 3.
        val (pack, applyToNextFrames) = getGifPositionInGifRes(lastElement.stickerName)
        val startGifFrame = (activeFrame - applyToNextFrames).coerceAtLeast(0)

        val gifPack = GifRes.resGifPack.getOrNull(pack) ?: return

        // Removes the matching layer from every frame of the pack. The GIF path adds nothing to
        // redoList, so a GIF step back cannot be redone.
        gifPack.forEachIndexed { index, stickerPath ->
            val currentFrame = startGifFrame + index

            val undoDrawObjects = undoList.getOrNull(currentFrame)
            if (undoDrawObjects.isNullOrEmpty()) return@forEachIndexed

            // A frame without this gif's layer is left as it is.
            var lastLayerGifIndex: Int? = null

            // The last match wins, so the most recent copy is removed when the same image is
            // stacked twice.
            undoDrawObjects.forEachIndexed { drawObjectIndex, drawObject ->
                if (drawObject.drawMode is DrawMode.Gif && drawObject.stickerName == stickerPath) {
                    lastLayerGifIndex = drawObjectIndex
                }
            }

            if (lastLayerGifIndex != null) {
                onRenderStepBack(currentFrame, lastLayerGifIndex!!)
                onSavePreview(currentFrame)
            }
        }
    }
    //endregion

    companion object {
        const val SAVE_PREVIEW_FRAME_INITIAL: Int = -1

        const val PROJECT_PREVIEW_SCALE = 10
    }

    /**
     * Linear search; the first pack containing the name wins.
     */
    private fun getGifPositionInGifRes(lastElementStickerName: String): Pair<Int, Int> {
        GifRes.resGifPack.forEachIndexed { parentIndex, childlist ->
            childlist.forEachIndexed { childIndex, resName ->
                if (lastElementStickerName == resName) {
                    return parentIndex to childIndex
                }
            }
        }

        // An unknown name is treated as image 0 of pack 0.
        return 0 to 0
    }

    /**
     * Removes one object, refreshes the generation flag, updates the buttons only for the active
     * frame, and redraws the whole frame from the remaining objects. The active frame then gets
     * its new image, and the frame just before it triggers an onion refresh; other frames emit
     * nothing.
     */
    private suspend fun onRenderStepBack(currentFrame: Int, removeIndex: Int) {
        undoList.getOrNull(currentFrame)?.let { newUndoList ->
            try {
                newUndoList.removeAt(removeIndex)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

            tryToSetAbleGeneration()

            if (currentFrame == activeFrame) {
                updateUndoRedoButtons()
            }

            mainMutex.executeThroughMutex {
                imageHelper.redrawFrameByPosition(
                    width = projectRepository.currentProject.width,
                    height = projectRepository.currentProject.height,
                    drawObjects = newUndoList,
                    position = currentFrame
                )
            }

            if (imageHelper.imageList.size > activeFrame) {
                when {
                    currentFrame == activeFrame -> {
                        getImageByPosition(activeFrame)?.let {
                            _sharedFlow.emit(DrawRepositoryState.OnUndoDrawCanvas(it))
                        }
                    }
                    currentFrame == activeFrame - 1 -> {
                        _sharedFlow.emit(DrawRepositoryState.OnSetOnionPosition(activeFrame))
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

    private fun getUndoAlpha(): Float {
        // 0.5f when the frame is missing, empty or holds only the protected background.
        return undoList.getOrNull(activeFrame).let { undoDrawObjects ->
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
        return redoList.getOrNull(activeFrame).let { redoDrawObjects ->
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
        // Empty lists give false because getOrNull(0) is null; true needs a training project and
        // exactly one object with the background brush size.
        return projectRepository.currentProject.trainingProject != null && undoDrawObjects?.getOrNull(
            1
        ) == null && undoDrawObjects?.getOrNull(0)?.brushSize == CommonConstants.BACKGROUND_BRUSH_SIZE
    }

    /**
     * Moves the last redo object back to undo and draws it on top of the current image; no full
     * redraw is needed because it becomes the last object. Only the outer redoList is checked for
     * emptiness, so an out-of-range activeFrame throws and is caught. The finally block always
     * unregisters the id.
     */
    override suspend fun onClickStepForward() {
        var objectIndex: Int? = null
        try {
            if (redoList.isNotEmpty() && redoList[activeFrame].isNotEmpty()) {
                val redoObject = redoList[activeFrame].last()
                    .also {
                        objectIndex = it.hashCode()
                        processIds.add(it.hashCode())
                    }
                undoList[activeFrame].add(redoObject)
                redoList[activeFrame].removeAt(redoList[activeFrame].lastIndex)

                tryToSetAbleGeneration()

                mainMutex.executeThroughMutex {
                    imageHelper.addDrawObjectInPosition(
                        width = projectRepository.currentProject.width,
                        height = projectRepository.currentProject.height,
                        drawObject = redoObject,
                        position = activeFrame
                    )
                }

                imageHelper.imageList.getOrNull(activeFrame)?.let {
                    _sharedFlow.emit(
                        DrawRepositoryState.OnRedoDrawCanvas(
                            kmmImage = it,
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

    override val imageListSize get() = imageHelper.imageList.size

    override suspend fun onSetNoneState() {
        _sharedFlow.emit(DrawRepositoryState.None)
    }

    override suspend fun setFramePosition(position: Int) {
        // Picking a regular frame always deselects the magic frame; the event is emitted while the
        // lock is held.
        mainMutex.executeThroughMutex {
            activeFrame = position
            isMagicFrameSelected = false
            _sharedFlow.emit(
                DrawRepositoryState.OnUpdateSelectedFrame(
                    isMagicFrameSelected
                )
            )
        }
    }

    override suspend fun onClickAiFrame() {
        // The magic frame is index 0.
        mainMutex.executeThroughMutex {
            activeFrame = 0
            isMagicFrameSelected = true
            _sharedFlow.emit(DrawRepositoryState.OnUpdateSelectedFrame(isMagicFrameSelected))
        }
    }

    /**
     * Runs the ticker, the clearing of old frames and the websocket request concurrently;
     * coroutineScope returns only after all three finish.
     */
    override suspend fun onClickBtnGenerateFrames(isIos: Boolean) {
        isCancelGeneration = false
        coroutineScope {
            launch(CoroutineName("fakePercent")) { generateFakeExtraPercents() }
            launch(CoroutineName("clearFrames")) { tryClearGeneratedFrames() }
            launch(CoroutineName("generateImages")) { onGenerateFrames(isIos) }
        }
    }

    private suspend fun onGenerateFrames(isIos: Boolean) {
        when (
            val result = websocketRepository.onGenerateImages(
                imageHelper.getMagicFrameBase64(projectRepository.currentProject),
                humanAnimationsRepository.getCurrentHumanAnimation()
            )
        ) {
            is SocketResult.Error -> onRenderFailure(result.throwable, result.socketId)
            is SocketResult.Success -> if (!isCancelGeneration) onRenderImages(result.base64Images, isIos)
        }
    }

    /**
     * Cancels first (clearing frames and resetting to one frame), then maps the throwable to an
     * event; any throwable outside the three network types is reported with a fixed code of 500.
     */
    private suspend fun onRenderFailure(throwable: Throwable, socketId: String?) {
        onClickBtnCancelGeneration()
        when (throwable) {
            is NetworkConnectionThrowable -> DrawRepositoryState.OnErrorNetworkConnection(socketId)
            is NetworkClientThrowable -> DrawRepositoryState.OnSomethingWentWrong(throwable.error, socketId)
            is NetworkServerThrowable -> DrawRepositoryState.OnSomethingWentWrong(throwable.error, socketId)
            else -> DrawRepositoryState.OnSomethingWentWrong(500, socketId)
        }.let {
            _sharedFlow.emit(it)
        }
    }

    /**
     * Deletes from the highest index down to 1, keeping the magic frame at 0; the event is sent
     * only if generated frames existed.
     */
    private suspend fun tryClearGeneratedFrames() {
        if (!isExistGeneratedFrames()) return
        for (i in projectRepository.currentProject.countFrame downTo 1) {
            onDeleteFrame(i)
        }
        _sharedFlow.emit(DrawRepositoryState.OnDeleteAIFrames)
    }

    /**
     * After a first one-second wait the percent rises by 4 each second and is capped at 50: 4, 8,
     * …, 48, then min(50, 52) = 50, so 13 steps. A cancel ends the loop early and triggers a full
     * cancel.
     */
    private suspend fun generateFakeExtraPercents() {
        generationPercent = 0
        if (isCancelGeneration) {
            onClickBtnCancelGeneration()
        } else {
            _sharedFlow.emit(DrawRepositoryState.OnGenerationPercent(generationPercent))
        }

        if (generationPercent < 50 && !isCancelGeneration) {
            delay(1000L)
            do {
                generationPercent = min(50, generationPercent + 4)
                _sharedFlow.emit(DrawRepositoryState.OnGenerationPercent(generationPercent))
                if (generationPercent >= 50 || isCancelGeneration) break
                delay(1000L)
            } while (true)
        }

        if (isCancelGeneration) onClickBtnCancelGeneration()
    }

    /**
     * Saves the image, inserts a frame after the magic index and draws the file image there, saves
     * its preview and selects it. With 4 images, index 1 gives (2.0 / 4) × 50 = 25, so 75%; index
     * 3 gives 50, so 100% and a successful finish.
     */
    private suspend fun onSuccessDownloadImage(
        magicFrameIndex: Int, listSize: Int, magicImageName: String, drawObject: DrawObject, base64Image: String
    ) {
        val finishMagicImageName = drawObject.stickerName + magicImageName
        imageHelper.onSaveMagicResult(finishMagicImageName, base64Image)
        // Frame 0 holds the magic input, so image i lands on frame i + 1.
        onAddNewFrame(magicFrameIndex + 1)
        val newDrawObject = drawObject.copy(stickerName = finishMagicImageName)
        onTouchUpCanvas(newDrawObject, magicFrameIndex + 1)
        onSavePreview(magicFrameIndex + 1)
        isMagicFrameSelected = false
        activeFrame = magicFrameIndex + 1
        // Saved images fill the second half (50..100) of the generation progress
        val lastPercent = (((magicFrameIndex + 1.0) / listSize) * 50).toInt()
        generationPercent = 50 + lastPercent
        val isLastImage = magicFrameIndex == listSize - 1
        val isSuccessGenerate = isLastImage && generationPercent == 100

        if (!isCancelGeneration) {
            _sharedFlow.emit(
                DrawRepositoryState.OnGenerationPercent(
                    percent = generationPercent,
                    isFinish = isLastImage,
                    isSuccessFinish = isSuccessGenerate,
                    position = magicFrameIndex + 1,
                )
            )
        }
        if (isSuccessGenerate) {
            // Reset after success, so a later tryReInitProject reports 0.
            generationPercent = 0
        }
    }

    /**
     * Images are handled one after another on the Default dispatcher. On iOS the draw size is
     * 100x100, the same convention as the background layer; otherwise it is the full project size.
     */
    private suspend fun onRenderImages(base64Images: List<String>, isIos: Boolean) = withContext(Dispatchers.Default) {
        val project = projectRepository.currentProject
        val fileImageDrawingSize = if (isIos) Point(100f, 100f) else Point(x = project.width.toFloat(), y = project.height.toFloat())
        val fileImageDrawObject = DrawObject(
            brushSize = -10f,
            points = mutableListOf(Point(0f, 0f), fileImageDrawingSize),
            drawMode = DrawMode.FileImage,
            stickerName = project.folder.magicFolder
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
     * Sets the flag, stops the socket, removes generated frames, reports a finished run, reselects
     * the magic frame and saves the project as one frame.
     */
    override suspend fun onClickBtnCancelGeneration() {
        isCancelGeneration = true
        websocketRepository.onStopPhotoGeneration()
        generationPercent = 0
        tryClearGeneratedFrames()
        _sharedFlow.emit(
            DrawRepositoryState.OnGenerationPercent(
                percent = generationPercent,
                isFinish = true,
            )
        )
        onClickAiFrame()
        projectRepository.onChangeCountFrame(newCountFrame = 1)
        projectRepository.onSaveChanges()
    }

    override fun isDisableGeneration(): Boolean {
        return projectRepository.currentProject.isDisableGeneration
    }

    override fun isExistGeneratedFrames(): Boolean {
        return projectRepository.currentProject.isAiLesson && projectRepository.currentProject.countFrame > 1
    }

    override fun isEmptyMagicFrame(): Boolean {
        // True only when frame 0 exists and is empty.
        return undoList.getOrNull(0)?.isEmpty() == true
    }

    private fun tryToSetAbleGeneration() {
        // Runs only while the magic frame of an AI lesson is active; an empty frame 0 disables
        // generation.
        if (projectRepository.currentProject.isAiLesson && activeFrame == 0) {
            val isEmptyMagicFrame = undoList.getOrNull(0)?.isEmpty()
            if (isEmptyMagicFrame != null) {
                projectRepository.setIsDisableGeneration(isEmptyMagicFrame)
            }
        }
    }

    /**
     * Polls once a second. Each poll where the count has not changed since the previous one uses
     * up an attempt. With two ids stuck, the list is cleared after the first wait plus five more,
     * about 6 seconds.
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
        // Another coroutine can take the lock between this check and lock(), in which case lock()
        // suspends until it is free. Mutex is not reentrant, so the block must not call
        // executeThroughMutex again.
        while (isLocked) {
            delay(10L)
        }
        lock()
        try {
            execute()
        } finally {
            // Unlocks even when the block throws.
            unlock()
        }
    }
}
