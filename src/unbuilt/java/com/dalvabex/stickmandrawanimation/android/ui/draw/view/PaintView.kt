/*
 * A custom Android View that lets the user paint with a brush, eraser, flood fill, shapes,
 * stickers and gif stickers onto an off-screen bitmap, and hands each finished stroke to a
 * listener as a DrawObject. onTouchEvent records the touch coordinates and sends the gesture to
 * touchStart, touchMove or touchUp according to drawMode. Finished work is drawn into extraCanvas,
 * while onDraw copies extraBitmap to the screen and overlays whatever path, shape or sticker is
 * still being dragged. initCanvas rebuilds the bitmap through redrawCanvas and then replays a list
 * of DrawObjects on a background coroutine, cancelling any earlier replay or fill. Until the view
 * has a size and redrawCanvas has run, extraCanvas is null and every commit is silently skipped.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.grid.GridDraw
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.listeners.IPaintViewListener
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Brash
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.FloodFill
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Gif
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Line
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Oval
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Rectangle
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.SerializedPaint
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.SerializedPath
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.SerializedRectF
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.Sticker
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

class PaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    // Bitmap on which the user will draw
    private var extraBitmap: Bitmap? = null

    // Canvas corresponding to extraBitmap
    private var extraCanvas: Canvas? = null

    // you can set the loaded image here
    private var savedFrame: Bitmap? = null

    // sticker bitmap, set from the outside
    private var sticker: Bitmap? = null

    // sticker name
    private var stickerName: String? = null

    // start point of the current shape or sticker
    private var mStartX = 0f
    private var mStartY = 0f

    /**
     * Set on ACTION_DOWN in Shape mode and cleared on ACTION_UP; onDraw previews the shape only
     * while this is true.
     */
    private var canDrawShape = false
    /**
     * Same role for Sticker and Gif modes; in Sticker mode it is cleared only when a sticker name
     * has been set.
     */
    private var canDrawSticker = false

    /**
     * Set by setGif; while false, a Gif touch notifies the listener and nothing is drawn or
     * reported.
     */
    private var enoughFramesForGif = false

    /**
     * Only stores the frame; it reaches the canvas on the next redrawCanvas, where it is drawn at
     * the top-left beneath everything else.
     */
    fun setImageBitmap(frame: Bitmap? = null) {
        savedFrame = frame
    }

    /**
     * Last touch position, written by onTouchEvent before dispatch; the touch handlers, getRectF
     * and onDraw all read these instead of taking parameters.
     */
    private var motionTouchEventX = 0f
    private var motionTouchEventY = 0f

    /**
     * The grid is drawn over the view in onDraw, not into extraBitmap, so it never appears in the
     * bitmap passed to savePreview.
     */
    var showGrid: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    // Touch events are ignored while disabled
    var isEnable = true

    /**
     * Receives each committed DrawObject, preview bitmaps and the not-enough-frames notice; every
     * call is skipped while it is null.
     */
    private var paintViewListener: IPaintViewListener? = null

    // path representing the drawing
    private var path = SerializedPath()

    private var drawMode: DrawMode = DrawMode.Brush

    private var currentShape: Shapes = Shapes.None

    /**
     * Replaced only when setGif is called with canDrawGif true; otherwise the previous list stays.
     */
    private var gifList: List<String> = emptyList()

    /**
     * Public and shared by every mode; each committed object is built with SerializedPaint(mPaint)
     * at the moment of commit.
     */
    val mPaint = SerializedPaint().apply {
        // set default color to black
        color = Color.BLACK
        // default FILL
        style = Paint.Style.STROKE
        // default MITER
        strokeJoin = Paint.Join.ROUND
        // default BUTT
        strokeCap = Paint.Cap.ROUND
        // default: Hairline-width (really thin)
        strokeWidth = 10f
    }

    /**
     * Used both for the immediate fill on ACTION_DOWN and for the FloodFill object reported on
     * ACTION_UP.
     */
    var colorFloodFill: Int = Color.BLACK

    /**
     * The eraser flag is set to 1 only for Eraser; each of the other listed modes sets it back to
     * 0, so switching modes never leaves the brush erasing.
     */
    fun setDrawMode(mode: DrawMode) {
        drawMode = mode
        when (mode) {
            DrawMode.Brush, DrawMode.FloodFill, DrawMode.Shape, DrawMode.Sticker, DrawMode.Gif -> {
                mPaint.eraser = 0
            }
            DrawMode.Eraser -> {
                mPaint.eraser = 1
            }
            else -> {

            }
        }
    }

    fun setShape(shape: Shapes) {
        currentShape = shape
    }

    /**
     * With canDrawGif true the list must hold at least one name, since its first entry is decoded
     * as the bitmap shown and stamped while dragging.
     */
    fun setGif(gifList: List<String>, canDrawGif: Boolean) {
        enoughFramesForGif = canDrawGif
        if (canDrawGif) {
            this.gifList = gifList
            val id = resources
                .getIdentifier(gifList[0], "drawable", context.packageName)
            sticker = BitmapFactory.decodeResource(resources, id)
        }
    }

    /**
     * The bitmap is what gets drawn, while the name is kept because the reported Sticker records
     * the name rather than the bitmap.
     */
    fun setSticker(stickerName: String) {
        this.stickerName = stickerName
        val id = resources
            .getIdentifier(stickerName, "drawable", context.packageName)
        sticker = AppCompatResources.getDrawable(context, id)?.toBitmap()
    }

    private val gridDraw by lazy { GridDraw() }

    /**
     * Main dispatcher with a SupervisorJob, so a failing replay or fill does not cancel the scope;
     * callers use cancelChildren before launching so a new job replaces the old one.
     */
    private val paintViewScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Replays objects on the Default dispatcher in list order; a null list replays nothing, and
     * ensureActive lets a cancel stop the replay between objects.
     */
    private suspend fun concurrentDrawCanvas(listDrawing: List<DrawObject>? = null) {
        withContext(Dispatchers.Default) {
            var lastItem: DrawObject? = null
            try {
                // Building the queue iterates the source list once; if that list is changed
                // meanwhile, the ConcurrentModificationException is caught below and the replay
                // simply ends early.
                for (item in ConcurrentLinkedQueue(listDrawing ?: listOf())) {
                    ensureActive()
                    if (lastItem is FloodFill && item is FloodFill) {
                        withContext(Dispatchers.Default) {
                            draw(item)
                        }
                    } else {
                        draw(item)
                    }
                    lastItem = item
                }
            } catch (exc: ConcurrentModificationException) {
                exc.printStackTrace()
            }
        }
    }

    /**
     * Reads both fields once into locals so a concurrent redrawCanvas cannot swap them mid-call;
     * before the canvas exists the object is dropped.
     */
    fun draw(drawObject: DrawObject) {
        val currentBitmap = extraBitmap
        val currentCanvas = extraCanvas

        if (currentCanvas == null || currentBitmap == null) return

        drawObject.draw(currentCanvas, currentBitmap, context)
    }

    /**
     * The fresh bitmap is created first on the calling thread, then any running replay or fill is
     * cancelled, then the list is replayed and the view invalidated on Main.
     */
    fun initCanvas(listDrawing: List<DrawObject>? = null) {
        redrawCanvas()
        paintViewScope.coroutineContext.cancelChildren()
        paintViewScope.launch {
            concurrentDrawCanvas(listDrawing)
            withContext(Dispatchers.Main) {
                invalidate()
            }
        }
    }

    fun setListener(listener: IPaintViewListener) {
        paintViewListener = listener
    }

    /**
     * Returns early before layout, when width or height is still 0; the fields are assigned only
     * after both bitmap and canvas are built, so on an OutOfMemoryError the previous bitmap stays
     * in use.
     */
    fun redrawCanvas() {
        // Width and height are >0
        if (width <= 0 || height <= 0) return
        try {
            // Create a bitmap with the dimensions of the view
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Initialize a Canvas object for drawing onto the bitmap
            val canvas = Canvas(bitmap)
            // The loaded frame sits at the origin unscaled, so it forms the bottom layer of every
            // later stroke.
            savedFrame?.let {
                canvas.drawBitmap(it, 0f, 0f, null)
            }
            gridDraw.init(canvas)
            // Keep a reference to the canvas and bitmap.
            extraCanvas = canvas
            extraBitmap = bitmap
        } catch (exc: RuntimeException) {
            exc.printStackTrace()
        } catch (err: OutOfMemoryError) {
            err.printStackTrace()
        }

    }

    /**
     * Called by onTouchEvent every time the user moves their
     * finger on the canvas.
     * Implementation of the behavior for MotionEvent.ACTION_MOVE.
     */
    private fun touchMove() {
        // Brush only grows the path for onDraw's preview, while Eraser draws the whole path into
        // extraCanvas on each move because onDraw shows no eraser preview.
        when (drawMode) {
            DrawMode.Brush -> {
                // extend the path to the current point
                path.lineTo(motionTouchEventX, motionTouchEventY)
                invalidate()
            }
            DrawMode.Eraser -> {
                path.lineTo(motionTouchEventX, motionTouchEventY)
                extraCanvas?.drawPath(path, mPaint)
                invalidate()
            }
            DrawMode.FloodFill -> {}
            // Only a redraw is needed; onDraw rebuilds the preview from the start point and the
            // new touch position.
            DrawMode.Shape,
            DrawMode.Sticker -> {
                invalidate()
            }
            DrawMode.Gif -> {
                if (enoughFramesForGif) invalidate()
            }
        }
    }

    /**
     * Called by onTouchEvent when the user puts down a finger. Saves the position
     * and starts a new path, fill, shape or sticker.
     * Implementation of the behavior for MotionEvent.ACTION_DOWN.
     */
    private fun touchStart() {
        when (drawMode) {
            DrawMode.Brush,
            DrawMode.Eraser -> {
                path.reset()
                path.moveTo(motionTouchEventX, motionTouchEventY)
                invalidate()
            }
            // The fill is applied in place on the captured bitmap on a background thread,
            // cancelling any replay first; the FloodFill object itself is reported later in
            // touchUp.
            DrawMode.FloodFill -> {
                val currentBitmap = extraBitmap
                if (currentBitmap == null) return
                paintViewScope.coroutineContext.cancelChildren()
                paintViewScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Default) {
                        val floodFillAlgorithm = ForestFireFloodFillAlgorithm()
                        floodFillAlgorithm.floodFill(
                            currentBitmap, motionTouchEventX.toInt(), motionTouchEventY.toInt(), colorFloodFill
                        )
                    }
                    withContext(Dispatchers.Main) {
                        invalidate()
                    }
                }
            }
            DrawMode.Shape -> {
                canDrawShape = true
                mStartX = motionTouchEventX
                mStartY = motionTouchEventY
                invalidate()
            }
            DrawMode.Sticker -> {
                canDrawSticker = true
                mStartX = motionTouchEventX
                mStartY = motionTouchEventY
                invalidate()
            }
            // Checked here and again in touchUp, so a gesture started without enough frames never
            // draws or reports anything.
            DrawMode.Gif -> {
                if (!enoughFramesForGif) {
                    paintViewListener?.notEnoughFrames()
                    return
                }
                canDrawSticker = true
                mStartX = motionTouchEventX
                mStartY = motionTouchEventY
                invalidate()
            }
        }
    }

    /**
     * Normalizes start and current point and pads right and bottom by 50, so a tap still yields a
     * 50 by 50 box; start (100,200) and current (40,260) give left 40, top 200, right 150, bottom
     * 310.
     */
    private fun getRectF(): RectF {
        val left = if (mStartX > motionTouchEventX) motionTouchEventX else mStartX
        val top = if (mStartY > motionTouchEventY) motionTouchEventY else mStartY
        val right = if (mStartX > motionTouchEventX) mStartX + 50 else motionTouchEventX + 50
        val bottom = if (mStartY > motionTouchEventY) mStartY + 50 else motionTouchEventY + 50
        return RectF(left, top, right, bottom)
    }

    /**
     * Called by onTouchEvent when the user lifts a finger. Finishes the current
     * drawing on the canvas and reports it to the listener.
     * Implementation of the behavior for MotionEvent.ACTION_UP.
     */
    private fun touchUp() {
        // Every branch commits to extraCanvas and reports one DrawObject; the shape and sticker
        // branches use getRectF so the stored box matches the preview shown in onDraw.
        when (drawMode) {
            DrawMode.Brush,
            DrawMode.Eraser -> {
                // The Brash is built from the path before path.reset below, so the reported stroke
                // includes this final segment.
                path.lineTo(motionTouchEventX, motionTouchEventY)
                extraCanvas?.drawPath(path, mPaint)
                val currentDraw = Brash(
                    SerializedPath(path),
                    SerializedPaint(mPaint)
                )
                paintViewListener?.onTouchUp(currentDraw)
                path.reset()
                invalidate()
            }
            // Nothing is drawn here because the fill already ran on ACTION_DOWN; the object
            // records the position where the finger lifts.
            DrawMode.FloodFill -> {
                val currentFloodFill = FloodFill(
                    point = motionTouchEventX.toInt() to motionTouchEventY.toInt(),
                    color = colorFloodFill
                )
                paintViewListener?.onTouchUp(currentFloodFill)
            }
            DrawMode.Shape -> {
                when(currentShape) {
                    Shapes.Rect -> {
                        val rectF = getRectF()
                        extraCanvas?.drawRect(rectF, mPaint)
                        val rect = SerializedRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)
                        val rectangle = Rectangle(rect, SerializedPaint(mPaint))
                        paintViewListener?.onTouchUp(rectangle)
                    }
                    // For a line the SerializedRectF holds the start and end points as given, not
                    // a normalized box.
                    Shapes.Line -> {
                        extraCanvas?.drawLine(mStartX, mStartY, motionTouchEventX, motionTouchEventY, mPaint)
                        val line = Line(
                            rectF = SerializedRectF(mStartX, mStartY, motionTouchEventX, motionTouchEventY),
                            paint = SerializedPaint(mPaint)
                        )
                        paintViewListener?.onTouchUp(line)
                    }
                    Shapes.Oval -> {
                        val rectF = getRectF()
                        extraCanvas?.drawOval(rectF, mPaint)
                        val rect = SerializedRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)
                        val oval = Oval(rect, SerializedPaint(mPaint))
                        paintViewListener?.onTouchUp(oval)
                    }
                    // Nothing is drawn or reported, but savePreview below still runs.
                    Shapes.None -> { /* nothing to draw */ }
                }
                canDrawShape = false
            }
            DrawMode.Sticker -> {
                // create sticker here
                val currentSticker = sticker
                if (currentSticker != null) {
                    val rectF = getRectF()
                    extraCanvas?.drawBitmap(currentSticker, null, rectF, mPaint)
                    val rect = SerializedRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)
                    // Without a sticker name the bitmap is stamped but not reported, and
                    // canDrawSticker stays true.
                    stickerName?.let {
                        val sticker = Sticker(
                            rectF = rect,
                            paint = SerializedPaint(mPaint),
                            stickerPath = it
                        )
                        paintViewListener?.onTouchUp(sticker)
                        canDrawSticker = false
                    }
                }
            }
            DrawMode.Gif -> {
                // create gif here if enough frames
                val currentSticker = sticker
                if (enoughFramesForGif && currentSticker != null) {
                    val rectF = getRectF()
                    extraCanvas?.drawBitmap(currentSticker, null, rectF, mPaint)
                    val rect = SerializedRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)
                    // A new gif always starts at frame index 0 and keeps the whole list of frame
                    // names.
                    val gif = Gif(
                        rectF = rect,
                        paint = SerializedPaint(mPaint),
                        index = 0,
                        gifList = gifList
                    )
                    paintViewListener?.onTouchUp(gif)
                    canDrawSticker = false
                }
            }
        }
        // Runs after every lift in every mode, including FloodFill, where the background fill may
        // not have finished yet.
        savePreview()
    }

    /**
     * Passes the current bitmap, which is null before redrawCanvas has succeeded.
     */
    fun savePreview() =
        paintViewListener?.savePreview(extraBitmap)

    /**
     * Draw the view in the canvas.
     * @param canvas - the canvas on which the view will be drawn
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        extraBitmap?.let {
            canvas.drawBitmap(it, 0F, 0F, null)
        }

        when (drawMode) {
            DrawMode.Brush -> {
                // The live stroke is drawn only to the screen; it reaches extraBitmap on ACTION_UP
                // in touchUp.
                canvas.drawPath(path, mPaint)
            }
            DrawMode.Eraser -> {
                // nothing to do here
            }
            DrawMode.FloodFill -> {
                // nothing to do here
            }
            DrawMode.Shape -> {
                if (canDrawShape) {
                    when(currentShape) {
                        Shapes.Rect -> {
                            canvas.drawRect(getRectF(), mPaint)
                        }
                        Shapes.Line -> {
                            canvas.drawLine(mStartX, mStartY, motionTouchEventX, motionTouchEventY, mPaint)
                        }
                        Shapes.Oval -> {
                            canvas.drawOval(getRectF(), mPaint)
                        }
                        Shapes.None -> { /* nothing to draw */ }
                    }
                }
            }
            DrawMode.Sticker,
            DrawMode.Gif -> {
                // Sticker and Gif share the preview: the current sticker bitmap is scaled into the
                // box from getRectF.
                if (canDrawSticker) {
                    sticker?.let{
                        canvas.drawBitmap(it, null, getRectF(), mPaint)
                    }
                }
            }
        }
        if (showGrid) gridDraw.showGrid(canvas)
    }

    /**
     * Returning true claims the gesture so MOVE and UP keep arriving; while disabled it returns
     * false and records nothing, and actions other than DOWN, MOVE and UP are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnable) return false
        motionTouchEventX = event.x
        motionTouchEventY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStart()
            MotionEvent.ACTION_MOVE -> touchMove()
            MotionEvent.ACTION_UP -> touchUp()
        }
        return true
    }
    private companion object {
        @Deprecated("ID_GIF is deprecated")
        const val ID_GIF = "id_gif"
    }
}
