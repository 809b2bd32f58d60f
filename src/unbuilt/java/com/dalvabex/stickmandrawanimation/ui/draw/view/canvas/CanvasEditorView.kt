/*
 * Hosts the drawing surface between an onion-skin image below and a tracing-paper image above, and
 * routes touches either to the paint view or to a pipette color picker. Setup, frame images, draw
 * settings and bitmaps are passed through to NewPaintView. In pipette mode a gesture snapshots the
 * whole view once on touch down into a bitmap padded by the magnifier radius. Each move and the
 * final up then read a pixel from that snapshot and crop a circular magnifier around it, and the
 * up also releases the snapshot.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.model.DrawMode
import com.dalvabex.stickmandrawanimation.model.DrawObject
import com.dalvabex.stickmandrawanimation.model.Point
import com.dalvabex.stickmandrawanimation.ui.draw.view.scale.MultiTouchListener
import com.dalvabex.stickmandrawanimation.util.getPixelColor
import com.dalvabex.stickmandrawanimation.util.getValidPoint
import com.dalvabex.stickmandrawanimation.util.showToast

class CanvasEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily, so a call that reaches it before initDrawCanvas builds it but does not
     * attach it to the layout.
     */
    val mPaintView: NewPaintView by lazy { NewPaintView(context) }
    private val onionFrame by lazy { ImageView(context) }
    private val tracingPaperFrame by lazy { ImageView(context) }

    /**
     * Set during initDrawCanvas when either overlay is already a child, which keeps repeated calls
     * from adding the three views twice.
     */
    private var isExistOnionFrame = false
    /**
     * Snapshot held from touch down to touch up of one pipette gesture and null otherwise.
     */
    private var pipetteBitmap: Bitmap? = null

    fun setGridMode(isShowGrid: Boolean) {
        // Invalidates only when the flag actually changes, so repeated calls with the same value
        // cost no redraw.
        if (mPaintView.isShowGrid != isShowGrid) {
            mPaintView.isShowGrid = isShowGrid
            mPaintView.invalidate()
        }
    }

    fun setGif(isEnoughFrames: Boolean) {
        mPaintView.setEnoughFramesForGif(isEnoughFrames)
    }

    /**
     * All three children share one match-parent params object, so they overlap exactly.
     */
    fun initDrawCanvas() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        mPaintView.layoutParams = params

        onionFrame.layoutParams = params
        onionFrame.alpha = 0.5f
        tracingPaperFrame.layoutParams = params
        tracingPaperFrame.alpha = 0.5f

        isExistOnionFrame = false

        children.forEach {
            if (it == onionFrame || it == tracingPaperFrame) {
                isExistOnionFrame = true
            }
        }

        if (!isExistOnionFrame) {
            // Order sets stacking: the onion frame is drawn first, under the paint view, and the
            // tracing paper last, on top of it; both overlays are half transparent.
            addView(onionFrame)
            addView(mPaintView)
            addView(tracingPaperFrame)
        }

        // A multi-touch gesture on the container switches the paint view into double-finger state
        // before notifying its listener.
        setOnTouchListener(MultiTouchListener { mPaintView.setDoubleFinger(true); mPaintView.paintViewListener?.onClickDoubleFinger() })
    }

    fun setTracingPaper(tracingPaper: String) {
        tracingPaperFrame.visibility = View.VISIBLE
        // The drawable is looked up by its resource name at runtime.
        val resId: Int = resources.getIdentifier(tracingPaper, "drawable", context.packageName)
        tracingPaperFrame.setImageResource(resId)
        // Names containing light_garland or light_boat keep their own colors, and every other
        // tracing image is multiplied by the accent color.
        if (!tracingPaper.run { contains("light_garland") || contains("light_boat") }) {
            val colorCustom = ContextCompat.getColor(context, R.color.accent)
            tracingPaperFrame.setColorFilter(colorCustom, PorterDuff.Mode.MULTIPLY)
        } else {
            tracingPaperFrame.clearColorFilter()
        }
    }

    fun setOnionMode(mode: Boolean, mBitmap: Bitmap? = null) {
        onionFrame.visibility = if (mode) View.VISIBLE else View.GONE
        // The bitmap is assigned even when hiding, so the default null also clears the image.
        onionFrame.setImageBitmap(mBitmap)
    }

    fun setDrawListener(resultDrawListener: IPaintViewListener) {
        mPaintView.setListener(resultDrawListener)
    }

    private fun getBitmapFromView(): Bitmap? =
            try {
                // RGB_565 has no alpha channel, so the snapshot is opaque; a missing background
                // throws here and yields null.
                val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val c = Canvas(returnedBitmap)
                background.draw(c)
                draw(c)
                getBitmapWithEdges(returnedBitmap)
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }

    private fun getBitmapWithEdges(bm: Bitmap): Bitmap {
        // Padding is the magnifier radius in unscaled view pixels, for example 50 / scaleX 2 = 25,
        // turning a 1000x800 snapshot into 1050x850.
        val edgePadding = MAGNIFYING_GLASS_RADIUS / scaleX
        val edgeInt = 2 * edgePadding
        val returnedBitmap = Bitmap.createBitmap(bm.width + edgeInt.toInt(), bm.height + edgeInt.toInt(), Bitmap.Config.RGB_565)
        val c = Canvas(returnedBitmap)
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.status_bar)
        paint.isAntiAlias = true
        // The border is filled with the status bar color, so the magnifier shows that color past
        // the drawing's edges.
        c.drawRect(0f, 0f, returnedBitmap.width.toFloat(), returnedBitmap.height.toFloat(), paint)
        c.drawBitmap(bm, edgePadding, edgePadding, paint)
        return returnedBitmap
    }

    /**
     * Expects the already padded bitmap, so view point (x, y) sits at (x + radius, y + radius),
     * the circle's center. With radius 50 and a touch at (100, 200), the circle is centered at
     * (150, 250) and the 100x100 crop starts at (100, 200).
     */
    private fun getCircularBitmap(bm: Bitmap, x: Int, y: Int): Bitmap? {
        try {
            val radius = MAGNIFYING_GLASS_RADIUS / scaleX
            val edgeInt = 2 * radius
            val sizeX = bm.width + edgeInt
            val sizeY = bm.height + edgeInt
            val paint = Paint()
            val output = Bitmap.createBitmap(sizeX.toInt(), sizeY.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val rect = Rect(-radius.toInt(), -radius.toInt(), sizeX.toInt(), sizeY.toInt())
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawCircle(x + radius, y + radius, radius, paint)
            // SRC_IN keeps bitmap pixels only where the circle was painted, leaving the rest
            // transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // The source and destination rects are identical, so the bitmap is copied without
            // scaling or shifting.
            canvas.drawBitmap(bm, rect, rect, paint)
            return Bitmap.createBitmap(output, x, y, edgeInt.toInt(), edgeInt.toInt())
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
            showToast(context, R.string.out_of_memory_text)
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isChangeX: Boolean
        val isChangeY: Boolean

        val pointerX = event.x.toInt()
        val pointerY = event.y.toInt()

        when {
            // Drawing needs the paint view enabled, but the pipette branch below runs regardless
            // of that flag.
            mPaintView.isEnable && mPaintView.currentDrawObject.drawMode !is DrawMode.Pipette -> {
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
            mPaintView.currentDrawObject.drawMode is DrawMode.Pipette -> {
                val checkedX: Int = getValidPoint(pointerX, width)
                // A flag is true only when the coordinate lies strictly inside the view, not on
                // its first or last pixel.
                isChangeX = checkedX > 0 && checkedX < width - 1
                val checkedY: Int = getValidPoint(pointerY, height)
                isChangeY = checkedY > 0 && checkedY < height - 1
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStart()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touchMove(checkedX, checkedY, isChangeX, isChangeY)
                    }
                    MotionEvent.ACTION_UP -> {
                        touchUp(checkedX, checkedY, isChangeX, isChangeY)
                    }
                }
            }
            else -> return false
        }
        return true
    }

    private fun touchStart() {
        pipetteBitmap = getBitmapFromView()
    }

    private fun touchMove(x: Int, y: Int, isChangeX: Boolean, isChangeY: Boolean) {
        pipetteBitmap?.let { bitmap ->
            val color = getPixelColor(bitmap, x + getEdgePadding(), y + getEdgePadding())
            getCircularBitmap(bitmap, x, y)?.let { circularBitmap ->
                mPaintView.paintViewListener?.onChangePipetteColor(color, isChangeX, isChangeY, circularBitmap)
            }
        }
    }

    private fun touchUp(x: Int, y: Int, isChangeX: Boolean, isChangeY: Boolean) {
        pipetteBitmap?.let { bitmap ->
            val color = getPixelColor(bitmap, x + getEdgePadding(), y + getEdgePadding())
            getCircularBitmap(bitmap, x, y)?.let { circularBitmap ->
                mPaintView.paintViewListener?.onChangePipetteColor(color, isChangeX, isChangeY, circularBitmap, true)
            }
        }
        // Recycled after the last read so the next gesture starts from a fresh snapshot.
        pipetteBitmap?.recycle()
        pipetteBitmap = null
    }

    fun redrawBitmap(bitmap: Bitmap) {
        // Calls redrawCanvas before drawing the bitmap and invalidates afterwards, unlike
        // drawDataList, which draws over the existing content without invalidating.
        mPaintView.redrawCanvas()
        // When extraCanvas is null nothing is drawn, but the preview is still saved.
        mPaintView.extraCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        mPaintView.invalidate()
        mPaintView.savePreview()
    }

    fun drawDataList(bitmap: Bitmap) {
        mPaintView.extraCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        mPaintView.savePreview()
    }

    fun setCurrentFrame(bitmap: Bitmap) {
        mPaintView.initCanvas(bitmap)
    }

    fun setDrawData(drawObject: DrawObject) {
        // The copy keeps the caller's object unchanged; only the color is adjusted.
        mPaintView.currentDrawObject = drawObject.copy(color = getColor(drawObject.color))
    }

    fun enableDraw(enable: Boolean) {
        mPaintView.isEnable = enable
    }

    // Pure black is replaced by a near-black shade that depends on the alpha value
    private fun getColor(color: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)

        return when {
            // For example, black at alpha 180 becomes (10, 10, 10) and black at alpha 30 becomes
            // (25, 25, 25); any color with a nonzero channel is returned untouched.
            red == 0 && green == 0 && blue == 0 -> when {
                alpha == 255 -> Color.argb(alpha, 1, 1, 1)
                alpha in 201..254 -> Color.argb(alpha, 5, 5, 5)
                alpha in 151..200 -> Color.argb(alpha, 10, 10, 10)
                alpha in 101..150 -> Color.argb(alpha, 15, 15, 15)
                alpha in 51..100 -> Color.argb(alpha, 20, 20, 20)
                else -> Color.argb(alpha, 25, 25, 25)
            }
            else -> color
        }
    }

    fun setBitmap(mBitmap: Bitmap? = null) {
        mPaintView.setImageBitmap(mBitmap)
    }

    /**
     * Truncated to Int, so with scaleX 3 the padding is 16 although the border was drawn at about
     * 16.7.
     */
    private fun getEdgePadding() = (MAGNIFYING_GLASS_RADIUS / scaleX).toInt()

    private companion object {
        // Radius in view pixels before dividing by scaleX; the magnifier crop is twice this value
        // on each side.
        const val MAGNIFYING_GLASS_RADIUS = 50
    }
}
