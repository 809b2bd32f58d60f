package com.dalvabex.stickmandrawanimation.image.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaCodecList
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.util.getSafetyVideoSize
import com.dalvabex.stickmandrawanimation.image.android.gifencoder.AnimatedGifEncoder
import com.dalvabex.stickmandrawanimation.image.android.mp4encoder.FrameBuilder
import com.dalvabex.stickmandrawanimation.image.android.mp4encoder.Muxer
import com.dalvabex.stickmandrawanimation.image.android.mp4encoder.MuxerConfig
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.util.getBackgroundFile
import com.dalvabex.stickmandrawanimation.util.getPathCover
import com.dalvabex.stickmandrawanimation.util.getPathCoverWatermark
import com.dalvabex.stickmandrawanimation.util.getPathMovie
import com.dalvabex.stickmandrawanimation.util.getPathMovieWithoutBackground
import com.dalvabex.stickmandrawanimation.util.getPathVideo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ConcurrentModificationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Solid-colour bitmap; zero sizes become 1 and negative sizes are mirrored
private fun createBackgroundFromColor(width: Int, height: Int, backgroundColor: Int = Color.WHITE): Bitmap {
    val width1: Int
    width1 = if (width == 0) 1 else if (width > 0) width else width * (-1)
    val height1: Int
    height1 = if (height == 0) 1 else if (height > 0) height else height * (-1)
    // RGB_565 has no alpha channel, so the background is always opaque.
    val background = Bitmap.createBitmap(width1, height1, Bitmap.Config.RGB_565)
    val canvas = Canvas(background)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = backgroundColor
    canvas.drawPaint(paint)
        return background
    }

suspend inline fun Context.createVideo(
    project: Project.MyProject,
    bitmapList: List<Bitmap>,
    isWithBackground: Boolean = true,
    watermarkDrawObject: DrawObject,
    analyticsUseCases: AnalyticsUseCases,
    noinline onProgress: (Float) -> Unit
) {
    withContext(Dispatchers.Default) {
        val background = if (!isWithBackground) {
            // No background means a transparent ARGB_8888 base, so only the drawn strokes are
            // visible.
            Bitmap.createBitmap(project.width, project.height, Bitmap.Config.ARGB_8888)
        } else {
            this@createVideo.getBitmapFromFile(getBackgroundFile(project.folder), project.width, project.height)
        }
        // Without a cache dir, nothing is written and onProgress is never called.
        val cacheDir = this@createVideo.cacheDir ?: return@withContext
        val cacheDirPath = cacheDir.absolutePath
        val path = when {
            project.isMp4Format -> getPathVideo(cacheDirPath)
            isWithBackground -> getPathMovie(cacheDirPath)
            else -> getPathMovieWithoutBackground(cacheDirPath)
        }
        path ?: return@withContext
        val w = getSafetyVideoSize(project.width)
        // Height comes from the safe width times canvasFormat, so the ratio follows the canvas
        // format. A width of 720 and a canvasFormat of 1.5 pass 1080 here.
        val h = getSafetyVideoSize((w * project.canvasFormat).toInt())
        // A negative frame count gives an empty array, so every frame is then skipped.
        val count = if (project.countFrame < 0) 0 else project.countFrame
        // Slots follow countFrame, not bitmapList. Frames past that count throw
        // ArrayIndexOutOfBoundsException below and are skipped, and a frame that fails leaves its
        // slot null.
        val bitmaps = arrayOfNulls<Bitmap>(count)
        try {
            for ((position, item) in bitmapList.withIndex()) {
                try {
                    val immutableBitmap: Bitmap
                    immutableBitmap =
                        Bitmap.createBitmap(background)
                    val canvas = Canvas(immutableBitmap)
                    canvas.drawBitmap(item, 0f, 0f, null)
                    if (project.isWatermark) {
                        onDrawImage(this@createVideo, watermarkDrawObject, canvas, null)
                    }
                    // Frames are scaled to the video size without filtering.
                    bitmaps[position] = Bitmap.createScaledBitmap(immutableBitmap, w, h, false)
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
        withContext(Dispatchers.Default) {
            // The cover is the first frame at half the video size, written under the cache dir. It
            // is skipped when that frame is null.
            bitmaps.getOrNull(0)?.let { Bitmap.createScaledBitmap(it, w / 2, h / 2, false) }?.saveBitmapToFile(
                this@createVideo,
                getPathCoverWatermark(""),
                true
            )
            if (!project.isMp4Format) {
                // Progress is split into (frames + 2) equal steps: one before the first frame, one
                // per frame, then a jump to 100. With 8 frames each step is 10, so it reports 10,
                // then 20 to 90, then 100.
                var maxProgress = 100f / (bitmaps.size + 2)
                onProgress(maxProgress)
                val gifConverter = AnimatedGifEncoder(this@createVideo)
                gifConverter.start(path)
                gifConverter.setFrameRate(project.fps)
                gifConverter.setRepeat(0)
                gifConverter.setSize(w, h)
                for (bitmap in bitmaps) {
                    gifConverter.addFrame(bitmap)
                    maxProgress += 100f / (bitmaps.size + 2)
                    onProgress(maxProgress)
                }
                onProgress(100f)
                gifConverter.finish()
            } else {
                val config = MuxerConfig(File(path), w, h, project.fps)
                val muxer = Muxer(this@createVideo, config)
                try {
                    var maxProgress = 100f / (bitmaps.size + 2)
                    onProgress(maxProgress)
                    val codecList = MediaCodecList(
                        MediaCodecList.ALL_CODECS
                    )
                    val encoderName = codecList.findEncoderForFormat(muxer.mediaFormat)
                    // With no matching encoder, only the analytics event is sent. No file is
                    // written and progress stays at the first step.
                    if (encoderName.isNullOrEmpty()) {
                        analyticsUseCases.sendEvEmptyVideoFormat(
                            muxer.muxerConfig.videoWidth,
                            muxer.muxerConfig.videoHeight,
                            muxer.muxerConfig.framesPerSecond.toInt(),
                            muxer.muxerConfig.mimeType,
                            muxer.muxerConfig.bitrate,
                            encoderName ?: "null"
                        )
                    } else {
                        analyticsUseCases.sendEvVideoFormat(
                            muxer.muxerConfig.videoWidth,
                            muxer.muxerConfig.videoHeight,
                            muxer.muxerConfig.framesPerSecond.toInt(),
                            muxer.muxerConfig.mimeType,
                            muxer.muxerConfig.bitrate,
                            encoderName
                        )
                        delay(150L)
                        val step = maxProgress
                        val frameBuilder = FrameBuilder(
                            muxer.context,
                            muxer.muxerConfig,
                            null,
                            encoderName
                        )
                        frameBuilder.start(muxer.mediaFormat)
                        // Null slots are skipped but still advance progress, so the total matches
                        // the GIF path.
                        for (frame in bitmaps) {
                            if (frame != null) {
                                frameBuilder.createFrame(frame)
                            }
                            maxProgress += step
                            onProgress(maxProgress)
                        }
                        delay(1000L)
                        onProgress(100f)
                        frameBuilder.releaseVideoCodec()
                        frameBuilder.muxAudioFrames()
                        frameBuilder.releaseAudioExtractor()
                        frameBuilder.releaseMuxer()
                        // The success listener runs only after every release step above has
                        // returned, so it receives the finished file.
                        muxer.muxingCompletionListener?.onVideoSuccessful(muxer.muxerConfig.file)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    muxer.muxingCompletionListener?.onVideoError(e)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                    muxer.muxingCompletionListener?.onVideoError(e)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    muxer.muxingCompletionListener?.onVideoError(e)
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                    muxer.muxingCompletionListener?.onVideoError(ex)
                }
            }
        }
    }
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
    bitmapList: List<Bitmap>,
    saveCallback: () -> Unit
) {
    withContext(Dispatchers.Default) {
        try {
            val pathBitmapBackground = getBackgroundFile(projectFolder)
            val coverPath = getPathCover(projectFolder)
            val backgroundBitmap =
                this@saveCover.getBitmapFromFile(pathBitmapBackground, width, height)
            val canvasBitmap = Bitmap.createBitmap(backgroundBitmap)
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
        } finally {
            // The callback runs whether or not the cover was saved.
            saveCallback()
        }
    }
}
