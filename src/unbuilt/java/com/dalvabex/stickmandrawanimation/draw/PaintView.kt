/*
 * Custom drawing View that turns touches into brush strokes, eraser strokes, shapes, stickers and
 * flood fills, committing each one to an offscreen bitmap and reporting it to a listener as a draw
 * object. onTouchEvent stores the touch position and dispatches to touchStart, touchMove and
 * touchUp, each of which branches on drawMode. onDraw paints the committed bitmap, then a live
 * preview of the gesture in progress, then the optional grid. redrawCanvas has to run after layout
 * has given the view a nonzero size, because only then do extraBitmap and extraCanvas exist;
 * initCanvas posts that call and then replays saved objects.
 */
package com.dalvabex.stickmandrawanimation.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dalvabex.stickmandrawanimation.draw.floodfill.ForestFireFloodFillAlgorithm
import com.dalvabex.stickmandrawanimation.draw.grid.GridDraw
import com.dalvabex.stickmandrawanimation.draw.listeners.IPaintViewListener
import com.dalvabex.stickmandrawanimation.draw.models.Brash
import com.dalvabex.stickmandrawanimation.draw.models.DrawObject
import com.dalvabex.stickmandrawanimation.draw.models.FloodFill
import com.dalvabex.stickmandrawanimation.draw.models.Line
import com.dalvabex.stickmandrawanimation.draw.models.Oval
import com.dalvabex.stickmandrawanimation.draw.models.Rectangle
import com.dalvabex.stickmandrawanimation.draw.models.SerializedPaint
import com.dalvabex.stickmandrawanimation.draw.models.SerializedPath
import com.dalvabex.stickmandrawanimation.draw.models.SerializedRectF
import com.dalvabex.stickmandrawanimation.draw.models.Sticker
import com.dalvabex.stickmandrawanimation.draw.models.StickersRes
import com.dalvabex.stickmandrawanimation.ui.DrawMode
import com.dalvabex.stickmandrawanimation.ui.Shapes
import com.dalvabex.stickmandrawanimation.utils.Constants

class PaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Created on first use, either by redrawCanvas calling init or by onDraw when the grid is
     * shown.
     */
    private val gridDraw by lazy { GridDraw() }

    /**
     * When false, onTouchEvent returns false, so touches are neither handled nor consumed.
     */
    var isEnable = true
    var showGrid: Boolean = false
        set(value) {
            // The setter invalidates so that toggling the grid redraws the view at once.
            field = value
            invalidate()
        }

    /**
     * Set by setSticker; the index and colour flag are stored in each reported Sticker.
     */
    private var isColorSticker = false
    private var numberOfSticker = 0
    private var sticker: Bitmap? = null

    private var currentShape = Shapes.NONE
    private var drawMode = DrawMode.BRUSH

    /**
     * These flags limit the shape and sticker preview in onDraw to the time between ACTION_DOWN
     * and ACTION_UP.
     */
    private var canDrawShape = false
    private var canDrawSticker = false

    /**
     * Latest touch position, written by onTouchEvent before each dispatch.
     */
    private var motionTouchEventX = 0f
    private var motionTouchEventY = 0f
    /**
     * Anchor point of a shape or sticker drag, set on ACTION_DOWN.
     */
    private var mStartX = 0f
    private var mStartY = 0f

    /**
     * ARGB colour int used as the replacement colour for flood fill and recorded in each FloodFill
     * object.
     */
    var colorFloodFill = -16777216

    private var paintViewListener: IPaintViewListener? = null

    /**
     * Holds the brush or eraser stroke in progress; it is reset at both the start and the end of
     * each stroke.
     */
    private var path = SerializedPath()
    /**
     * One paint is shared by previews and commits; each reported object receives a SerializedPaint
     * built from it.
     */
    val mPaint = SerializedPaint().apply {
        color = Constants.COLOR_BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
    }

    /**
     * Both stay null until redrawCanvas runs with a nonzero view size, so every commit through
     * extraCanvas is skipped before then.
     */
    private var extraCanvas: Canvas? = null
    private var extraBitmap: Bitmap? = null
    /**
     * Background that redrawCanvas draws into each newly created bitmap.
     */
    private var savedFrame: Bitmap? = null

    /**
     * Built fresh on each read from the anchor and the current point, normalised so left and top
     * are the smaller values, with right and bottom pushed out by 50. Example: start (100,200),
     * current (40,260) gives left 40, top 200, right 150, bottom 310.
     */
    private val rectF: RectF
        get() {
            val left = if (mStartX > motionTouchEventX) motionTouchEventX else mStartX
            val top = if (mStartY > motionTouchEventY) motionTouchEventY else mStartY
            val right = if (mStartX > motionTouchEventX) mStartX + 50 else motionTouchEventX + 50
            val bottom = if (mStartY > motionTouchEventY) mStartY + 50 else motionTouchEventY + 50
            return RectF(left, top, right, bottom)
        }

    /**
     * For the eraser, the path is drawn onto the bitmap on every move, because onDraw previews the
     * path only in BRUSH mode and the erasure would otherwise appear only on touch up.
     */
    private fun touchMove() {
        when (drawMode) {
            DrawMode.BRUSH -> {
                path.lineTo(motionTouchEventX, motionTouchEventY)
                invalidate()
            }
            // Invalidating alone is enough here, since onDraw reads rectF and the line end from
            // the updated touch fields.
            DrawMode.SHAPE, DrawMode.STICKER -> invalidate()
            DrawMode.ERASER -> {
                path.lineTo(motionTouchEventX, motionTouchEventY)
                extraCanvas?.drawPath(path, mPaint)
                invalidate()
            }
            else -> {}
        }
    }

    private fun touchStart() {
        when (drawMode) {
            DrawMode.BRUSH, DrawMode.ERASER -> {
                path.reset()
                path.moveTo(motionTouchEventX, motionTouchEventY)
                invalidate()
            }
            DrawMode.SHAPE -> {
                canDrawShape = true
                mStartX = motionTouchEventX
                mStartY = motionTouchEventY
                invalidate()
            }
            DrawMode.STICKER -> {
                canDrawSticker = true
                mStartX = motionTouchEventX
                mStartY = motionTouchEventY
                invalidate()
            }
            // Flood fill is applied to the bitmap on ACTION_DOWN, with coordinates truncated to
            // ints; nothing happens if the bitmap does not exist yet.
            DrawMode.FLOOD_FILL -> extraBitmap?.let { bitmap ->
                ForestFireFloodFillAlgorithm.floodFill(
                    bitmap,
                    x = motionTouchEventX.toInt(),
                    y = motionTouchEventY.toInt(),
                    replacementColor = colorFloodFill
                )
                invalidate()
            }
            else -> {}
        }
    }

    private fun touchUp() {
        when (drawMode) {
            DrawMode.BRUSH, DrawMode.ERASER -> {
                // Adds the final segment, commits the stroke, reports it, then resets the path so
                // the BRUSH preview in onDraw is empty again.
                path.lineTo(motionTouchEventX, motionTouchEventY)
                extraCanvas?.drawPath(path, mPaint)
                paintViewListener?.onTouchUp(Brash(SerializedPath(path), SerializedPaint(mPaint)))
                path.reset()
                invalidate()
            }
            DrawMode.SHAPE -> {
                when (currentShape) {
                    Shapes.RECT -> {
                        // rectF is read once so that the drawn rect and the reported rect are
                        // identical.
                        val rect = rectF
                        extraCanvas?.drawRect(rect, mPaint)
                        paintViewListener?.onTouchUp(
                            Rectangle(
                                SerializedRectF(rect.left, rect.top, rect.right, rect.bottom),
                                SerializedPaint(mPaint)
                            )
                        )
                    }
                    Shapes.LINE -> {
                        // The line's start and end points are stored unnormalised in the left/top
                        // and right/bottom slots of SerializedRectF.
                        extraCanvas?.drawLine(mStartX, mStartY, motionTouchEventX, motionTouchEventY, mPaint)
                        paintViewListener?.onTouchUp(
                            Line(
                                SerializedRectF(mStartX, mStartY, motionTouchEventX, motionTouchEventY),
                                SerializedPaint(mPaint)
                            )
                        )
                    }
                    Shapes.OVAL -> {
                        val rect = rectF
                        extraCanvas?.drawOval(rect, mPaint)
                        paintViewListener?.onTouchUp(
                            Oval(
                                SerializedRectF(rect.left, rect.top, rect.right, rect.bottom),
                                SerializedPaint(mPaint)
                            )
                        )
                    }
                    else -> {
                    }
                }
                // Cleared for every shape value, including ones that draw nothing.
                canDrawShape = false
            }
            DrawMode.STICKER -> {
                // Without a decoded sticker, nothing is drawn or reported.
                sticker?.let {
                    val rect = rectF
                    extraCanvas?.drawBitmap(it, null, rect, mPaint)
                    paintViewListener?.onTouchUp(
                        Sticker(
                            SerializedRectF(rect.left, rect.top, rect.right, rect.bottom),
                            SerializedPaint(mPaint), numberOfSticker, isColorSticker
                        )
                    )
                    canDrawSticker = false
                }
            }
            // The fill already happened on ACTION_DOWN, so touch up only reports the point and
            // colour.
            DrawMode.FLOOD_FILL -> {
                paintViewListener?.onTouchUp(FloodFill(
                    Pair(motionTouchEventX.toInt(), motionTouchEventY.toInt()), colorFloodFill))
            }
            else -> {}
        }
        // Runs after every ACTION_UP whatever the mode.
        savePreview()
    }

    /**
     * Replays a stored object onto the bitmap; it is ignored while the canvas does not exist.
     */
    fun draw(drawObject: DrawObject) {
        if (extraCanvas != null && extraBitmap != null) {
            drawObject.draw(extraCanvas!!, extraBitmap!!, context)
            invalidate()
        }
    }

    /**
     * post defers the work until after layout so width and height are known. A new bitmap replaces
     * any current drawing before the list is replayed in order.
     */
    fun initCanvas(listDrawing: List<DrawObject>? = null, savedFrame: Bitmap? = null) {
        post {
            this.savedFrame = savedFrame
            redrawCanvas()
            listDrawing?.forEach { draw(it) }
        }
    }

    /**
     * Layer order is committed bitmap, then the preview of the current gesture, then the grid on
     * top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        extraBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
        when (drawMode) {
            DrawMode.BRUSH -> canvas.drawPath(path, mPaint)
            DrawMode.SHAPE -> {
                if (canDrawShape) {
                    when (currentShape) {
                        Shapes.RECT -> canvas.drawRect(rectF, mPaint)
                        Shapes.LINE -> canvas.drawLine(
                            mStartX,
                            mStartY,
                            motionTouchEventX,
                            motionTouchEventY,
                            mPaint
                        )
                        Shapes.OVAL -> canvas.drawOval(rectF, mPaint)
                        else -> {}
                    }
                }
            }
            DrawMode.STICKER -> if (canDrawSticker && sticker != null) canvas.drawBitmap(
                sticker!!,
                null, rectF, mPaint
            )
            else -> {}
        }
        if (showGrid) {
            gridDraw.showGrid(canvas)
        }
    }

    /**
     * Returning true for ACTION_DOWN is what makes the view receive the later MOVE and UP events;
     * other actions are consumed without effect.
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

    /**
     * Creates a blank ARGB_8888 bitmap the size of the view and draws savedFrame unscaled at the
     * origin. A RuntimeException from that draw is swallowed, which leaves the bitmap blank.
     * Nothing happens before layout.
     */
    fun redrawCanvas() {
        if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            extraCanvas = Canvas(bitmap).apply {
                try {
                    savedFrame?.let { drawBitmap(it, 0f, 0f, null) }
                } catch (exception: RuntimeException) {
                }
                gridDraw.init(this)
            }

            extraBitmap = bitmap
            invalidate()
        }
    }

    fun savePreview() {
        // Hands over the live bitmap itself, which may be null.
        paintViewListener?.savePreview(extraBitmap)
    }

    fun setListener(listener: IPaintViewListener) {
        paintViewListener = listener
    }

    /**
     * The eraser flag is 1 only for ERASER mode; every other listed mode sets 0.
     */
    fun setDrawMode(mode: DrawMode) {
        this.drawMode = mode
        when (mode) {
            DrawMode.BRUSH -> mPaint.setEraser(0)
            DrawMode.ERASER -> mPaint.setEraser(1)
            DrawMode.SHAPE -> mPaint.setEraser(0)
            DrawMode.STICKER -> mPaint.setEraser(0)
            DrawMode.FLOOD_FILL -> mPaint.setEraser(0)
            else -> { }
        }
    }

    fun setShape(shape: Shapes) {
        this.currentShape = shape
    }

    /**
     * numberOfSticker must be a valid index into the resource list chosen by isColorSticker; the
     * bitmap is decoded again on each call.
     */
    fun setSticker(isColorSticker: Boolean, numberOfSticker: Int) {
        this.isColorSticker = isColorSticker
        this.numberOfSticker = numberOfSticker
        val resSticker = if (isColorSticker) {
            StickersRes.resColorStickers[numberOfSticker]
        } else {
            StickersRes.resBlackWhiteStickers[numberOfSticker]
        }
        sticker = BitmapFactory.decodeResource(resources, resSticker)
    }

}
