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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.ui.draw.view.scale.MultiTouchListener
import com.dalvabex.stickmandrawanimation.util.getPixelColor
import com.dalvabex.stickmandrawanimation.util.getValidPoint
import com.dalvabex.stickmandrawanimation.util.showToast

class CanvasLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val mPaintView: DrawView by lazy { DrawView(context) }
    private val onionFrame: ImageView by lazy { ImageView(context) }
    private val tracingPaperFrame: ImageView by lazy { ImageView(context) }
    private var isExistOnionFrame = false

    private var pipetteBitmap: Bitmap? = null

    /** Custom Views for work with canvas */

    fun initDrawCanvas() {
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        mPaintView.layoutParams = params
        onionFrame.layoutParams = params
        // Both overlays are drawn at 20% opacity so the drawing stays visible through them.
        onionFrame.alpha = 0.2f
        tracingPaperFrame.layoutParams = params
        tracingPaperFrame.alpha = 0.2f

        isExistOnionFrame = false
        // Guards repeated calls: the three layers are added once. Stacking order is onion skin
        // below the drawing, tracing paper above it.
        for (v in children){
            if (v == onionFrame || v == tracingPaperFrame){
                isExistOnionFrame = true
            }
        }

        if (!isExistOnionFrame) {
            addView(onionFrame)
            addView(mPaintView)
            addView(tracingPaperFrame)
        }

        setOnTouchListener(MultiTouchListener {
            mPaintView.isDoubleFinger = true
            mPaintView.paintViewListener?.onClickDoubleFinger()
        })
    }

    fun setCurrentFrame(bitmap: Bitmap){
        mPaintView.initCanvas(bitmap)
    }

    fun setBitmap(frame: Bitmap? = null) {
        mPaintView.setImageBitmap(frame)
    }

    fun setTracingPaper(tracingPaper: String, isBlackLesson: Boolean){
        tracingPaperFrame.visibility = View.VISIBLE

        // The tracing paper is looked up by drawable name at runtime.
        val resourceId = resources.getIdentifier(tracingPaper, "drawable", context.packageName)
        tracingPaperFrame.setImageResource(resourceId)

        if (isBlackLesson)
            // MULTIPLY with black turns every opaque pixel of the tracing paper black.
            tracingPaperFrame.setColorFilter(ContextCompat.getColor(context,R.color.black), PorterDuff.Mode.MULTIPLY)
    }

    fun setDrawListener(listener: IPaintViewListener) {
        mPaintView.setListener(listener)
    }

    fun setGif(isEnoughFrames: Boolean){
        mPaintView.isEnoughFramesForGif = isEnoughFrames
    }

    /**
     * The color is passed through getColor before the draw view sees it.
     */
    fun setDrawData(drawObject: DrawObject){
        val updatedDrawObject = drawObject. copy(color = getColor(drawObject.color))
        mPaintView.currentDrawObject = updatedDrawObject
    }

    private fun getColor(color: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = Color.alpha(color)

        // Pure black is swapped for a near-black that gets lighter as alpha drops; other colors
        // pass unchanged. Opaque black becomes argb(255, 1, 1, 1); black at alpha 180 becomes
        // argb(180, 10, 10, 10).
        return if (red == 0 && green == 0 && blue == 0) {
            if (alpha == 255) {
                Color.argb(alpha, 1, 1, 1)
            } else if (alpha in 201..254) {
                Color.argb(alpha, 5, 5, 5)
            } else if (alpha in 151..200) {
                Color.argb(alpha, 10, 10, 10)
            } else if (alpha in 101..150) {
                Color.argb(alpha, 15, 15, 15)
            } else if (alpha in 51..100) {
                Color.argb(alpha, 20, 20, 20)
            } else {
                Color.argb(alpha, 25, 25, 25)
            }
        } else {
            color
        }
    }

    fun redrawBitmap(bitmap: Bitmap) {
        mPaintView.redrawCanvas()
        val extraCanvas = mPaintView.extraCanvas
        extraCanvas?.drawBitmap(bitmap, 0F, 0F, null)
        mPaintView.invalidate()
        mPaintView.savePreview()
    }

    /**
     * Unlike redrawBitmap, this draws over the current canvas without calling redrawCanvas and
     * without invalidating.
     */
    fun drawDataList(bitmap: Bitmap) {
        val extraCanvas = mPaintView.extraCanvas
        extraCanvas?.drawBitmap(bitmap, 0F, 0F, null)
        mPaintView.savePreview()
    }

    fun setGridMode(isShowGrid: Boolean) {
        // Invalidates only when the grid flag actually changes.
        if (mPaintView.isShowGrid != isShowGrid) {
            mPaintView.isShowGrid = isShowGrid
            mPaintView.invalidate()
        }
    }

    fun setOnionMode(mode: Boolean, frame: Bitmap? = null) {
        onionFrame.visibility = if (mode) View.VISIBLE else View.GONE
        onionFrame.setImageBitmap(frame)
    }

    fun enableDraw(isEnable: Boolean){
        mPaintView.isEnable = isEnable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when {
            // Pipette handling runs even when drawing is disabled; any other mode with drawing
            // disabled returns false.
            mPaintView.isEnable && mPaintView.currentDrawObject.drawMode !is DrawMode.Pipette -> {
                val currentPoint = Point(event.x, event.y)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> mPaintView.touchStart(currentPoint)
                    MotionEvent.ACTION_UP -> mPaintView.touchUp(currentPoint)
                    MotionEvent.ACTION_MOVE -> mPaintView.touchMove(currentPoint)
                }
                true
            }
            mPaintView.currentDrawObject.drawMode is DrawMode.Pipette -> {
                val x: Int = event.x.toInt()
                val y: Int = event.y.toInt()
                val xValidation = getValidPoint(x, width)
                // True only strictly inside the view; the first and last pixel column count as the
                // edge.
                val isChangeX = xValidation > 0 && xValidation < width - 1
                val yValidation = getValidPoint(y, height)
                val isChangeY = yValidation > 0 && yValidation < height - 1
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> touchStart()
                    MotionEvent.ACTION_MOVE -> touchMove(xValidation, yValidation, isChangeX, isChangeY)
                    MotionEvent.ACTION_UP -> touchUp(xValidation, yValidation, isChangeX, isChangeY)
                }
                true
            }
            else -> false
        }
    }

    /** Pipette Methods */

    //S P A C E  T O  M A K E  T H E  C U R S O R  T H A N  T H E  S C R E E N  E D G E
    private fun getEdgePadding(): Int {
        // Offset from view coordinates into the bordered snapshot. At scaleX 1 it is 50 px; at
        // scaleX 2 it is 25.
        return (MAGNIFYING_GLASS_RADIUS / scaleX).toInt()
    }

    //g e t  p i p e t t e  b i t m a p
    private fun touchStart() {
        // The view is captured once per gesture; move and up sample this snapshot, not the live
        // canvas.
        pipetteBitmap = getBitmapFromView()
    }

    //u p d a t e s  m a g n i f y  b i t m a p  +  b r u s h  c o l o r
    private fun touchMove(x: Int, y:Int, isChangeX: Boolean, isChangeY: Boolean) {
        pipetteBitmap?.let { bitmap ->
            val pixel = bitmap.getPixelColor(x + getEdgePadding(), y + getEdgePadding())
            val magnifyBitmap: Bitmap? = getCircularBitmap(bitmap, x, y)
            magnifyBitmap?.let {
                mPaintView.paintViewListener?.onChangePipetteColor(pixel, isChangeX, isChangeY, it)
            }
        }
    }

    //c l o s e  p i p e t t e
    private fun touchUp(x: Int, y:Int, isChangeX: Boolean, isChangeY: Boolean){
        pipetteBitmap?.let { bitmap ->
            val pixel = bitmap.getPixelColor(x + getEdgePadding(), y + getEdgePadding())
            val magnifyBitmap: Bitmap? = getCircularBitmap(bitmap, x, y)
            magnifyBitmap?.let {
                mPaintView.paintViewListener?.onChangePipetteColor(pixel, isChangeX, isChangeY, it, true)
            }
        }
        // The snapshot is freed after the final color is reported, so a later move without a new
        // down does nothing.
        pipetteBitmap?.recycle()
        pipetteBitmap = null
    }

    //g e t  b i t m a p  f r o m  c a n v a s  +  p o c k e t  c a n v a s
    //w i t h  s c r e e n  e d g e s
    private fun getBitmapFromView(): Bitmap? {
        return try {
            // RGB_565 keeps no alpha, so sampled colors are always opaque.
            val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            // A null background throws here, the snapshot stays null and the pipette reports
            // nothing for this gesture.
            this.background.draw(canvas)
            this.draw(canvas)
            getBitmapWithEdges(bitmap)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

    //g e t  b i t m a p  w i t h  s c r e e n  e d g e s
    private fun getBitmapWithEdges(bitmap: Bitmap): Bitmap {
        // The border lets the lens sample past the view edges. A 1080×1920 view at scaleX 1 gives
        // a 1180×2020 bitmap.
        val deltaRadius = MAGNIFYING_GLASS_RADIUS / scaleX
        val doubleDeltaRadius = (2 * deltaRadius).toInt()

        //c r e a t e  b i t m a p  w i t h  d e l t a  r a d i u s
        val bitmapWithEdges = Bitmap.createBitmap(
            bitmap.width + doubleDeltaRadius,
            bitmap.height + doubleDeltaRadius,
            Bitmap.Config.RGB_565
        )
        val bitmapCanvas = Canvas(bitmapWithEdges)
        val paint = Paint()
        paint.color = ContextCompat.getColor(context,R.color.status_bar)
        paint.isAntiAlias = true
        // The border is filled with status_bar color, which is what the pipette reads beyond the
        // edges.
        bitmapCanvas.drawRect(0f,0f, bitmapWithEdges.width.toFloat(),bitmapWithEdges.height.toFloat(), paint)
        bitmapCanvas.drawBitmap(bitmap, deltaRadius, deltaRadius, paint)
        return bitmapWithEdges
    }

    //N E W  B I T M A P  W I T H  C I R C L E  L E N S  A N D  E D G E S
    private fun getCircularBitmap(bitmap: Bitmap, x: Int, y: Int): Bitmap? {
        return try {
            val deltaRadius = MAGNIFYING_GLASS_RADIUS / scaleX
            val doubleDeltaRadius = (2 * deltaRadius).toInt()
            val bitmapWidth = bitmap.width + doubleDeltaRadius
            val bitmapHeight = bitmap.height + doubleDeltaRadius

            val paint = Paint()

            //c r e a t e  r e s i z e d  b i t m a p
            val resizedCircleBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val resizedBitmapCanvas = Canvas(resizedCircleBitmap)
            val resizedRect = Rect(-deltaRadius.toInt(), -deltaRadius.toInt(), bitmapWidth, bitmapHeight)
            // The canvas is cleared to transparent; the circle then acts as a mask, and SRC_IN
            // keeps the snapshot only inside it.
            resizedBitmapCanvas.drawARGB(0, 0, 0, 0)
            resizedBitmapCanvas.drawCircle(
                x + deltaRadius,
                y + deltaRadius,
                deltaRadius,
                paint
            )
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // Source and destination rects are identical, so the copy is 1:1 with no scaling.
            resizedBitmapCanvas.drawBitmap(bitmap, resizedRect, resizedRect, paint)
            // S I Z E  O F  P I P E T T E  C U R S O R
            Bitmap.createBitmap(resizedCircleBitmap, x, y, doubleDeltaRadius, doubleDeltaRadius)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            context.showToast(R.string.out_of_memory_text)
            null
        }
    }

    private companion object {
        const val MAGNIFYING_GLASS_RADIUS = 50
    }
}
