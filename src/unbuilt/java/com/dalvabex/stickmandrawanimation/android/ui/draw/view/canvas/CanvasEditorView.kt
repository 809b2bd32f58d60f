/*
 * Stacks three full-size layers (an onion-skin image, the paint view, and a tinted tracing-paper
 * image) and routes touches to them. Outside pipette mode, the raw touch point goes to the paint
 * view's start, move and up handlers. In pipette mode, a down snapshots the whole view into a
 * padded bitmap. Each move then samples a pixel and a circular magnifier crop from it, and the up
 * does the same once more before freeing the snapshot. initDrawCanvas must run before anything is
 * shown, because it adds the layers and the multi-touch listener. The remaining setters only pass
 * state to the paint view or to the two image layers.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.canvas

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat

import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.ui.draw.view.scale.MultiTouchListener
import com.dalvabex.stickmandrawanimation.android.util.getPixelColor
import com.dalvabex.stickmandrawanimation.android.util.getValidPoint
import com.dalvabex.stickmandrawanimation.android.util.showToast
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.DrawObject
import com.dalvabex.stickmandrawanimation.model.Point

class CanvasEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val mPaintView by lazy { NewPaintView(context) }
    private val onionFrame by lazy { ImageView(context) }
    private val tracingPaperFrame by lazy { ImageView(context) }
    /**
     * Set to true by initDrawCanvas when either frame is already a child, so the layers are added
     * only once.
     */
    private var isExistOnionFrame = false
    /**
     * Exists only between a pipette down and its up; null at every other time.
     */
    private var pipetteBitmap: Bitmap? = null

    /**
     * Draws the background drawable, then the full view hierarchy, into an RGB_565 bitmap the size
     * of this view, then pads it. If there is no background drawable, the resulting
     * NullPointerException is caught and null is returned, so later pipette moves do nothing.
     */
    private fun getBitmapFromView(): Bitmap? {
        try {
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val c = Canvas(b)
            background.draw(c)
            draw(c)
            return getBitmapWithEdges(b)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Padding in snapshot pixels, truncated to Int. At scaleX 1 it is 50; at scaleX 2 it is 25; at
     * scaleX 0.5 it is 100.
     */
    private fun getEdgePadding() = (MAGNIFYING_GLASS_RADIUS / scaleX).toInt()


    /**
     * Surrounds the snapshot with a status_bar-coloured frame that is padding wide on each side,
     * so sampling a point at the view's edge stays inside the bitmap. For example, a 1080x1920
     * snapshot at scaleX 1 becomes 1180x2020 and is drawn at offset (50, 50).
     */
    private fun getBitmapWithEdges(bitmap: Bitmap): Bitmap {
        val padding = MAGNIFYING_GLASS_RADIUS / scaleX
        val border = (padding * 2).toInt()
        val bmpWithEdges = Bitmap.createBitmap(
            bitmap.width + border, bitmap.height + border, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bmpWithEdges)
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.status_bar)
        paint.isAntiAlias = true
        canvas.drawRect(0f, 0f, bmpWithEdges.width.toFloat(), bmpWithEdges.height.toFloat(), paint)
        canvas.drawBitmap(
            bitmap, padding, padding, paint
        )
        return bmpWithEdges
    }

    /**
     * Masks the snapshot to a circle of the given radius, centred on the touch point in padded
     * coordinates (x + radius, y + radius). It then crops the border-by-border square that
     * encloses that circle. For example, with radius 50 and touch (200, 300), the circle is
     * centred at (250, 350) and the crop is 100x100 starting at (200, 300). ARGB_8888 keeps the
     * area outside the circle transparent.
     */
    private fun getCircularBitmap(bitmap: Bitmap, x: Int, y: Int): Bitmap? {
        var output: Bitmap?
        try {
            // Create magnifying glass
            val radius = MAGNIFYING_GLASS_RADIUS / scaleX
            val border = (radius * 2).toInt()
            val width = bitmap.width + border
            val height = bitmap.height + border
            val paint = Paint()
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val rect = Rect(-radius.toInt(), -radius.toInt(), width, height)
            // Clears the output to fully transparent, so only the circle will hold pixels.
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawCircle(x + radius, y + radius, radius, paint)
            // SRC_IN keeps the snapshot's pixels only where the circle was drawn.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rect, paint)
            output = Bitmap.createBitmap(output, x, y, border, border)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            showToast(context, R.string.out_of_memory_text)
            return null
        }

        return output
    }

    /**
     * Leaves any non-black colour unchanged. Pure black is replaced by a near-black grey whose
     * level rises as alpha falls, while alpha itself is kept. For example, black at alpha 255
     * becomes (1, 1, 1), and black at alpha 180 becomes (10, 10, 10).
     */
    private fun getColor(color: Int): Int {
        val redMin = Color.red(color)
        val greenMin = Color.green(color)
        val blueMin = Color.blue(color)
        val alpha = Color.alpha(color)

        return if (redMin == 0 && greenMin == 0 && blueMin == 0) when {
            alpha == 255 -> Color.argb(alpha, 1, 1, 1)
            alpha in 201..254 -> Color.argb(alpha, 5, 5, 5)
            alpha in 151..200 -> Color.argb(alpha, 10, 10, 10)
            alpha in 101..150 -> Color.argb(alpha, 15, 15, 15)
            alpha in 51..100 -> Color.argb(alpha, 20, 20, 20)
            else -> Color.argb(alpha, 25, 25, 25)
        } else color
    }

    /**
     * Adds the edge padding because the snapshot is offset by that much. Only forwards the result
     * when the magnifier crop succeeded.
     */
    private fun touchMove(x: Int, y: Int, isChangeX: Boolean, isChangeY: Boolean) {
        pipetteBitmap?.let {
            val pixel = getPixelColor(it, x + getEdgePadding(), y + getEdgePadding())
            getCircularBitmap(it, x, y)?.let { circularBitmap ->
                mPaintView.paintViewListener?.onChangePipetteColor(
                    pixel, isChangeX, isChangeY, circularBitmap
                )
            }
        }
    }

    private fun touchStart() {
        pipetteBitmap = getBitmapFromView()
    }

    /**
     * Same sampling as touchMove, with the final flag set. The snapshot is then recycled and
     * cleared so the next down captures a fresh one.
     */
    private fun touchUp(x: Int, y: Int, isChangeX: Boolean, isChangeY: Boolean) {
        pipetteBitmap?.let {
            val pixel = getPixelColor(it, x + getEdgePadding(), y + getEdgePadding())
            getCircularBitmap(it, x, y)?.let { circularBitmap ->
                mPaintView.paintViewListener?.onChangePipetteColor(
                    pixel, isChangeX, isChangeY, circularBitmap, true
                )
            }
        }
        pipetteBitmap?.recycle()
        pipetteBitmap = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pipette mode is handled even when drawing is disabled. A disabled view in any other mode
        // returns false, leaving the event to its parent.
        if (!mPaintView.isEnable || mPaintView.currentDrawObject.drawMode is DrawMode.Pipette) {
            if (mPaintView.currentDrawObject.drawMode is DrawMode.Pipette) {
                val x = getValidPoint(event.x.toInt(), width)
                // True only strictly inside the view. For example, with width 1080, x values 0 and
                // 1079 both give false.
                val isChangeX = x > 0 && x < width - 1
                val y = getValidPoint(event.y.toInt(), height)
                val isChangeY = y > 0 && y < height - 1

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStart()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touchMove(x, y, isChangeX, isChangeY)
                    }
                    MotionEvent.ACTION_UP -> {
                        touchUp(x, y, isChangeX, isChangeY)
                    }
                }

            } else {
                return false
            }
        } else {
            // Drawing uses the unclamped float coordinates, unlike the pipette path.
            val point = Point(event.x, event.y)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPaintView.touchStart(point)
                }
                MotionEvent.ACTION_MOVE -> {
                    mPaintView.touchMove(point)
                }
                MotionEvent.ACTION_UP -> {
                    mPaintView.touchUp(point)
                }
            }

        }
        // Every event handled by either the pipette or the drawing path is consumed.
        return true
    }

    fun setBitmap(bitmap: Bitmap? = null) {
        mPaintView.setImageBitmap(bitmap)
    }

    /**
     * All three layers share one MATCH_PARENT params object.
     */
    fun initDrawCanvas() {
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )

        mPaintView.layoutParams = lp
        onionFrame.layoutParams = lp
        onionFrame.alpha = 0.5f
        tracingPaperFrame.layoutParams = lp
        tracingPaperFrame.alpha = 0.5f


        isExistOnionFrame = false
        for (view in children) {
            if (view == onionFrame || view == tracingPaperFrame) isExistOnionFrame = true
        }
        // The add order sets the stacking: the onion image is below the paint view, and the
        // tracing paper is on top. Skipping the adds on a repeat call avoids adding views that
        // already have a parent.
        if (!isExistOnionFrame) {
            addView(onionFrame)
            addView(mPaintView)
            addView(tracingPaperFrame)
        }

        // Replaced on every call. A multi-finger gesture flags the paint view and notifies its
        // listener.
        setOnTouchListener(MultiTouchListener {
            mPaintView.isDoubleFinger = true
            mPaintView.paintViewListener?.onClickDoubleFinger()
        })
    }

    /**
     * Clears the paint view's canvas before drawing the bitmap at the origin, and invalidates it.
     * drawDataList below draws over the existing content instead, and does not invalidate. In both
     * methods, a null extra canvas skips the drawing, but savePreview still runs.
     */
    fun redrawBitmap(bitmap: Bitmap) {
        mPaintView.redrawCanvas()
        mPaintView.getExtraCanvas()?.drawBitmap(bitmap, 0f, 0f, null)
        mPaintView.invalidate()
        mPaintView.savePreview()
    }

    fun drawDataList(bitmap: Bitmap) {
        mPaintView.getExtraCanvas()?.drawBitmap(bitmap, 0f, 0f, null)
        mPaintView.savePreview()
    }

    fun setCurrentFrame(extraBitmap: Bitmap) {
        mPaintView.initCanvas(extraBitmap)
    }

    /**
     * Stores a copy whose colour has gone through getColor, leaving the caller's object unchanged.
     */
    fun setDrawData(data: DrawObject) {
        mPaintView.currentDrawObject = data.copy(color = getColor(data.color))
    }

    fun setGif(isGif: Boolean) {
        mPaintView.isEnoughFramesForGif = isGif
    }

    fun enableDraw(enable: Boolean) {
        mPaintView.isEnable = enable
    }

    fun setDrawListener(listener: IPaintViewListener) {
        mPaintView.listener = listener
    }

    /**
     * Invalidates only when the value actually changes.
     */
    fun setGridMode(isGridOn: Boolean) {
        if (mPaintView.isShowGrid != isGridOn) {
            mPaintView.isShowGrid = isGridOn
            mPaintView.invalidate()
        }
    }

    /**
     * The bitmap is set even when the layer is hidden; passing null clears it.
     */
    fun setOnionMode(mode: Boolean, frameBitmap: Bitmap? = null) {
        onionFrame.visibility = if (mode) VISIBLE else GONE
        onionFrame.setImageBitmap(frameBitmap)
    }

    /**
     * Looks up the given name as a drawable in this app's package and tints it with the accent
     * colour. Nothing in this class hides the layer again.
     */
    fun setTracingPaper(tracingPaper: String) {
        tracingPaperFrame.visibility = VISIBLE
        val resourceId =
            resources.getIdentifier(tracingPaper, "drawable", context.packageName)
        tracingPaperFrame.setImageResource(resourceId)
        val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent))
        ImageViewCompat.setImageTintList(tracingPaperFrame, color)
    }

    private companion object {
        /**
         * Magnifier radius in screen pixels; the code divides it by scaleX to get snapshot pixels.
         */
        @Deprecated("Use screen density")
        const val MAGNIFYING_GLASS_RADIUS = 50
    }
}
