package com.dalvabex.stickmandrawanimation.data.project.image.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.gifencoder.AnimatedGifEncoder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvabex.stickmandrawanimation.data.core.util.getSafetyVideoSize
import com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder.Muxer
import com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder.MuxerConfig
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.util.backgroundFile
import com.dalvabex.stickmandrawanimation.domain.common.util.pathCover
import com.dalvabex.stickmandrawanimation.domain.common.util.pathCoverWatermark
import com.dalvabex.stickmandrawanimation.domain.common.util.pathDoubleVideo
import com.dalvabex.stickmandrawanimation.domain.common.util.pathMovie
import com.dalvabex.stickmandrawanimation.domain.common.util.pathMovieWithoutBackground
import com.dalvabex.stickmandrawanimation.domain.common.util.pathVideo
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.resource.R
import java.io.File
import java.io.FileOutputStream
import java.util.ConcurrentModificationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Solid-colour bitmap; zero sizes become 1 and negative sizes are mirrored
private fun createBackgroundFromColor(width: Int, height: Int, backgroundColor: Int = Color.WHITE): Bitmap {
    val safeWidth = if (width == 0) 1 else if (width > 0) width else width * (-1)
    val safeHeight = if (height == 0) 1 else if (height > 0) height else height * (-1)
    // RGB_565 has no alpha channel, so the background is always opaque.
    val background = Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.RGB_565)
    val canvas = Canvas(background)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = backgroundColor
    canvas.drawPaint(paint)
        return background
    }

/**
 * One frame as it is exported: the frame drawn over a copy of the background, plus the watermark
 * when the project has one, at the project's size. The copy is mutable and in software memory, so
 * it can be drawn on whatever config the background was loaded in.
 */
private suspend fun Context.drawExportFrame(
    project: Project.MyProject,
    background: Bitmap,
    frame: Bitmap,
    watermarkDrawObject: DrawObject,
): Bitmap? {
    val exportFrame = background.copy(Bitmap.Config.ARGB_8888, true) ?: return null
    val canvas = Canvas(exportFrame)
    canvas.drawBitmap(frame, 0f, 0f, null)
    if (project.isWatermark) {
        onDrawImage(watermarkDrawObject, canvas, null)
    }
    return exportFrame
}

suspend fun Context.createVideo(
    project: Project.MyProject,
    imageList: List<Bitmap>,
    isWithBackground: Boolean = true,
    watermarkDrawObject: DrawObject,
    sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    onProgress: (Float) -> Unit
) {
    withContext(Dispatchers.Default) {
        val background = if (!isWithBackground) {
            // No background means a transparent ARGB_8888 base, so only the drawn strokes are
            // visible.
            Bitmap.createBitmap(project.width, project.height, Bitmap.Config.ARGB_8888)
        } else {
            this@createVideo.getBitmapFromFile(project.folder.backgroundFile, project.width, project.height)
        }
        // Without a cache dir, nothing is written and onProgress is never called.
        val cacheDir = this@createVideo.cacheDir ?: return@withContext
        val cacheDirPath = cacheDir.absolutePath
        val path = when {
            project.isMp4Format -> cacheDirPath.pathVideo
            isWithBackground -> cacheDirPath.pathMovie
            else -> cacheDirPath.pathMovieWithoutBackground
        }
        val w = getSafetyVideoSize(project.width)
        // Height comes from the safe width times canvasFormat, so the ratio follows the canvas
        // format. A width of 720 and a canvasFormat of 1.5 pass 1080 here.
        val h = getSafetyVideoSize((w * project.canvasFormat).toInt())
        // A negative frame count gives an empty array, so every frame is then skipped.
        val count = if (project.countFrame < 0) 0 else project.countFrame
        // Slots follow countFrame, not imageList. Frames past that count throw
        // ArrayIndexOutOfBoundsException below and are skipped, and a frame that fails leaves its
        // slot null.
        val bitmaps = arrayOfNulls<Bitmap>(count)
        try {
            for ((position, item) in imageList.withIndex()) {
                try {
                    val exportFrame = this@createVideo.drawExportFrame(
                        project,
                        background,
                        item,
                        watermarkDrawObject
                    ) ?: continue
                    // Frames are scaled to the video size without filtering.
                    bitmaps[position] = Bitmap.createScaledBitmap(exportFrame, w, h, false)
                } catch (ex: OutOfMemoryError) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        this@createVideo.showToast(R.string.out_of_memory_text)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        saveWatermarkCover(bitmaps, w, h)
        if (!project.isMp4Format) {
            // Progress is split into (frames + 2) equal steps: one before the first frame, one
            // per frame, then a jump to 100. With 8 frames each step is 10, so it reports 10,
            // then 20 to 90, then 100.
            var maxProgress = 100f / (bitmaps.size + 2)
            onProgress(maxProgress)
            val gifConverter = AnimatedGifEncoder()
            gifConverter.start(path)
            gifConverter.setFrameRate(project.fps.toFloat())
            gifConverter.setRepeat(0)
            gifConverter.setSize(w, h)
            for (bitmap in bitmaps) {
                // A null slot adds no frame but still advances progress.
                bitmap?.let { gifConverter.addFrame(it) }
                maxProgress += 100f / (bitmaps.size + 2)
                onProgress(maxProgress)
            }
            onProgress(100f)
            gifConverter.finish()
        } else {
            val config = MuxerConfig(File(path), w, h, project.fps.toFloat())
            Muxer(this@createVideo, config).mux(
                imageList = bitmaps,
                sendAnalyticsEventUseCases = sendAnalyticsEventUseCases,
                onProgress = onProgress
            )
        }
    }
}

/**
 * Exports a lesson as an MP4 to the double video path in the cache dir: the lesson's frames on
 * white on the left, the user's frames over the project's background (and with the watermark, as
 * in createVideo) on the right.
 *
 * Frame n pairs listOfFrameImageNames[n], a drawable name, with imageList[n]; the video has as
 * many frames as the longer list, and a missing frame leaves its half white or background only.
 * Each half is half the safe video width, so the whole video stays within the encoder's sizes.
 * For example, a 720 wide project with a canvasFormat of 1.5 gives a 704 x 528 video.
 */
suspend fun Context.createDoubleVideo(
    project: Project.MyProject,
    imageList: List<Bitmap>,
    watermarkDrawObject: DrawObject,
    listOfFrameImageNames: List<String>,
    sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    onProgress: (Float) -> Unit
) {
    withContext(Dispatchers.Default) {
        val background = this@createDoubleVideo.getBitmapFromFile(
            project.folder.backgroundFile,
            project.width,
            project.height
        )
        val cacheDir = this@createDoubleVideo.cacheDir ?: return@withContext
        val path = cacheDir.absolutePath.pathDoubleVideo
        val halfWidth = getSafetyVideoSize(getSafetyVideoSize(project.width) / 2)
        val h = getSafetyVideoSize((halfWidth * project.canvasFormat).toInt())
        val w = halfWidth * 2
        val lessonRect = Rect(0, 0, halfWidth, h)
        val userRect = Rect(halfWidth, 0, w, h)
        val bitmaps = arrayOfNulls<Bitmap>(maxOf(imageList.size, listOfFrameImageNames.size))
        for (position in bitmaps.indices) {
            try {
                val doubleFrame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(doubleFrame)
                canvas.drawColor(Color.WHITE)
                listOfFrameImageNames.getOrNull(position)
                    ?.let { this@createDoubleVideo.getLessonFrame(it, halfWidth, h) }
                    ?.let { canvas.drawBitmap(it, null, lessonRect, null) }
                // Without a user frame the right half shows the background alone; the copy keeps a
                // hardware background off this software canvas.
                val userFrame = imageList.getOrNull(position)?.let {
                    this@createDoubleVideo.drawExportFrame(project, background, it, watermarkDrawObject)
                } ?: background.copy(Bitmap.Config.ARGB_8888, false)
                userFrame?.let { canvas.drawBitmap(it, null, userRect, null) }
                bitmaps[position] = doubleFrame
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    this@createDoubleVideo.showToast(R.string.out_of_memory_text)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        saveWatermarkCover(bitmaps, w, h)
        val config = MuxerConfig(File(path), w, h, project.fps.toFloat())
        Muxer(this@createDoubleVideo, config).mux(
            imageList = bitmaps,
            sendAnalyticsEventUseCases = sendAnalyticsEventUseCases,
            onProgress = onProgress
        )
    }
}

/**
 * The lesson frame drawable with this name at the given size, or null when there is none.
 */
private fun Context.getLessonFrame(name: String, width: Int, height: Int): Bitmap? = try {
    // An unknown name resolves to id 0, which getDrawable rejects with NotFoundException.
    AppCompatResources.getDrawable(
        this,
        resources.getIdentifier(name, "drawable", packageName)
    )?.toBitmap(width, height)
} catch (e: Resources.NotFoundException) {
    e.printStackTrace()
    null
}

/**
 * The cover is the first frame at half the video size, written under the cache dir. It is skipped
 * when that frame is null.
 */
private suspend fun Context.saveWatermarkCover(bitmaps: Array<Bitmap?>, w: Int, h: Int) {
    bitmaps.getOrNull(0)?.let { Bitmap.createScaledBitmap(it, w / 2, h / 2, false) }?.saveBitmapToFile(
        this,
        "".pathCoverWatermark,
        true
    )
}

// Loads the file from the app's files dir, falling back to a plain white bitmap
suspend fun Context.getBitmapFromFile(path: String, width: Int, height: Int): Bitmap =
    suspendCancellableCoroutine { continuation ->
    val filePath = filesDir.absolutePath + path
    // The white fallback is built on every call, even when the file then loads.
    val bitmap = createBackgroundFromColor(width, height)
    if (File(filePath).exists()) {
        Glide.with(this)
            .asBitmap()
            .load(filePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .override(width, height)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) = continuation.safeResume(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    continuation.safeResume(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    } else continuation.safeResume(bitmap)
}

private inline fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit = {}) {
    // The isActive check above needs a CancellableContinuation, so any other continuation is
    // rejected before it can be resumed.
    if (this !is CancellableContinuation<*>) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }

    // isActive turns false once the continuation has been resumed or cancelled, so a second Glide
    // callback or a cancelled caller never triggers a second resume, which would throw.
    if (isActive) resume(value) else onExceptionCalled()
}

suspend fun Bitmap.saveBitmapToFile(context: Context, path: String, isCache: Boolean = false) =
    withContext(Dispatchers.IO) {
        val filePath = if (isCache) context.cacheDir?.absolutePath else context.filesDir.absolutePath
        val file = File(filePath + path)
        // Missing parent folders are created so the stream can open the file.
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            FileOutputStream(file).use { out ->
                this@saveBitmapToFile.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            // The result is true when the PNG was written and false on any exception.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

suspend fun Context.saveCover(
    projectFolder: String,
    width: Int,
    height: Int,
    bitmapList: List<Bitmap>
) {
    withContext(Dispatchers.Default) {
        try {
            val pathBitmapBackground = projectFolder.backgroundFile
            val coverPath = projectFolder.pathCover
            val backgroundBitmap =
                this@saveCover.getBitmapFromFile(pathBitmapBackground, width, height)
            // A mutable software copy, whatever config the background was loaded in. A failed
            // copy is null and throws NullPointerException in Canvas, caught below.
            val canvasBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(canvasBitmap)
            // Only the first frame forms the cover. An empty list throws
            // IndexOutOfBoundsException, which is caught below.
            canvas.drawBitmap(bitmapList[0], 0f, 0f, null)
            // A width or height of 1 halves to 0, which throws IllegalArgumentException, also
            // caught below.
            Bitmap.createScaledBitmap(canvasBitmap, width / 2, height / 2, false)
                .saveBitmapToFile(this@saveCover, coverPath)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                this@saveCover.showToast(R.string.out_of_memory_text)
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
