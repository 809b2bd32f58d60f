/*
 * Helpers for building bitmaps, reading and writing them under the app's files directory,
 * converting between dp and px, and showing toasts. Bitmap drawing runs on Dispatchers.Default and
 * disk work on Dispatchers.IO. Glide's callback load is bridged into a coroutine by
 * suspendCancellableCoroutine, and it must resume through safeResume, which accepts only a
 * CancellableContinuation. Relative paths are appended straight onto filesDir's absolute path, so
 * they need a leading separator.
 */
package com.dalvabex.stickmandrawanimation.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend inline fun createBackgroundBitmapByColor(
    width: Int,
    height: Int,
    color: Int
): Bitmap = withContext(Dispatchers.Default) {
    try {
        val background: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
        paintBg.color = color
        val canvas: Canvas = Canvas(background)
        canvas.drawPaint(paintBg)
        return@withContext background
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        val newWidth = width - 10
        val newHeight = height - 10
        val background: Bitmap =
            Bitmap.createBitmap(
                if (newWidth < 0) 1 else newWidth,
                if (newHeight < 0) 1 else newHeight,
                Bitmap.Config.RGB_565
            )
        val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
        paintBg.color = color
        val canvas: Canvas = Canvas(background)
        canvas.drawPaint(paintBg)
        return@withContext background
    }
}

suspend fun Context.createBackgroundFromPattern(
    w: Int = 0,
    h: Int = 0,
    resPattern: Int
): Bitmap = withContext(Dispatchers.Default) {
    val width: Int
    val height: Int

    // If either size is zero, both sides take widthProject, so the result is square.
    if (w == 0 || h == 0) {
        width = widthProject
        height = widthProject
    } else {
        width = w
        height = h
    }
    val background: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmapPattern =
        BitmapFactory.decodeResource(resources, resPattern)
    // The REPEAT shader tiles the decoded pattern across the whole bitmap in both directions.
    paintBg.shader =
        BitmapShader(
            bitmapPattern,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
    val canvas = Canvas(background)
    canvas.drawPaint(paintBg)

    return@withContext background
}

/**
 * Returns true only when the folder did not exist beforehand, and false when it already exists or
 * an exception is thrown.
 */
suspend inline fun createFolder(folderName: String): Boolean = withContext(Dispatchers.IO) {
    try {
        val file = File(folderName)
        if (!file.exists()) {
            file.mkdirs()
            true
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}

fun Context.dpToPx(dipValue: Float): Int {
    val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    // Adding 0.5 rounds to the nearest pixel, and a positive value that rounds to 0 becomes 1 so
    // it keeps a visible size: 0.3 px gives 1, while -0.3 px gives 0.
    val res = (value + 0.5).toInt()
    return if ((res != 0) || !(value > 0)) res else 1
}

fun Activity.getAdWidth(): Int {
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    // Returns the screen width in dp, for sizing ads.
    return pxToDp(outMetrics.widthPixels)
}

suspend fun Context.getBitmapFromFile(path: String): Bitmap? = suspendCancellableCoroutine { continuation ->
    val pathFromDirectory = this.filesDir.absolutePath + path

    // A missing file resumes with null at once, without starting Glide.
    if (File(pathFromDirectory).exists()) {
        Glide.with(this)
            .asBitmap()
            .load(pathFromDirectory)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Nothing to release: the bitmap is handed over to the caller.
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.safeResume(null) {}
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // If the coroutine was already cancelled, the fallback also finds it inactive,
                    // so the bitmap is not delivered.
                    continuation.safeResume(resource) { continuation.safeResume(null) {} }
                }
            })
    } else continuation.safeResume(null) {}
}

fun Bitmap.getPixelColor(x: Int, y: Int): Int {
    val realX = getValidPoint(x, this.width)
    val realY = getValidPoint(y, this.height)

    return getPixel(realX, realY)
}

/**
 * Clamps to 0..length-1, e.g. 120 with length 100 gives 99, and a length of 0 gives 0.
 */
fun getValidPoint(point: Int, length: Int) = when {
    point < 0 -> 0
    point >= length -> if ((length - 1) >= 0) length - 1 else 0
    else -> point
}

fun Activity.pxToDp(pixValue: Int): Int {
    // Truncates, e.g. 1080 px at density 2.75 gives 392 dp.
    return (pixValue / this.resources.displayMetrics.density).toInt()
}

inline fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    if (this !is CancellableContinuation) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    } else {
        // isActive turns false once the continuation is resumed or cancelled, so a second callback
        // cannot resume it again.
        if (this.isActive) {
            resumeWith(Result.success(value))
        } else onExceptionCalled()
    }
}

suspend fun Bitmap.saveBitmapToFile(context: Context, path: String): Boolean = withContext(Dispatchers.IO) {

    val pathFromDirectory = context.filesDir.absolutePath + path

    val file = File(pathFromDirectory)
    // Missing parent folders are created so the output stream can open.
    file.parentFile?.let {
        if (!it.exists()) it.mkdirs()
    }
    return@withContext try {
        // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
        // even if compress throws.
        FileOutputStream(file).use { out ->
            this@saveBitmapToFile.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Context.showToast(stringResources: Int) {
    Toast.makeText(this, stringResources, Toast.LENGTH_LONG).show()
}

fun Context.showToast(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_LONG).show()
}
