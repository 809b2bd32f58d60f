/*
 * Holds an in-memory list of per-frame bitmaps for an animation project, builds it from lists of
 * draw objects and edits it by position by inserting empty frames, drawing a new object,
 * redrawing, pasting and removing. The same list feeds cover saving, video rendering, scaled
 * preview files and a Base64 PNG of the first frame, and a Base64 image can be written back to a
 * file. The public imageList and the private mutableList refer to one list object, so each edit is
 * visible through imageList. onGenerateImageList only fills an empty list, so onClearImageList
 * must run before a rebuild.
 */
package com.dalvabex.stickmandrawanimation.data.project.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.graphics.createBitmap
import com.dalvabex.stickmandrawanimation.data.project.image.android.concurrentDrawCanvas
import com.dalvabex.stickmandrawanimation.data.project.image.android.createDoubleVideo
import com.dalvabex.stickmandrawanimation.data.project.image.android.createVideo
import com.dalvabex.stickmandrawanimation.data.project.image.android.onDrawImage
import com.dalvabex.stickmandrawanimation.data.project.image.android.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.data.project.image.android.saveCover
import com.dalvabex.stickmandrawanimation.data.project.image.android.showToast
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.resource.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageHelperImpl(
    private val context: Context,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases
) : ImageHelper {

    /**
     * Main-dispatcher scope with a SupervisorJob, so a failed video launch does not cancel other
     * launches in this scope.
     */
    private val imageHelperScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var mutableList: MutableList<Bitmap> = mutableListOf()
    /**
     * Shares the mutableList instance rather than copying it; onClearImageList reassigns both
     * fields to keep them pointing at the same list.
     */
    override var imageList: List<Bitmap> = mutableList

    override suspend fun onGenerateImageList(
        width: Int,
        height: Int,
        undoList: List<List<DrawObject>>
    ) {
        // A second call on a non-empty list does nothing, even when undoList differs.
        if (mutableList.isEmpty()) {
            for (position in undoList.indices) {
                try {
                    val bitmap = createBitmap(width, height)
                    val canvas = Canvas(bitmap)

                    if (undoList.size > position) {
                        // Only the drawing moves to the Default dispatcher; bitmap allocation
                        // stays on the caller's dispatcher.
                        withContext(Dispatchers.Default) {
                            context.concurrentDrawCanvas(
                                undoList[position],
                                canvas,
                                bitmap
                            )
                        }
                    }
                    mutableList.add(bitmap)
                } catch (e: OutOfMemoryError) {
                    // The frame that failed is not added, so the list can end up shorter than
                    // undoList and later frames sit at lower indices.
                    e.printStackTrace()
                    // Handle out-of-memory error: e.g., show a user-friendly message
                    withContext(Dispatchers.Main) {
                        context.showToast(R.string.out_of_memory_text)
                    }
                }
            }
        }
    }

    override fun addEmptyByPosition(width: Int, height: Int, position: Int) {
        try {
            // Non-positive sizes are raised to 1 because Bitmap creation rejects zero or negative
            // dimensions; for example, width -5 becomes 1.
            val widthScale = if (width <= 0) 1 else width
            val heightScale = if (height <= 0) 1 else height
            val bitmap = createBitmap(widthScale, heightScale)
            // Valid positions run from 0 to size, where size appends; anything else throws, is
            // caught and leaves the list unchanged.
            mutableList.add(position, bitmap)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override suspend fun addDrawObjectInPosition(
        width: Int,
        height: Int,
        drawObject: DrawObject,
        position: Int
    ) {
        withContext(Dispatchers.Default) {
            // Only an existing frame is updated; a position at or past the end leaves the list
            // untouched.
            if (mutableList.size > position) {
                val widthScale = if (width <= 0) 1 else width
                val heightScale = if (height <= 0) 1 else height
                val bitmap = createBitmap(widthScale, heightScale)
                if (position > mutableList.size - 1) {
                    mutableList.add(bitmap)
                }
                val canvas = Canvas(bitmap)
                mutableList.getOrNull(position)?.let {
                    canvas.drawBitmap(it, 0f, 0f, null)
                }
                context.onDrawImage(drawObject, canvas, bitmap)
                mutableList[position] = bitmap
            }
        }
    }

    /**
     * Rebuilds the frame from the whole object list instead of layering onto the old bitmap.
     */
    override suspend fun redrawFrameByPosition(
        width: Int,
        height: Int,
        drawObjects: List<DrawObject>,
        position: Int
    ) {
        try {
            val widthScale = if (width <= 0) 1 else width
            val heightScale = if (height <= 0) 1 else height
            val bitmap = createBitmap(widthScale, heightScale)
            val canvas = Canvas(bitmap)
            context.concurrentDrawCanvas(
                drawObjects,
                canvas,
                bitmap
            )
            // With 3 frames and position 3 the rendered bitmap is discarded and the list keeps its
            // size.
            if (mutableList.size > position) {
                mutableList[position] = bitmap
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // Handle out-of-memory error: e.g., show a user-friendly message
            withContext(Dispatchers.Main) {
                context.showToast(R.string.out_of_memory_text)
            }
        }
    }

    /**
     * Draws the copied frame over the target frame in place, so the target's pixels survive
     * wherever the source is transparent; this is a composite, not a replacement.
     */
    override fun onPastePosition(pastePosition: Int, copyPosition: Int) {
        try {
            val bitmap = mutableList[pastePosition]
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(mutableList[copyPosition], 0f, 0f, null)
            mutableList[pastePosition] = bitmap
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * An out-of-range position is ignored after the stack trace is printed.
     */
    override fun onRemoveByPosition(position: Int) {
        try {
            mutableList.removeAt(position)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onClearImageList() {
        // A fresh list is created, so anyone holding the previous imageList keeps the old frames.
        mutableList = mutableListOf()
        imageList = mutableList
    }

    override suspend fun saveProject(project: Project.MyProject) {
        // Passes the current frames, so the cover reflects the list at call time.
        context.saveCover(
            project.folder,
            project.width,
            project.height,
            imageList
        )
    }

    override fun createVideo(
        listOfFrameImageNames: List<String>?,
        project: Project.MyProject,
        isWithBackground: Boolean,
        watermarkDrawObject: DrawObject,
        onProgress: (Float) -> Unit,
        saveCallback: () -> Unit
    ) {
        // With a zero or negative size nothing is launched and saveCallback is never called.
        if (project.width > 0 && project.height > 0) {
            imageHelperScope.launch {
                // A non-null name list selects the double video, and isWithBackground is not
                // passed on that path.
                if (listOfFrameImageNames != null) {
                    context.createDoubleVideo(
                        project = project,
                        imageList = imageList,
                        watermarkDrawObject = watermarkDrawObject,
                        listOfFrameImageNames = listOfFrameImageNames,
                        sendAnalyticsEventUseCases = sendAnalyticsEventUseCases,
                        onProgress = onProgress
                    )
                } else {
                    context.createVideo(
                        isWithBackground = isWithBackground,
                        project = project,
                        imageList = imageList,
                        watermarkDrawObject = watermarkDrawObject,
                        sendAnalyticsEventUseCases = sendAnalyticsEventUseCases,
                        onProgress = onProgress
                    )
                }
                // Runs after the chosen video function returns, on the Main dispatcher.
                saveCallback.invoke()
            }
        }
    }

    override suspend fun onSaveFramePreview(
        frameIndex: Int,
        widthFrame: Int,
        heightFrame: Int,
        pathPreview: String
    ) {
        // An out-of-range index skips saving without reporting it.
        if (frameIndex >= 0 && frameIndex < imageList.size) {
            val bitmap = imageList[frameIndex]
            // Filtering is off, so the scaled preview uses nearest-neighbour sampling.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                widthFrame,
                heightFrame,
                false
            )
            scaledBitmap.saveBitmapToFile(context, pathPreview)
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    @Suppress("DEPRECATION")
    override fun getMagicFrameBase64(project: Project.MyProject): String {
        // With no first frame or a null config nothing is compressed, and an empty byte array is
        // encoded.
        val byteArrayOutputStream = ByteArrayOutputStream()

        imageList.getOrNull(0)?.let { bitmap ->
            bitmap.config?.let { config ->
                val bitmapResult = createBitmap(bitmap.width, bitmap.height, config)
                // White is painted under the frame so transparent areas come out white in the PNG;
                // PNG is lossless, so the quality 100 is ignored.
                bitmapResult.eraseColor(Color.WHITE)
                val canvas = Canvas(bitmapResult)
                canvas.drawBitmap(bitmap, 0f, 0f, null)

                bitmapResult.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            }
        }

        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encode(byteArray)
    }

    @OptIn(ExperimentalEncodingApi::class)
    override fun onSaveMagicResult(magicImagePath: String, base64Image: String) {
        // The relative path is appended without a separator, so it must start with one:
        // "/magic/a.png" resolves to filesDir plus "/magic/a.png".
        val filePath = "${context.filesDir.absolutePath}$magicImagePath"

        val file = File(filePath)

        // Missing parent folders are created first so the stream can open the file.
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }

        val fo = FileOutputStream(filePath)
        // The decoded bytes replace any existing file contents.
        fo.write(Base64.decode(base64Image))
        fo.close()
    }
}
