/*
 * A drawing canvas view that stores finished strokes, shapes and stickers in an offscreen bitmap
 * and previews the current gesture on top of it in onDraw until the gesture is committed. The
 * caller feeds touchStart, touchMove and touchUp in that order. The mode of currentDrawObject
 * decides whether the points build a path, a two-point bounding box or a single fill seed. On
 * commit, a copy of the object goes to IPaintViewListener.onTouchUp and its points are cleared.
 * redrawCanvas must run once the view has a nonzero size, because until then there is no bitmap to
 * draw into and commits are dropped.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.data.project.image.android.ForestFireFloodFillAlgorithm
import com.dalvabex.stickmandrawanimation.data.project.image.android.MyPaint
import com.dalvabex.stickmandrawanimation.data.project.image.android.rectF
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.util.showToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("unused")
class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Draws into extraBitmap; it stays null until redrawCanvas succeeds, so every commit through
     * it is skipped before then.
     */
    var extraCanvas: Canvas? = null
    private var extraBitmap: Bitmap? = null
    /**
     * While true, onDraw skips the live preview, so a gesture being committed is not drawn twice.
     */
    private var isTouchUpState = false
    /**
     * Set from touchStart until the end of touchUp; it blocks changes to currentDrawObject in the
     * middle of a gesture.
     */
    private var isTouchDown = false
    var paintViewListener: IPaintViewListener? = null
    private val gridDraw: GridDraw by lazy { GridDraw() }
    /**
     * Because of the SupervisorJob, a failure in one flood-fill launch does not cancel later ones.
     */
    private var paintViewScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Used only by the Brush and Eraser modes; the other modes keep their geometry in
     * currentDrawObject.points.
     */
    private var path = Path()
    private val mPaint = MyPaint()
    private var savedFrame: Bitmap? = null
    private var sticker: Bitmap? = null

    var isShowGrid: Boolean = false
    var isEnable = true
    var isEnoughFramesForGif = false
    /**
     * The setter drops the assignment entirely while a finger is down, so tool changes made during
     * a stroke are lost rather than applied later.
     */
    var currentDrawObject: DrawObject = DrawObject()
        set(value) {
            if (!isTouchDown) {
                val stickerEqual = field.stickerName == value.stickerName
                field = value
                mPaint.isEraser = field.drawMode is DrawMode.Eraser
                // Sticker and Gif modes paint with black instead of the object's color.
                mPaint.color = if (field.drawMode is DrawMode.Sticker || field.drawMode is DrawMode.Gif) {
                    Color.BLACK
                } else {
                    value.color
                }
                mPaint.strokeWidth = value.brushSize
                // The drawable is looked up by name and decoded only when stickerName changes, so
                // repeated assignments with the same sticker keep the bitmap already decoded.
                if (!stickerEqual) {
                    val resId = resources.getIdentifier(value.stickerName, "drawable", context.packageName)
                    sticker = AppCompatResources.getDrawable(context, resId)?.toBitmap()
                }
            }
        }

    /**
     * Any assignment, including the reset to false in touchUp, discards the in-progress points and
     * path, so a second finger cancels the current stroke.
     */
    var isDoubleFinger: Boolean = false
        set(value) {
            field = value
            currentDrawObject.points = mutableListOf()
            path.reset()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Committed content is drawn first, and the live preview and grid are drawn over it.
        extraBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (!isTouchUpState) {
            when (currentDrawObject.drawMode) {
                is DrawMode.Brush -> {
                    // Eraser has no preview here; its path is written straight into extraCanvas
                    // during touchMove, so erasing shows on the bitmap itself.
                    canvas.drawPath(path, mPaint)
                }
                is DrawMode.Shape -> {
                    if (currentDrawObject.drawMode is DrawMode.Shape) {
                        val points = currentDrawObject.points
                        // touchStart puts two copies of the first point into the list, so the
                        // preview appears as soon as the finger goes down, at first as a zero-size
                        // box.
                        if (points.size > 1) {
                            when (currentDrawObject.shape) {
                                is Shapes.Rect -> canvas.drawRect(
                                    points.rectF,
                                    mPaint
                                )
                                is Shapes.Line -> canvas.drawLine(
                                    points[0].x,
                                    points[0].y,
                                    points[1].x,
                                    points[1].y,
                                    mPaint
                                )
                                is Shapes.Oval -> canvas.drawOval(
                                    points.rectF,
                                    mPaint
                                )
                                is Shapes.None -> Unit
                            }
                        }
                    }
                }
                DrawMode.Sticker, DrawMode.Gif -> {
                    if (currentDrawObject.drawMode is DrawMode.Sticker || currentDrawObject.drawMode is DrawMode.Gif) {
                        val points = currentDrawObject.points
                        if (points.size > 1) {
                            sticker?.let { st ->
                                canvas.drawBitmap(st, null, points.rectF, mPaint)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
        // The grid is drawn only on the screen canvas and never into extraBitmap, so it is not
        // part of the saved frames.
        if (isShowGrid) gridDraw.showGrid(canvas)
    }

    fun touchStart(point: Point) {
        isTouchDown = true
        // FloodFill keeps its points list here; it gets its seed point in touchUp instead.
        if (currentDrawObject.drawMode !is DrawMode.FloodFill) currentDrawObject.points = mutableListOf(point)
        when (currentDrawObject.drawMode) {
            DrawMode.Brush, DrawMode.Eraser -> {
                path.apply {
                    reset()
                    moveTo(point.x, point.y)
                }
            }
            DrawMode.Shape, DrawMode.Sticker -> {
                // The start point is added twice, so a tap at (10,20) gives [(10,20),(10,20)],
                // which already forms a two-point box.
                currentDrawObject.points.add(point)
            }
            DrawMode.Gif -> {
                if (!isEnoughFramesForGif) {
                    // Without enough frames the gesture is emptied and the method returns before
                    // invalidate, so nothing is previewed.
                    currentDrawObject.points = mutableListOf()
                    return
                }
                currentDrawObject.points.add(point)
            }
            else -> Unit
        }
        invalidate()
    }

    fun touchMove(point: Point) {
        if (!isDoubleFinger) {
            if (currentDrawObject.drawMode !is DrawMode.FloodFill) currentDrawObject.points.add(point)
            when (currentDrawObject.drawMode) {
                DrawMode.FloodFill -> Unit
                DrawMode.Brush -> {
                    path.lineTo(point.x, point.y)
                    invalidate()
                }
                DrawMode.Eraser -> {
                    path.lineTo(point.x, point.y)
                    // Erasing is applied to the bitmap on each move instead of waiting for
                    // touchUp.
                    extraCanvas?.drawPath(path, mPaint)
                    invalidate()
                }
                DrawMode.Shape -> {
                    // Only the anchor and the current point are kept: a start at (10,20) and a
                    // move to (50,60) give [(10,20),(50,60)], which resize the box instead of
                    // growing a list.
                    currentDrawObject.points = mutableListOf(
                        if (currentDrawObject.points.isEmpty()) point else currentDrawObject.points.first(), point
                    )
                    invalidate()
                }
                DrawMode.Sticker -> {
                    currentDrawObject.points = mutableListOf(
                        if (currentDrawObject.points.isEmpty()) point else currentDrawObject.points.first(), point
                    )
                    invalidate()
                }
                DrawMode.Gif -> {
                    if (!isEnoughFramesForGif) {
                        currentDrawObject.points = mutableListOf()
                        // This runs on every move event while frames are short, so the listener
                        // may be called many times in one gesture.
                        paintViewListener?.openNotEnoughFramesView()
                        return
                    }
                    currentDrawObject.points = mutableListOf(
                        if (currentDrawObject.points.isEmpty()) point else currentDrawObject.points.first(), point
                    )
                    invalidate()
                }
                else -> Unit
            }
        }
    }

    fun touchUp(point: Point) {
        if (!isDoubleFinger) {
            // Raised before the commit so that onDraw does not repeat the preview over the freshly
            // drawn result.
            isTouchUpState = true
            when (currentDrawObject.drawMode) {
                DrawMode.Brush, DrawMode.Eraser -> {
                    path.lineTo(point.x, point.y)
                    extraCanvas?.drawPath(path, mPaint)
                    path.reset()
                    postInvalidate()
                }
                DrawMode.FloodFill -> {
                    with(currentDrawObject) {
                        // The fill runs on the main thread before touchUp returns, and onSaveDraw
                        // runs after the fill finishes. If there is no bitmap yet, nothing is saved.
                        paintViewScope.launch(Dispatchers.Main.immediate) {
                            points = mutableListOf(point)
                            extraBitmap?.let {
                                ForestFireFloodFillAlgorithm().floodFill(it, point.x.toInt(), point.y.toInt(), color)
                                onSaveDraw()
                            }
                            postInvalidate()
                        }
                    }
                }
                DrawMode.Shape -> {
                    when (currentDrawObject.shape) {
                        // The Rect and Oval branches read the box from points.rectF with no size
                        // check, unlike the Line branch, which needs two points.
                        Shapes.Rect -> extraCanvas?.drawRect(
                            currentDrawObject.points.rectF,
                            mPaint
                        )
                        Shapes.Line -> if (currentDrawObject.points.size >= 2) extraCanvas?.drawLine(
                            currentDrawObject.points[0].x, currentDrawObject.points[0].y,
                            currentDrawObject.points[1].x, currentDrawObject.points[1].y, mPaint
                        )
                        Shapes.Oval -> extraCanvas?.drawOval(
                            currentDrawObject.points.rectF,
                            mPaint
                        )
                        Shapes.None -> Unit
                    }
                    postInvalidate()
                }
                DrawMode.Sticker -> {
                    sticker?.let { st ->
                        extraCanvas?.drawBitmap(st, null, currentDrawObject.points.rectF, mPaint)
                    }
                    postInvalidate()
                }
                DrawMode.Gif -> {
                    if (!isEnoughFramesForGif) {
                        // The flags are reset before the early return because the shared reset
                        // code below is skipped; nothing is saved for this gesture.
                        isTouchUpState = false
                        isTouchDown = false
                        return
                    }
                    sticker?.let { st ->
                        extraCanvas?.drawBitmap(st, null, currentDrawObject.points.rectF, mPaint)
                    }
                    postInvalidate()
                }
                else -> Unit
            }
            // FloodFill is left out here because its launched block calls onSaveDraw itself after
            // the fill.
            if (currentDrawObject.drawMode !is DrawMode.FloodFill) onSaveDraw()
            isTouchUpState = false
        } else {
            // Lifting a two-finger gesture commits nothing; the setter also clears the points and
            // path.
            isDoubleFinger = false
        }
        isTouchDown = false
    }

    private fun onSaveDraw() {
        // A copy is sent and points is then given a new list rather than cleared, so the object
        // the listener holds keeps the points it received.
        paintViewListener?.onTouchUp(currentDrawObject.copy())
        currentDrawObject.points = mutableListOf()
    }

    /**
     * Rebuilds the offscreen bitmap from savedFrame and then paints the given bitmap over it; if
     * the view has no size yet, nothing is drawn.
     */
    fun initCanvas(bitmap: Bitmap) {
        redrawCanvas()
        extraCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        invalidate()
    }

    fun setImageBitmap(frame: Bitmap?) {
        // This only stores the frame; it appears on the canvas at the next redrawCanvas.
        savedFrame = frame
    }

    fun setListener(listener: IPaintViewListener) {
        paintViewListener = listener
    }

    /**
     * This replaces the bitmap and canvas completely, so any strokes not in savedFrame are lost.
     * With a zero width or height it does nothing.
     */
    fun redrawCanvas() {
        if (width > 0 && height > 0) {
            try {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap).apply {
                    savedFrame?.let { frame ->
                        drawBitmap(frame, 0f, 0f, null)
                    }
                }
                extraCanvas = canvas
                extraBitmap = bitmap
                // The grid is resized together with the bitmap so that its spacing follows the
                // current view size.
                gridDraw.init(width, height)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                // On out-of-memory the previous bitmap and canvas stay in use and the user sees a
                // toast.
                this.context?.showToast(R.string.out_of_memory_text)
            }
        }
    }

    fun savePreview() = paintViewListener?.savePreview()
}
