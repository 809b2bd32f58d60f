/*
 * Stacks a half-transparent overlay image under a CanvasView and passes paint, grid, fill, tool,
 * shape, sticker and object calls straight through to that canvas. setupViews must run once to
 * attach both children. undo clears effect objects and cancels pending redraw jobs. It then starts
 * a new job on the main-thread scope, which redraws the list on Dispatchers.Default under a mutex
 * and then invalidates on the main thread. Detaching from the window cancels any pending redraw.
 */
package com.dalvabex.stickmandrawanimation.draw

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dalvabex.stickmandrawanimation.draw.models.DrawObject
import com.dalvabex.stickmandrawanimation.ui.DrawTool
import com.dalvabex.stickmandrawanimation.ui.ShapeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import canvas.CanvasView
import listeners.DrawListener

/**
 * Custom view containing [CanvasView] and other useful elements of it. Provides interface for all
 * actions related to editor field.
 */
class CanvasEditorView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val overlayImage = ImageView(context)
    private val canvasView = CanvasView(context)

    fun setupViews() {
        // A single LayoutParams instance is shared by both children, so each fills this layout.
        val matchMatchLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        canvasView.layoutParams = matchMatchLayoutParams
        overlayImage.layoutParams = matchMatchLayoutParams
        // At half opacity the overlay shows through wherever the canvas is transparent.
        overlayImage.alpha = .5f

        // Children added later draw on top, so the canvas sits above the overlay.
        addView(overlayImage)
        addView(canvasView)
    }

    fun setPathColor(color: Int) {
        canvasView.mPaint.color = color
    }

    fun setGridMode(value: Boolean) {
        canvasView.showGrid = value
    }

    fun setFloodFillColor(color: Int) {
        canvasView.setColorFloodFill(color)
    }

    fun setPathWidth(value: Float) {
        canvasView.mPaint.strokeWidth = value
    }

    fun setDrawMode(mode: DrawTool) {
        canvasView.setDrawMode(mode)
    }

    fun setShape(shape: ShapeType) {
        canvasView.setShape(shape)
    }

    fun setDrawListener(listener: DrawListener) {
        canvasView.setListener(listener)
    }

    fun undo(obj: List<DrawObject>) {
        canvasView.clearEffectObjects()

        // Drops queued or running redraws, so the latest list is drawn last.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            // A cancelled redraw keeps drawing until its block ends, so draws take turns on the canvas.
            drawLock.withLock {
                drawObjects(obj)
                canvasView.invalidate()
                canvasView.updateLinePaint()
            }
        }
    }

    // Draws the given objects off the main thread
    private suspend fun drawObjects(obj: List<DrawObject>) {
        // Heavy drawing runs on the Default pool, and the caller resumes on Main afterwards.
        withContext(Dispatchers.Default) {
            canvasView.drawObjects(obj)
        }
    }

    /**
     * SupervisorJob keeps one failed redraw from cancelling the scope and blocking later launches.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Mutex is not reentrant, so only one redraw holds it at a time.
     */
    private val drawLock = Mutex()

    override fun onDetachedFromWindow() {
        // cancelChildren leaves the scope itself active, so undo still works if the view is
        // reattached.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun setDrawing(listDrawing: List<DrawObject>, screenBitmap: Bitmap?) {
        canvasView.screenBitmap = screenBitmap
        canvasView.drawThings(listDrawing)
    }

    fun setOverlayImage(setOverlay: Boolean, bitmap: Bitmap?) {
        // GONE removes the overlay from layout, and the bitmap is set even when hidden or null.
        overlayImage.visibility = if (setOverlay) View.VISIBLE else View.GONE
        overlayImage.setImageBitmap(bitmap)
    }

    fun setSticker(page: Int, pos: Int) {
        canvasView.setSticker(page, pos)
    }

    fun addObject(obj: DrawObject) {
        canvasView.addObject(obj)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
