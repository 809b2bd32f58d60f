/*
 * Stacks a half-transparent onion-skin ImageView under a PaintView and forwards the paint, mode,
 * shape, sticker, GIF and listener settings to that PaintView. Colors pass through getColor before
 * they reach the stroke paint or the flood fill. Undo clears the canvas, cancels any replay still
 * running in paintViewScope, and then replays the remaining objects on Dispatchers.Default before
 * invalidating and saving a preview. Redo draws a single object and then saves the preview.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.children

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.listeners.IPaintViewListener
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.FloodFill
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.Shapes

import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CanvasEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val onionFrame by lazy { ImageView(context) }
    private val mPaintView by lazy { PaintView(context) }
    private var isExistOnionFrame: Boolean = false
    /**
     * The scope runs on the main thread, and its SupervisorJob keeps one failed replay from
     * cancelling the whole scope. Undo cancels only this scope's children.
     */
    private val paintViewScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun initDrawCanvas() {
        val rlParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        mPaintView.layoutParams = rlParams
        onionFrame.layoutParams = rlParams
        onionFrame.alpha = 0.5f
        // The flag is reset and set again from the current children, so repeated calls never add
        // the two views a second time.
        isExistOnionFrame = false
        children.forEach {
            if (it == onionFrame) isExistOnionFrame = true
        }
        if (isExistOnionFrame.not()) {
            // The onion view is added first, so it sits beneath the paint view and shows through
            // at half opacity.
            addView(onionFrame)
            addView(mPaintView)
        }
    }

    fun setBitmap(frame: Bitmap? = null) {
        mPaintView.setImageBitmap(frame)
    }

    // Pure black is replaced by a near-black shade chosen by its alpha
    private fun getColor(color: Int): Int {
        var tempColor = color
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)

        // For example, argb(180, 0, 0, 0) becomes (180, 10, 10, 10), alpha 255 gives (255, 1, 1,
        // 1), and an alpha from 0 to 50 gives 25 per channel.
        if (red == 0 && green == 0 && blue == 0) {
            tempColor = when (alpha) {
                in 201..254 -> Color.argb(alpha, 5, 5, 5)
                in 151..200 -> Color.argb(alpha, 10, 10, 10)
                in 101..150 -> Color.argb(alpha, 15, 15, 15)
                in 51..100 -> Color.argb(alpha, 20, 20, 20)
                255 -> Color.argb(alpha, 1, 1, 1)
                else -> Color.argb(alpha, 25, 25, 25)
            }
        }
        return tempColor
    }

    fun setFloodFillColor(color: Int) {
        mPaintView.setColorFloodFill(getColor(color))
    }

    fun setPathColor(color: Int) {
        mPaintView.mPaint.color = getColor(color)
    }

    fun setPathWidth(width: Float) {
        mPaintView.mPaint.strokeWidth = width
    }

    fun setOnionMode(mode: Boolean, frame: Bitmap? = null) {
        onionFrame.visibility = if (mode) View.VISIBLE else View.GONE
        // Passing a null frame clears the onion image.
        onionFrame.setImageBitmap(frame)
    }

    fun setGridMode(mode: Boolean) {
        mPaintView.showGrid = mode
    }

    fun setGif(gifList: MutableList<String>, canDrawGif: Boolean) =
        mPaintView.setGif(gifList, canDrawGif)

    fun setCurrentFrame(listDrawing: List<DrawObject>) {
        mPaintView.initCanvas(listDrawing)
    }

    fun redo(obj: DrawObject) {
        drawObject(obj)
        // The preview is saved only after the object has been drawn.
        savePreview()
    }

    fun undo(obj: List<DrawObject>) {
        mPaintView.redrawCanvas()
        // Cancelling the children stops an earlier undo replay, so two replays never draw onto the
        // fresh canvas at the same time.
        paintViewScope.coroutineContext.cancelChildren()
        paintViewScope.launch {
            concurrentDrawUndo(obj)
            // This runs on the main dispatcher again once the Default-context replay returns.
            mPaintView.invalidate()
            savePreview()
        }
    }

    suspend fun concurrentDrawUndo(obj: List<DrawObject>) =
        withContext(Dispatchers.Default) {
            try {
                var mPrevObj: DrawObject? = null
                // The objects are copied into a ConcurrentLinkedQueue before iterating. A
                // ConcurrentModificationException thrown while copying is caught below and ends
                // the replay.
                ConcurrentLinkedQueue(obj).forEach { drawObject ->
                    ensureActive()
                    // When two FloodFill objects come in a row, the second one is drawn inside a
                    // nested Default context. Every other object goes through drawObject.
                    if (mPrevObj is FloodFill && drawObject is FloodFill)
                        withContext(Dispatchers.Default) { mPaintView.draw(drawObject) }
                    else drawObject(drawObject)
                    mPrevObj = drawObject
                }
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }
        }


    /**
     * This follows the same replay as concurrentDrawUndo but has no cancellation check. The
     * finally block saves a preview even when copying fails.
     */
    suspend fun drawObjects(obj: List<DrawObject>) = withContext(Dispatchers.Default) {
        try {
            var mPrevObj: DrawObject? = null
            ConcurrentLinkedQueue(obj).forEach { drawObject ->
                if (mPrevObj is FloodFill && drawObject is FloodFill)
                    withContext(Dispatchers.Default) {
                        mPaintView.draw(drawObject)
                    }
                else drawObject(drawObject)
                mPrevObj = drawObject
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } finally {
            savePreview()
        }
    }

    /**
     * Each draw path ends in mPaintView.draw, whichever branch chose it.
     */
    private fun drawObject(obj: DrawObject) {
        mPaintView.draw(obj)
    }

    fun savePreview() = mPaintView.savePreview()

    fun setDrawMode(mode: DrawMode) = mPaintView.setDrawMode(mode)

    fun setShape(shape: Shapes) = mPaintView.setShape(shape)

    fun setSticker(stickerName: String) = mPaintView.setSticker(stickerName)

    fun setDrawListener(listener: IPaintViewListener) = mPaintView.setListener(listener)

    fun enableDraw(isEnable: Boolean) = mPaintView.setEnable(isEnable)
}
