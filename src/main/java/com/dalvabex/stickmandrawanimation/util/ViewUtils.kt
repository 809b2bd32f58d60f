/*
 * Collects Android helpers for toasts, dp conversion, saving and loading bitmaps under filesDir,
 * drawing background bitmaps, and choosing resources by lesson id. Saving and folder creation run
 * on Dispatchers.IO and drawing on Dispatchers.Default, so callers suspend instead of blocking.
 * Loading bridges Glide callbacks to a coroutine through safeResume, which requires a
 * CancellableContinuation. The save and load helpers both append the given path to filesDir's
 * absolute path, so a path written by one is read back by the other.
 */
package com.dalvabex.stickmandrawanimation.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast

import com.dalvabex.stickmandrawanimation.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.max

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

fun Context.showToast(stringResources: Int) {
    Toast.makeText(this, stringResources, Toast.LENGTH_LONG).show()
}

fun Context.showToast(s: String) {
    Toast.makeText(this, s, Toast.LENGTH_LONG).show()
}

/**
 * Rounds half up and keeps any positive dp value from becoming zero: 0.3dp at density 1 gives 0.8
 * after adding 0.5, which truncates to 0, so 1 is returned, while 1.5dp at density 2 gives 3.
 */
fun Context.dpToPx(dipValue: Float): Int {
    val metrics = this.resources.displayMetrics
    val fpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    val pix = (fpx + 0.5).toInt()
    return if (pix == 0 && fpx > 0) 1 else pix
}

// Resumes only while the continuation is still active, otherwise calls onExceptionCalled.
@Throws(Exception::class)
inline fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    if (this !is CancellableContinuation) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
    if (this.isActive) resume(value)
    else onExceptionCalled()
}

suspend fun Bitmap.saveBitmapToFile(context: Context, path: String): Boolean {
    return withContext(Dispatchers.IO) {
        // The path is joined by string concatenation, so it should start with a separator, e.g.
        // "/frames/1.png".
        val file = File(context.filesDir.absolutePath + path)

        // Missing parent folders are created first so that FileOutputStream can open the file.
        if (file.parentFile?.exists() != true) file.parentFile?.mkdirs()

        return@withContext try {
            FileOutputStream(file).use { stream ->
                compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

suspend fun Context.getBitmapFromFile(path: String): Bitmap? {
    return suspendCancellableCoroutine { continuation ->
        val fullPath = filesDir.absolutePath + path

        // When the file is missing, this resumes with null at once without starting Glide.
        if (File(fullPath).exists()) {

            Glide.with(this)
                .asBitmap()
                .load(fullPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        continuation.safeResume(resource) {
                            continuation.safeResume(null) {}
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.safeResume(null) {}
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            continuation.safeResume(null) {}
        }

    }
}

suspend fun Context.createBackgroundFromPattern(
    w: Int = 0,
    h: Int = 0,
    resPattern: Int,
): Bitmap = withContext(Dispatchers.Default) {
    // The given size is used only when both w and h are non-zero; otherwise the width falls back
    // to widthProject.
    val width = if (w != 0 && h != 0) w else widthProject
    val height = if (w != 0 && h != 0) h else widthProject
    val bgBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val bgCanvas = Canvas(bgBmp)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val bitmap = BitmapFactory.decodeResource(this@createBackgroundFromPattern.resources, resPattern)
    // REPEAT on both axes tiles the decoded pattern across the whole bitmap when drawPaint fills
    // it.
    paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    bgCanvas.drawPaint(paint)

    return@withContext bgBmp
}

suspend fun createBackgroundBitmapByColor(width: Int, height: Int, color: Int): Bitmap = withContext(Dispatchers.Default) {
    return@withContext try {
        val bgBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val bgCanvas = Canvas(bgBmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color

        bgCanvas.drawPaint(paint)

        bgBmp
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        val w = if (width - 10 <= 0) 1 else width - 10
        val h = if (height - 10 <= 0) 1 else height - 10
        val bgBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val bgCanvas = Canvas(bgBmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color

        bgCanvas.drawPaint(paint)
        bgBmp
    }
}

suspend fun createFolder(folderName: String) = withContext(Dispatchers.IO) {
    return@withContext try {
        val cacheDir = File(folderName)
        // Returns true only when the folder was absent and mkdirs was called, and false when it
        // already existed or an exception was thrown.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
            true
        } else
            false
    } catch (e: Exception) {
        false
    }
}

fun Bitmap.getPixelColor(x: Int, y: Int): Int {
    // Coordinates outside the bitmap are clamped to the nearest edge pixel.
    return getPixel(getValidPoint(x, width), getValidPoint(y, height))
}

fun getValidPoint(point: Int, length: Int): Int {
    // Clamps into 0..length-1: -3 gives 0, 120 with length 100 gives 99, and length 0 gives 0.
    if (point < 0) return 0
    else if (point >= length) return max(length - 1, 0)
    return point
}

fun getImageResource(lessonId: Int): Int {
    // Ids 1 to 4 map to their matching images, 0 maps to the fifth, and any other id maps to the
    // sixth.
    return when (lessonId) {
        1 -> R.drawable.congrats_img_1
        2 -> R.drawable.congrats_img_2
        3 -> R.drawable.congrats_img_3
        4 -> R.drawable.congrats_img_4
        0 -> R.drawable.congrats_img_5
        else -> R.drawable.congrats_img_6
    }
}

fun getCongratsScreenHeader(lessonId: Int): Int {
    // Uses the same id mapping as getImageResource, and ids outside 0 to 4 get the share header.
    return when (lessonId) {
        1 -> R.string.congrats_head_1_text
        2 -> R.string.congrats_head_2_text
        3 -> R.string.congrats_head_3_text
        4 -> R.string.congrats_head_4_text
        0 -> R.string.congrats_head_5_text
        else -> R.string.share_head_text
    }
}
