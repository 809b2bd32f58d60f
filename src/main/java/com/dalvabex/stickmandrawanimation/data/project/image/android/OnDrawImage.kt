/*
 * Renders a list of DrawObject records onto an Android Canvas or Bitmap, one record at a time in
 * list order, so later records paint over earlier ones. concurrentDrawCanvas moves the work onto
 * the Default dispatcher, walks a ConcurrentLinkedQueue copy of the list and hands each record to
 * onDrawImage. onDrawImage sets up a fresh MyPaint and picks a routine by drawMode. Strokes,
 * shapes, stickers and file images go through the canvas, while flood fills write into the bitmap
 * directly. getRectF and getFileImageRectF turn a record's two points into the box that shapes and
 * images are drawn into.
 */
package com.dalvabex.stickmandrawanimation.data.project.image.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.Point
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.resource.R

import java.io.File
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Android implementation to draw images
 */

suspend fun Context.concurrentDrawCanvas(
    drawList: List<DrawObject>,
    extraCanvas: Canvas?,
    extraBitmap: Bitmap?
) {
    withContext(Dispatchers.Default) {
        try {
            var previousDrawMode: DrawMode = DrawMode.Brush
            // The list is copied into a ConcurrentLinkedQueue before iterating, and
            // previousDrawMode starts as Brush, so the first record never takes the flood-fill
            // branch.
            ConcurrentLinkedQueue(drawList).forEach {
                if (previousDrawMode is DrawMode.FloodFill && it.drawMode is DrawMode.FloodFill) {
                    // consecutive flood fills are drawn in their own Default context
                    withContext(Dispatchers.Default) {
                        onDrawImage(it, extraCanvas, extraBitmap)
                    }
                } else onDrawImage(it, extraCanvas, extraBitmap)
                // Remembered so the next record can tell whether it directly follows a flood fill.
                previousDrawMode = it.drawMode
            }
        } catch (e: ConcurrentModificationException) {
            // Either exception ends the loop, so records after the failing one are not drawn; the
            // error is only printed and the function returns normally.
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}

/**
 * Draws one record with a new MyPaint; a null canvas or bitmap makes the matching branch draw
 * nothing, and Pipette records never draw.
 */
suspend fun Context.onDrawImage(drawObject: DrawObject, canvas: Canvas?, bitmap: Bitmap?) {
    MyPaint().apply {
        when (drawObject.drawMode) {

            is DrawMode.Brush, DrawMode.Eraser -> {
                val path = Path()
                // Eraser records keep the paint's own color and only set isEraser, while Brush
                // records take the record's color.
                isEraser = drawObject.drawMode is DrawMode.Eraser
                if (!isEraser) {
                    color = drawObject.color
                }
                strokeWidth = drawObject.brushSize
                // For points A, B, C the path becomes moveTo A, lineTo A, lineTo B, lineTo C, a
                // polyline through every point in order.
                drawObject.points.forEachIndexed { index, point ->
                    if (index == 0) {
                        path.moveTo(point.x, point.y)
                    }
                    path.lineTo(point.x, point.y)
                }
                canvas?.drawPath(path, this)
                path.reset()
            }

            is DrawMode.FloodFill -> {
                isEraser = false
                // Only the first point seeds the fill, truncated to whole pixels, so (12.7, 3.2)
                // becomes (12, 3).
                if (drawObject.points.isNotEmpty() && bitmap != null) {
                    val filledPoint = drawObject.points.first()
                    ForestFireFloodFillAlgorithm().floodFill(
                        bitmap,
                        filledPoint.x.toInt(),
                        filledPoint.y.toInt(),
                        drawObject.color
                    )
                }
            }

            is DrawMode.Shape -> {
                isEraser = false
                color = drawObject.color
                strokeWidth = drawObject.brushSize
                val points = drawObject.points
                // Shapes use exactly two points, the start and end corners; any other count draws
                // nothing.
                if (points.size == 2) {
                    when (drawObject.shape) {

                        is Shapes.Line -> {
                            canvas?.drawLine(
                                points[0].x,
                                points[0].y,
                                points[1].x,
                                points[1].y,
                                this
                            )
                        }

                        is Shapes.Rect -> {
                            canvas?.drawRect(getRectF(points), this)
                        }

                        is Shapes.Oval -> {
                            canvas?.drawOval(getRectF(points), this)
                        }

                        is Shapes.None -> Unit
                    }
                }
            }

            is DrawMode.Sticker, DrawMode.Gif -> {
                isEraser = false
                val points = drawObject.points
                // This return leaves the whole onDrawImage, so a sticker or gif without exactly
                // two points draws nothing.
                if (points.size != 2) {
                    return
                }
                val rectF = getRectF(points)
                try {
                    // The drawable is looked up by stickerName among the app's drawable resources;
                    // a null drawable skips drawing, otherwise its bitmap is scaled to fill rectF.
                    AppCompatResources.getDrawable(
                        this@onDrawImage,
                        resources.getIdentifier(
                            drawObject.stickerName,
                            "drawable",
                            packageName
                        )
                    )?.toBitmap()?.let {
                        canvas?.drawBitmap(it, null, rectF, this)
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    // The toast is shown on the Main dispatcher because this code runs on Default.
                    withContext(Dispatchers.Main) {
                        showToast(R.string.out_of_memory_text)
                    }
                }
            }
            is DrawMode.FileImage -> {
                isEraser = false
                val points = drawObject.points
                if (points.size != 2) {
                    return
                }
                val rectF = getFileImageRectF(points)
                // stickerName is appended to the filesDir path with no separator added, so it
                // carries its own leading one.
                val imageFile = File(filesDir.absolutePath + drawObject.stickerName)
                if (!imageFile.exists()) { // Checking whether the file is available or not
                    return
                }
                // A file that BitmapFactory cannot decode gives null and the record is skipped.
                val imgBitmap = BitmapFactory.decodeFile(imageFile.path) ?: return
                canvas?.drawBitmap(imgBitmap, null, rectF, this)
            }

            is DrawMode.Pipette -> Unit
        }
    }
}

fun getRectF(points: List<Point>) = try {
    val left = if (points[0].x > points[1].x) points[1].x else points[0].x
    val top = if (points[0].y > points[1].y) points[1].y else points[0].y
    // The +50f makes the box 50 units wider and taller than the two points span: (100,40) and
    // (20,80) give left 20, top 40, right 150, bottom 130.
    val right = (if (points[0].x > points[1].x) points[0].x else points[1].x) + 50f
    val bottom = (if (points[0].y > points[1].y) points[0].y else points[1].y) + 50f

    RectF(left, top, right, bottom)
} catch (e: IndexOutOfBoundsException) {
    e.printStackTrace()
    // Fewer than two points fall back to a 1 by 1 box at the origin instead of throwing.
    RectF(0f, 0f, 1f, 1f)
}

/**
 * Same corner ordering without the padding, so file images fill exactly the box between the
 * points: (100,40) and (20,80) give (20,40,100,80).
 */
private fun getFileImageRectF(points: List<Point>) = try {
    val left = if (points[0].x > points[1].x) points[1].x else points[0].x
    val top = if (points[0].y > points[1].y) points[1].y else points[0].y
    val right = if (points[0].x > points[1].x) points[0].x else points[1].x
    val bottom = if (points[0].y > points[1].y) points[0].y else points[1].y

    RectF(left, top, right, bottom)
} catch (e: IndexOutOfBoundsException) {
    e.printStackTrace()
    RectF(0f, 0f, 1f, 1f)
}

/**
 * Shows the message for Toast.LENGTH_LONG; onDrawImage calls it from the Main dispatcher.
 */
fun Context.showToast(stringResources: Int) {
    Toast.makeText(this, stringResources, Toast.LENGTH_LONG).show()
}
