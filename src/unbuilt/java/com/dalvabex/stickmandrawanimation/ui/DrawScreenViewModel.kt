/*
 * Holds the state of a frame-by-frame drawing editor and moves each frame's drawing between memory
 * and per-frame JSON files. The content of frame i is the list of DrawObjects in mUndoList[i].
 * loadProject fills these lists from disk. saveProject writes them back, renders a half-size cover
 * from frame 0 and, when asked, renders every frame over the background and encodes a GIF. Tool,
 * panel and display settings live in LiveData. saveStateBeforePlayMode and loadStateAfterPlayMode
 * are meant to be called as a pair around play mode, so the frame, onion and grid settings come
 * back afterwards.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvabex.stickmandrawanimation.draw.models.DrawObject
import com.dalvabex.stickmandrawanimation.gifencoder.AnimatedGifEncoder
import com.dalvabex.stickmandrawanimation.repository.project.DrawProject
import com.dalvabex.stickmandrawanimation.utils.Constants
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.dalvabex.stickmandrawanimation.utils.createBackgroundFromColor
import com.dalvabex.stickmandrawanimation.utils.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.utils.getPathBackground
import com.dalvabex.stickmandrawanimation.utils.getPathCover
import com.dalvabex.stickmandrawanimation.utils.getPathFrames
import com.dalvabex.stickmandrawanimation.utils.saveBitmapToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The frameCount passed here fixes the size of the undo and redo lists, so every frame index used
 * later must be below it.
 */
class DrawScreenViewModel(application: Application, frameCount: Int) :
    AndroidViewModel(application) {

    companion object {
        const val MAX_THICKNESS = 70f
        const val MIN_THICKNESS = 3f
        const val K_SHOW_THICKNESS = 0.012686567f
    }

    private val applicationContext = application.applicationContext

    /**
     * True while a load or save coroutine is running, and set back to false when it finishes.
     */
    val saveStatus = MutableLiveData(false)
    /**
     * Starts at NONE and takes the destination passed to saveProject only after that save, and any
     * GIF export, has finished.
     */
    val destinationSaveExit = MutableLiveData(DestinationSaveExit.NONE)
    val playMode = MutableLiveData(false)

    val activeFrameLiveData = MutableLiveData(0)
    /**
     * Reads as 0 whenever the LiveData holds null.
     */
    val activeFrame get() = activeFrameLiveData.value ?: 0
    /**
     * Set once at construction from the initial frame 0 and replaced by saveStateBeforePlayMode.
     */
    var frameBeforeStartPlayMode: Int? = activeFrameLiveData.value

    val colorBrush = MutableLiveData(Constants.COLOR_BLACK)
    val colorFloodFill = MutableLiveData(Constants.COLOR_BLACK)
    val colorShape = MutableLiveData(Constants.COLOR_BLACK)

    /**
     * Each tool starts at 15, which is MIN_THICKNESS 3 plus 12.
     */
    val thicknessBrush = MutableLiveData(MIN_THICKNESS + 12f)
    val thicknessEraser = MutableLiveData(MIN_THICKNESS + 12f)
    val thicknessShape = MutableLiveData(MIN_THICKNESS + 12f)

    val drawMode = MutableLiveData(DrawMode.BRUSH)
    val shapesPanelOpen = MutableLiveData(false)
    val currentShape = MutableLiveData(Shapes.NONE)
    val stickersPanelOpen = MutableLiveData(false)
    val colorStickersPanel = MutableLiveData(false)
    var currentStickerNumber = -1
    var currentStickerColor = false
    /**
     * Read from preferences with true as the default; openColorStickers stores false.
     */
    val lockColorStickers = MutableLiveData(SharedPreferences.take("lock_color_stickers", true))

    private val showOnionData = MutableLiveData(SharedPreferences.take("onion_mode", true))
    val showOnion: LiveData<Boolean> get() = showOnionData
    /**
     * The same LiveData exposed as writable; writing through it skips the preference and the
     * play-mode snapshot that setShowOnion updates.
     */
    val showOnion_2: MutableLiveData<Boolean> get() = showOnionData

    private val showGridData = MutableLiveData(SharedPreferences.take("grid_mode", false))
    val showGrid: LiveData<Boolean> get() = showGridData
    val showGrid_2: MutableLiveData<Boolean> get() = showGridData

    val zoomMode = MutableLiveData(false)
    var isClickDefaultScale: Boolean = false

    /**
     * Snapshots restored by loadStateAfterPlayMode, taken from the persisted values at
     * construction.
     */
    private var onionModeBeforeStartPlayMode = showOnionData.value ?: false
    private var gridModeBeforeStartPlayMode = showGridData.value ?: false

    /**
     * Element i holds frame i's objects in drawing order; this is what getFrame, saveCover and
     * saveProject render or serialize.
     */
    val mUndoList: List<MutableList<DrawObject>> =
        MutableList(frameCount) { mutableListOf<DrawObject>() }
    val mRedoList: List<MutableList<DrawObject>> =
        MutableList(frameCount) { mutableListOf<DrawObject>() }

    var copiedFrame: List<DrawObject> = emptyList()

    private suspend fun saveCover(
        projectFolder: String,
        width: Int,
        height: Int,
        context: Context
    ) {
        val pathBackground = getPathBackground(projectFolder)
        val pathCover = getPathCover(projectFolder)
        // When no background file can be read, a white one is created and saved, so later calls
        // read it from disk.
        val background = getBitmapFromFile(
            applicationContext,
            pathBackground,
            width, height,
        ) ?: createBackgroundFromColor(width, height, Color.WHITE)
            .apply { saveBitmapToFile(this, pathBackground) }
        // Frame 0 is drawn on a transparent bitmap and then laid over the background, so unpainted
        // areas show the background.
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        mUndoList[0].forEach { drawObject ->
            drawObject.draw(canvas, frame, context)
        }

        Canvas(background).drawBitmap(frame, 0f, 0f, null)
        // The cover is half size with integer division, e.g. 1080x1920 becomes 540x960, scaled
        // without filtering.
        val res1 = Bitmap.createScaledBitmap(background, width / 2, height / 2, false)
        saveBitmapToFile(res1, pathCover)
    }

    fun getFrame(numberFrame: Int, width: Int, height: Int, context: Context): Bitmap? {
        // An empty frame yields null rather than a blank bitmap, so callers must handle null.
        if (mUndoList[numberFrame].isEmpty()) return null
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        mUndoList[numberFrame].forEach { drawObject ->
            drawObject.draw(canvas, frame, context)
        }
        return frame
    }

    fun loadProject(
        frameCount: Int,
        projectFolder: String,
        callbackFinishLoading: () -> Unit
    ) {
        val path = getPathFrames(projectFolder)
        // The per-frame jobs have no suspension point in their bodies, so each runs to completion
        // on the scope's dispatcher, and job i only touches mUndoList[i].
        viewModelScope.launch {
            saveStatus.value = true
            val listJobs = mutableListOf<Job>()
            for (i in 0 until frameCount) {
                listJobs += launch {
                    val absPath = "$path$i.json"
                    if (File(absPath).exists()) {
                        val jsonStr = File(absPath).readText()
                        try {
                            val listObjects = Json.decodeFromString<List<DrawObject>>(jsonStr)
                            // addAll appends to the list, so objects already in the frame are kept
                            // ahead of the loaded ones.
                            mUndoList[i].addAll(listObjects)
                        } catch (e: Exception) {
                            // A frame that can't be parsed is left empty
                        }
                    }
                }
            }
            // All jobs are joined before the callback runs, so it sees every frame loaded.
            listJobs.forEach { it.join() }
            callbackFinishLoading()
            saveStatus.value = false
        }
    }

    fun loadStateAfterPlayMode() {
        if (frameBeforeStartPlayMode != activeFrameLiveData.value) {
            activeFrameLiveData.value = frameBeforeStartPlayMode
        }
        if (onionModeBeforeStartPlayMode != (showOnionData.value)) {
            showOnionData.value = onionModeBeforeStartPlayMode
        }
        if (gridModeBeforeStartPlayMode != (showGridData.value)) {
            showGridData.value = gridModeBeforeStartPlayMode
        }
    }

    fun openColorStickers() {
        SharedPreferences.save("lock_color_stickers", false)
        lockColorStickers.value = false
    }

    fun saveProject(
        context: Context,
        project: DrawProject,
        frameCount: Int,
        projectFolder: String,
        width: Int,
        height: Int,
        destinationSaveExit: DestinationSaveExit = DestinationSaveExit.NONE) {
        val path = getPathFrames(projectFolder)
        viewModelScope.launch {
            saveStatus.value = true
            val listJobs = mutableListOf<Job>()
            for (i in 0 until frameCount) {
                listJobs += launch {
                    val listDrawObjects = mUndoList[i]
                    val absPath = "$path$i.json"
                    // Empty frames are not written and any earlier file for them is removed, and
                    // nothing is written when the frames folder is missing.
                    if (listDrawObjects.isNotEmpty()) {
                        val jsonStr = Json.encodeToString<List<DrawObject>>(listDrawObjects)
                        // A file is written only if the frames folder exists.
                        if (File(path).exists()) {
                            File(absPath).writeText(jsonStr)
                        }
                    } else {
                        // Deleting removes a stale file left from when the frame had content; if
                        // there is no file, delete just returns false.
                        File(absPath).delete()
                    }
                }
            }
            listJobs.forEach { it.join() }
            // The cover is rendered after every frame job has been joined, and it uses the
            // in-memory objects of frame 0.
            saveCover(projectFolder, width, height, context)
            // Every destination except CREATE_MOVIE ends here; saveStatus is cleared before the
            // destination is published, so an observer of the destination sees the save as
            // finished.
            if (destinationSaveExit != DestinationSaveExit.CREATE_MOVIE) {
                saveStatus.value = false
                this@DrawScreenViewModel.destinationSaveExit.value = destinationSaveExit
                return@launch
            }

            // The export re-reads the JSON from disk and uses the project's own folder, frame
            // count and size, not the arguments passed to this method.
            val arrayFrames = arrayOfNulls<Bitmap>(project.countFrame)
            val listJobs1 = mutableListOf<Job>()
            val background = getBitmapFromFile(
                context,
                getPathBackground(project.folder),
                project.width, project.height
            ) ?: createBackgroundFromColor(project.width, project.height, Color.WHITE)
            for (i in 0 until project.countFrame) {
                listJobs1 += launch {
                    val path = getPathFrames(project.folder) + "$i"
                    // Each frame starts from its own bitmap built from the shared background.
                    val frame = Bitmap.createBitmap(background)
                    val canvas = Canvas(frame)
                    // The frame image at the path without an extension is the base layer, or a
                    // transparent bitmap of project size if none is read. The frame's JSON objects
                    // are drawn on top, and the result is laid over the background.
                    val frameBitmap = getBitmapFromFile(context, path) ?: Bitmap.createBitmap(
                        project.width,
                        project.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvasFrame = Canvas(frameBitmap)

                    val absPath = "${getPathFrames(project.folder)}$i.json"
                    if (File(absPath).exists()) {
                        val jsonStr = File(absPath).readText()
                        try {
                            val listObjects = Json.decodeFromString<List<DrawObject>>(jsonStr)
                            listObjects.forEach { drawObject ->
                                drawObject.draw(canvasFrame, frameBitmap, context)
                            }
                        } catch (e: Exception) {
                            // A frame that can't be parsed is left empty
                        }
                    }
                    canvas.drawBitmap(frameBitmap, 0f, 0f, null)
                    // Storing by index keeps the frames in order, whatever order the jobs finish
                    // in.
                    arrayFrames[i] = frame
                }
            }
            listJobs1.forEach { it.join() }

            // Encoding runs on the Default dispatcher. Frames are added in index order at
            // project.fps to the path held in SharedPreferences.absPathMovie.
            withContext(Dispatchers.Default){
                val gifEncoder = AnimatedGifEncoder()
                gifEncoder.start(SharedPreferences.absPathMovie)
                gifEncoder.setFrameRate(project.fps)
                gifEncoder.setSize(project.width, project.height)
                arrayFrames.forEach { frame ->
                    gifEncoder.addFrame(frame)
                }
                gifEncoder.finish()
                gifEncoder
            }

            // saveStatus is cleared and the destination published only after the GIF is finished.
            saveStatus.value = false
            this@DrawScreenViewModel.destinationSaveExit.value = destinationSaveExit
        }
    }

    /**
     * Captures the current frame and the onion and grid flags, with null flags stored as false.
     */
    fun saveStateBeforePlayMode() {
        frameBeforeStartPlayMode = activeFrameLiveData.value
        onionModeBeforeStartPlayMode = showOnionData.value ?: false
        gridModeBeforeStartPlayMode = showGridData.value ?: false
    }

    /**
     * Updating the snapshot as well means a grid change made during play mode is not undone by
     * loadStateAfterPlayMode. The choice is also persisted.
     */
    fun setShowGrid(state: Boolean){
        showGridData.value = state
        gridModeBeforeStartPlayMode = state
        SharedPreferences.save("grid_mode", state)
    }

    /**
     * Works the same way as setShowGrid, for the onion setting and its preference key.
     */
    fun setShowOnion(state: Boolean){
        showOnionData.value = state
        onionModeBeforeStartPlayMode = state
        SharedPreferences.save("onion_mode", state)
    }
}
