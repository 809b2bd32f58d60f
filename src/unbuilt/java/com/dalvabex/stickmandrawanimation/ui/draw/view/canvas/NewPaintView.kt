/*
 * Shows a drawing surface that keeps finished work in an off-screen bitmap and previews the
 * gesture in progress on top of it. Callers feed touches through touchStart, touchMove and
 * touchUp, which collect points from currentDrawObject and build the shared path. onDraw paints
 * the stored bitmap, then the live preview for the current mode, then the optional grid. On
 * release the stroke, shape or sticker is drawn into extraCanvas, or flood-filled into
 * extraBitmap. The listener then receives a copy of the object and a savePreview request.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.image.android.ForestFireFloodFillAlgorithm
import com.dalvabex.stickmandrawanimation.image.android.MyPaint
import com.dalvabex.stickmandrawanimation.image.android.getRectF
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.DrawObject
import com.dalvabex.stickmandrawanimation.model.Point
import com.dalvabex.stickmandrawanimation.model.Shapes
import com.dalvabex.stickmandrawanimation.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NewPaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Uses SupervisorJob, so a failing child such as a flood fill does not cancel the scope for
     * later gestures.
     */
    private val paintViewScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * When false, Gif gestures clear their points and draw nothing; touchMove also asks the
     * listener to open its not-enough-frames view.
     */
    var isEnoughFramesForGif = false

    var isEnable: Boolean = true

    var isShowGrid: Boolean = false
    /**
     * Lazy because it is first needed in redrawCanvas, which sizes it to the view.
     */
    private val gridDraw: GridDraw by lazy { GridDraw() }

    /**
     * Draws into extraBitmap, which holds the committed image that onDraw paints first.
     */
    var extraCanvas: Canvas? = null
    var extraBitmap: Bitmap? = null

    /**
     * Redrawn into each new bitmap built by redrawCanvas; setting it alone does not repaint
     * anything.
     */
    private var savedFrame: Bitmap? = null

    /**
     * Holds the Brush or Eraser stroke for the current gesture; it is reset at touchStart and
     * after the commit in touchUp.
     */
    private val path = Path()

    /**
     * One paint serves both the preview and the commit, so both use the settings copied from
     * currentDrawObject.
     */
    private val mPaint: MyPaint = MyPaint()

    /**
     * Set in touchStart and cleared in touchUp; while true, assignments to currentDrawObject are
     * dropped.
     */
    private var isTouchDown = false

    var paintViewListener: IPaintViewListener? = null

    var currentDrawObject = DrawObject()
        set(value) {
            // Changes are ignored while a touch gesture is in progress
            if (!isTouchDown) {
                // The sticker bitmap is reloaded only when the name changes, so reassigning an
                // object with the same stickerName keeps the decoded bitmap.
                val updateSticker = field.stickerName != value.stickerName
                field = value
                mPaint.isEraser = value.drawMode is DrawMode.Eraser
                mPaint.color = value.color
                mPaint.strokeWidth = value.brushSize
                if (updateSticker) {
                    val resId = resources.getIdentifier(value.stickerName, "drawable", context.packageName)
                    sticker = AppCompatResources.getDrawable(context, resId)?.toBitmap()
                }
            }
        }

    private var sticker: Bitmap? = null

    var isDoubleFinger = false
        set(value) {
            // Any assignment discards the in-progress points and path and repaints, which removes
            // the preview of a gesture that became a two-finger one.
            field = value
            currentDrawObject.points = mutableListOf()
            path.reset()
            invalidate()
        }

    private fun onSaveDraw() = onSaveDraw(currentDrawObject)

    private fun onSaveDraw(drawObject: DrawObject) {
        // Points is then given a new list instead of being cleared, so the list the listener's
        // copy may refer to is left untouched.
        paintViewListener?.onTouchUp(drawObject.copy())
        savePreview()
        drawObject.points = mutableListOf()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        extraBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // Previews are drawn only to the view canvas; nothing here changes extraBitmap.
        when (currentDrawObject.drawMode) {
            is DrawMode.Brush -> canvas.drawPath(path, mPaint)

            is DrawMode.Shape -> when {
                // A shape needs its anchor and current point; touchStart already provides two, so
                // even an unmoved tap previews a zero-size shape.
                currentDrawObject.drawMode is DrawMode.Shape && currentDrawObject.points.size > 1 -> {
                    val points: MutableList<Point> = currentDrawObject.points
                    when (currentDrawObject.shape) {
                        is Shapes.Rect -> canvas.drawRect(getRectF(points), mPaint)

                        is Shapes.Line -> canvas.drawLine(
                            points[0].x,
                            points[0].y,
                            points[1].x,
                            points[1].y,
                            mPaint
                        )

                        is Shapes.Oval -> canvas.drawOval(getRectF(points), mPaint)

                        is Shapes.None -> {}
                    }
                }
            }

            DrawMode.Sticker, DrawMode.Gif -> {
                if ((currentDrawObject.drawMode is DrawMode.Sticker || currentDrawObject.drawMode is DrawMode.Gif) &&
                    currentDrawObject.points.size > 1
                ) {
                    // The sticker is stretched into the rectangle spanned by the anchor and the
                    // current point.
                    sticker?.let { canvas.drawBitmap(it, null, getRectF(currentDrawObject.points), mPaint) }
                }
            }

            else -> {}
        }
        // The grid is drawn last, so it lies over both the stored image and the preview.
        if (isShowGrid) {
            gridDraw.showGrid(canvas)
        }
    }

    fun redrawCanvas() {
        // Before layout the size is 0, and nothing is rebuilt.
        if (width > 0 && height > 0) {
            try {
                // The new bitmap contains only savedFrame; anything drawn into the previous
                // extraBitmap is dropped.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                extraCanvas = Canvas(bitmap).apply {
                    savedFrame?.let {
                        drawBitmap(it, 0f, 0f, null)
                    }
                }
                // If createBitmap throws, the assignments are skipped and the earlier canvas and
                // bitmap stay in use.
                extraBitmap = bitmap

                gridDraw.init(width, height)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                context?.showToast(R.string.out_of_memory_text)
            }
        }
    }

    fun initCanvas(bitmap: Bitmap) {
        redrawCanvas()
        // The given bitmap is drawn at the origin over savedFrame. If the view had no size and no
        // earlier canvas existed, it is not drawn.
        extraCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        invalidate()
    }

    fun savePreview() = paintViewListener?.savePreview()

    fun setImageBitmap(frame: Bitmap?) {
        savedFrame = frame
    }

    fun setListener(listener: IPaintViewListener) {
        paintViewListener = listener
    }

    fun touchMove(point: Point) {
        val drawObject = currentDrawObject
        if (!isDoubleFinger) {
            // Flood fill keeps no trail of points; touchUp supplies its single point.
            if (currentDrawObject.drawMode !is DrawMode.FloodFill) {
                currentDrawObject.points.add(point)
            }
            when (drawObject.drawMode) {
                is DrawMode.Brush -> {
                    path.lineTo(point.x, point.y)
                    invalidate()
                }

                DrawMode.Eraser -> {
                    path.lineTo(point.x, point.y)
                    // The eraser must remove committed pixels, so the path so far is written into
                    // the stored bitmap on every move rather than only previewed.
                    extraCanvas?.drawPath(path, mPaint)
                    invalidate()
                }

                DrawMode.FloodFill -> {}

                is DrawMode.Gif,
                is DrawMode.Shape,
                is DrawMode.Sticker -> {
                    if (drawObject.drawMode == DrawMode.Gif) {
                        if (!isEnoughFramesForGif) {
                            currentDrawObject.points = mutableListOf()
                            paintViewListener?.openNotEnoughFramesView()
                            return
                        }
                    }
                    // Only the anchor and the latest point are kept. For example, [A] plus B gives
                    // [A, B], and moving on to C gives [A, C].
                    currentDrawObject.points = mutableListOf(
                        if (currentDrawObject.points.isEmpty()) {
                            point
                        } else {
                            currentDrawObject.points.first()
                        },
                        point
                    )

                    invalidate()
                }
            }
        }
    }

    fun touchStart(point: Point) {
        // Locks currentDrawObject until touchUp, so settings cannot change mid-gesture.
        isTouchDown = true

        if (currentDrawObject.drawMode !is DrawMode.FloodFill) {
            currentDrawObject.points = mutableListOf(point)
        }

        when (currentDrawObject.drawMode) {
            is DrawMode.Brush, DrawMode.Eraser -> {
                path.reset()
                path.moveTo(point.x, point.y)
            }

            DrawMode.FloodFill -> {}

            is DrawMode.Gif, DrawMode.Sticker, DrawMode.Shape -> {
                if (currentDrawObject.drawMode == DrawMode.Gif) {
                    if (!isEnoughFramesForGif) {
                        // Returns before invalidate, so a blocked Gif gesture shows nothing.
                        currentDrawObject.points = mutableListOf()
                        return
                    }
                }
                // Duplicates the start point, so a tap without moves still has the two points that
                // the preview and the Line commit require.
                currentDrawObject.points.add(point)
            }
        }

        invalidate()
    }

    /**
     * drawObject is captured before launching, so the work uses the object active at release. The
     * drawing runs at once on the main thread; only the flood fill runs on Dispatchers.Default,
     * hence postInvalidate. isTouchDown clears at once, before a flood fill finishes.
     */
    fun touchUp(point: Point) {
        val drawObject = currentDrawObject
        if (!isDoubleFinger) {
            paintViewScope.launch(Dispatchers.Main.immediate) {
                when (drawObject.drawMode) {
                    is DrawMode.Brush, DrawMode.Eraser -> {
                        // Finishes the stroke in the stored bitmap; for Eraser this repeats what
                        // touchMove already wrote.
                        path.lineTo(point.x, point.y)
                        extraCanvas?.apply { drawPath(path, mPaint) }
                        path.reset()
                        postInvalidate()
                    }

                    // The fill changes extraBitmap in place off the main thread, and onSaveDraw,
                    // with its listener calls, also runs there.
                    DrawMode.FloodFill -> paintViewScope.launch(Dispatchers.Default) {
                        drawObject.points = mutableListOf(point)
                        val floodAlgorithm = ForestFireFloodFillAlgorithm()
                        extraBitmap?.let { bitmap ->
                            floodAlgorithm.floodFill(
                                bitmap,
                                point.x.toInt(),
                                point.y.toInt(),
                                drawObject.color
                            )

                            // Called only when extraBitmap exists; a fill with no bitmap saves
                            // nothing.
                            onSaveDraw(drawObject)
                        }

                        postInvalidate()
                    }

                    DrawMode.Shape -> {
                        when (drawObject.shape) {
                            is Shapes.Rect ->
                                extraCanvas?.run { drawRect(getRectF(drawObject.points), mPaint) }

                            is Shapes.Line -> {
                                // Rect and Oval take their bounds from getRectF, but Line reads
                                // two indices directly, so it checks the size first.
                                if (drawObject.points.size >= 2) {
                                    extraCanvas?.run {
                                        drawLine(
                                            drawObject.points[0].x,
                                            drawObject.points[0].y,
                                            drawObject.points[1].x,
                                            drawObject.points[1].y,
                                            mPaint
                                        )
                                    }
                                }
                            }

                            is Shapes.Oval ->
                                extraCanvas?.run { drawOval(getRectF(drawObject.points), mPaint) }

                            is Shapes.None -> {}
                        }
                    }

                    DrawMode.Sticker -> sticker?.let { s ->
                        extraCanvas?.run { drawBitmap(s, null, getRectF(drawObject.points), mPaint) }
                    }

                    DrawMode.Gif -> {
                        // Leaves the coroutine, so neither the drawing nor the save happens.
                        if (!isEnoughFramesForGif) return@launch

                        sticker?.let { s ->
                            extraCanvas?.run { drawBitmap(s, null, getRectF(drawObject.points), mPaint) }
                        }
                    }
                }

                if (drawObject.drawMode !is DrawMode.FloodFill) {
                    // Uses currentDrawObject. When touchUp runs on the main thread, Main.immediate
                    // runs this block before isTouchDown clears, so that object is still
                    // drawObject.
                    onSaveDraw()
                }
            }
        } else {
            // Ends a two-finger gesture without committing anything; the setter also clears the
            // points and path.
            isDoubleFinger = false
        }
        isTouchDown = false
    }
}
