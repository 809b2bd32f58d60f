/*
 * Keeps an in-memory list of bitmaps, one per animation frame, and lets callers build, redraw,
 * insert, remove, copy over and clear frames, then hand the list to cover-saving and video export.
 * Work runs in a main-thread coroutine scope; drawing is passed to the Android helper functions,
 * and some of it is moved to the default dispatcher. The private mutable list and the public
 * read-only imageList are the same object, so frames added or replaced through the private list
 * show up through imageList. Most methods report completion through a callback rather than a
 * return value.
 */
package com.dalvabex.stickmandrawanimation.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.image.android.concurrentDrawCanvas
import com.dalvabex.stickmandrawanimation.image.android.createVideo
import com.dalvabex.stickmandrawanimation.image.android.onDrawImage
import com.dalvabex.stickmandrawanimation.image.android.saveCover
import com.dalvabex.stickmandrawanimation.image.android.showToast
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Project.MyProject
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageHelperImpl(
    private val context: Context,
    private val analyticsUseCases: AnalyticsUseCases,
) : ImageHelper {
    /**
     * Coroutines start on the main thread, and the SupervisorJob keeps one failed coroutine from
     * cancelling the others in this scope.
     */
    private val imageHelperScope = CoroutineScope(Main + SupervisorJob())

    private var mutableList: MutableList<Bitmap> = mutableListOf()

    /**
     * Aliases mutableList; onClearImageList reassigns both together so the alias holds.
     */
    override var imageList: List<Bitmap> = mutableList

    override fun onGenerateImageList(
        width: Int,
        height: Int,
        undoList: List<List<DrawObject>>,
        onFinishGeneration: () -> Unit,
    ) {
        // Frames are generated only into an empty list; otherwise the callback fires at once,
        // synchronously, with nothing rebuilt.
        if (mutableList.isEmpty()) {
            imageHelperScope.launch {
                repeat(undoList.size) { index ->
                    try {
                        // Width and height are not clamped here: a non-positive size makes
                        // createBitmap throw IllegalArgumentException. That is caught below, so
                        // the frame is skipped.
                        val newComeBitmap = Bitmap.createBitmap(width, height, ARGB_8888)

                        val newComeC = Canvas(newComeBitmap)

                        if (undoList.size > index) {
                            withContext(Default) {
                                context.concurrentDrawCanvas(
                                    drawList = undoList[index],
                                    extraCanvas = newComeC,
                                    extraBitmap = newComeBitmap
                                )
                            }
                        }
                        // A frame that failed is never appended, so the list can end up shorter
                        // than undoList and later indices shift down by one per skipped frame.
                        mutableList.add(newComeBitmap)
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                    } catch (ex: ArrayIndexOutOfBoundsException) {
                        ex.printStackTrace()
                    } catch (ex: OutOfMemoryError) {
                        ex.printStackTrace()
                        withContext(Main) {
                            context.showToast(R.string.out_of_memory_text)
                        }
                    }
                }
                // Runs on the main thread after every frame has been tried, whether or not it
                // succeeded.
                onFinishGeneration()
            }
        } else {
            onFinishGeneration()
        }
    }

    override fun redrawFrameByPosition(
        width: Int,
        height: Int,
        drawObjects: List<DrawObject>,
        position: Int,
        onFinishGeneration: () -> Unit,
    ) {
        imageHelperScope.launch {
            try {
                // Sizes are clamped to at least 1 pixel, e.g. width 0 and height 480 gives a 1x480
                // bitmap.
                val newComeBitmap = Bitmap.createBitmap(
                    if (width <= 0) 1 else width,
                    if (height <= 0) 1 else height,
                    ARGB_8888
                )

                val newComeC = Canvas(newComeBitmap)

                context.concurrentDrawCanvas(
                    drawList = drawObjects,
                    extraCanvas = newComeC,
                    extraBitmap = newComeBitmap
                )
                // An out-of-range position drops the new bitmap silently but still reports
                // completion.
                if (mutableList.size > position)
                    mutableList[position] = newComeBitmap
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
                withContext(Main) {
                    context.showToast(R.string.out_of_memory_text)
                }
            } finally {
                // In finally so callers are notified even after an out-of-memory error or any
                // other exception.
                onFinishGeneration()
            }

        }
    }

    override fun onRemoveByPosition(position: Int) {
        try {
            // An invalid index is logged and ignored, leaving the list unchanged.
            mutableList.removeAt(position)
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    override fun addEmptyByPosition(width: Int, height: Int, position: Int) {
        try {
            val newComeB = Bitmap.createBitmap(
                if (width <= 0) 1 else width,
                if (height <= 0) 1 else height,
                ARGB_8888
            )
            // Valid positions run from 0 to size, so with 3 frames position 3 appends, while
            // position 4 throws and is ignored.
            mutableList.add(position, newComeB)
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    override fun onPastePosition(pastePosition: Int, copyPosition: Int) {
        try {
            val newComeBitmap = mutableList[pastePosition]

            // Draws the copied frame on top of the existing paste frame in place rather than
            // replacing it, so pixels the copied frame leaves unpainted keep the old content.
            val newComeC = Canvas(newComeBitmap)

            newComeC.drawBitmap(
                mutableList[copyPosition],
                0f, 0f, null
            )
            mutableList[pastePosition] = newComeBitmap
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    override fun addDrawObjectInPosition(
        width: Int,
        height: Int,
        drawObject: DrawObject,
        position: Int,
        onFinishGeneration: () -> Unit,
    ) {
        // The frame list is read and changed on the main thread and the object is drawn on the
        // default dispatcher; onFinishGeneration runs on the default dispatcher.
        imageHelperScope.launch(Default) {
            withContext(Main) {
                // Positions past the end do nothing except fire onFinishGeneration.
                if (mutableList.size > position) {
                    val newComeBitmap = Bitmap.createBitmap(
                        if (width <= 0) 1 else width,
                        if (height <= 0) 1 else height,
                        ARGB_8888
                    )

                    if (position > mutableList.size - 1)
                        mutableList.add(newComeBitmap)

                    val newComeC = Canvas(newComeBitmap)

                    // The new bitmap starts as a copy of the current frame, so the object is
                    // layered onto the existing drawing.
                    mutableList.getOrNull(position)?.let {
                        newComeC.drawBitmap(
                            it,
                            0f, 0f, null
                        )
                    }

                    withContext(Default) { context.onDrawImage(drawObject, newComeC, newComeBitmap) }

                    // Checked again because the main thread is free while drawing runs on the
                    // default dispatcher, and other main-thread calls may shrink the list in the
                    // meantime.
                    if (mutableList.size > position)
                        mutableList[position] = newComeBitmap
                }
            }
            onFinishGeneration()
        }
    }

    override fun saveProject(project: MyProject, saveCallback: () -> Unit) {
        imageHelperScope.launch {
            // Receives whatever list imageList points to when this coroutine starts.
            saveCover(
                context,
                project.folder,
                project.width,
                project.height,
                imageList,
                saveCallback = saveCallback
            )
        }
    }

    override fun createVideo(
        project: MyProject,
        isWithBackground: Boolean,
        watermarkDrawObject: DrawObject,
        onProgress: (Float) -> Unit,
        saveCallback: () -> Unit,
    ) {
        // With a zero or negative project size no export is started and saveCallback is never
        // called.
        if (project.width > 0 && project.height > 0) imageHelperScope.launch {
            // Renders on the default dispatcher and returns once the video is written
            createVideo(
                isWithBackground = isWithBackground,
                context = context,
                project = project,
                imageList = imageList,
                watermarkDrawObject = watermarkDrawObject,
                analyticsUseCases = analyticsUseCases,
                onProgress = onProgress
            )
            saveCallback()
        }
    }

    override fun onClearImageList() {
        // Running coroutines read this field each time they touch it, so once it is replaced they
        // keep working on the new list. The old bitmaps are only dropped, not recycled.
        mutableList = mutableListOf()
        imageList = mutableList
    }
}
