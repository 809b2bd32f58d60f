/*
 * Crops a shown image through a window whose four edges live in the Edge enum, measured in the
 * image's own pixels. Changing the image, the fixed-ratio flag or the ratio rebuilds the window
 * through resetWindow. A drag turns the finger's view-pixel movement into image pixels by the
 * image matrix's x scale, then moves the edges. onDraw maps the edges back to view coordinates to
 * shade the area outside the window. Edge entries are enum singletons, so every instance of this
 * view shares one window.
 */
package com.dalvabex.stickmandrawanimation.ui.cropimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.dalvabex.stickmandrawanimation.ui.cropimage.cropwindow.edge.Edge

/**
 * Shows an image with a crop window over it. The window keeps the aspect ratio (width / height)
 * when the ratio is fixed, starts as the largest centred window that fits the image, and is moved
 * by dragging. getCroppedImage returns the part of the image under the window.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * When true, resetWindow shapes the window to aspectRatio; when false, the window covers the
     * whole image.
     */
    private var isFixedAspectRatio = false
    /**
     * Width over height; it only changes to positive values, so resetWindow never divides by zero.
     */
    private var aspectRatio = 1f
    /**
     * Last touch position in view pixels; each move is measured from it.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val windowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    private val shadePaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }

    init {
        // FIT_CENTER scales both axes equally, so the x scale read in onTouchEvent also holds for
        // y.
        scaleType = ScaleType.FIT_CENTER
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        isFixedAspectRatio = fixed
        resetWindow()
    }

    fun setAspectRatio(ratio: Float) {
        // A non-positive ratio is ignored, but the window is still reset.
        if (ratio > 0f) aspectRatio = ratio
        resetWindow()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        resetWindow()
    }

    /**
     * The image part under the crop window, or null while no bitmap image is shown.
     */
    fun getCroppedImage(): Bitmap? {
        // Only a bitmap drawable can be cut; any other drawable gives null.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
        // Edges are truncated to whole pixels and clamped into the bitmap: on a 100x80 bitmap,
        // left 90 with width 30 gives width 10, and width is at least 1.
        val left = Edge.LEFT.coordinate.toInt().coerceIn(0, bitmap.width - 1)
        val top = Edge.TOP.coordinate.toInt().coerceIn(0, bitmap.height - 1)
        val width = Edge.width.toInt().coerceIn(1, bitmap.width - left)
        val height = Edge.height.toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    private fun resetWindow() {
        val image = drawable ?: return
        val imageWidth = image.intrinsicWidth.toFloat()
        val imageHeight = image.intrinsicHeight.toFloat()
        // Drawables without an intrinsic size keep the previous edges.
        if (imageWidth <= 0f || imageHeight <= 0f) return
        var width = imageWidth
        var height = imageHeight
        if (isFixedAspectRatio) {
            // The window loses width when the image is wider than the ratio, otherwise height:
            // 400x200 at ratio 1 gives 200x200 at left 100, top 0.
            if (imageWidth / imageHeight > aspectRatio) width = imageHeight * aspectRatio
            else height = imageWidth / aspectRatio
        }
        Edge.LEFT.coordinate = (imageWidth - width) / 2f
        Edge.TOP.coordinate = (imageHeight - height) / 2f
        Edge.RIGHT.coordinate = Edge.LEFT.coordinate + width
        Edge.BOTTOM.coordinate = Edge.TOP.coordinate + height
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no image, the touch is not taken and passes on.
        val image = drawable ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val scale = FloatArray(9).also { imageMatrix.getValues(it) }[Matrix.MSCALE_X]
                if (scale > 0f) {
                    moveWindow(
                        (event.x - lastX) / scale,
                        (event.y - lastY) / scale,
                        image.intrinsicWidth.toFloat(),
                        image.intrinsicHeight.toFloat()
                    )
                }
                // Updated even when a zero scale skips the move, so the next delta starts from
                // here.
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        // Every event is consumed while an image is shown.
        return true
    }

    /**
     * Clamping means a window at left 5 moves at most 5 to the left; all four edges shift equally,
     * so the window size never changes.
     */
    private fun moveWindow(dx: Float, dy: Float, imageWidth: Float, imageHeight: Float) {
        // The window stays inside the image.
        val x = dx.coerceIn(-Edge.LEFT.coordinate, imageWidth - Edge.RIGHT.coordinate)
        val y = dy.coerceIn(-Edge.TOP.coordinate, imageHeight - Edge.BOTTOM.coordinate)
        Edge.LEFT.offset(x)
        Edge.RIGHT.offset(x)
        Edge.TOP.offset(y)
        Edge.BOTTOM.offset(y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null) return
        val window = RectF(
            Edge.LEFT.coordinate, Edge.TOP.coordinate, Edge.RIGHT.coordinate, Edge.BOTTOM.coordinate
        )
        // The image matrix maps drawable pixels into the content area, so padding is added to
        // reach view coordinates.
        val matrix = Matrix(imageMatrix).apply { postTranslate(paddingLeft.toFloat(), paddingTop.toFloat()) }
        matrix.mapRect(window)
        // Four bands shade what lies outside the window: full width above and below it, then left
        // and right between its top and bottom.
        canvas.drawRect(0f, 0f, width.toFloat(), window.top, shadePaint)
        canvas.drawRect(0f, window.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, window.top, window.left, window.bottom, shadePaint)
        canvas.drawRect(window.right, window.top, width.toFloat(), window.bottom, shadePaint)
        canvas.drawRect(window, windowPaint)
    }
}
