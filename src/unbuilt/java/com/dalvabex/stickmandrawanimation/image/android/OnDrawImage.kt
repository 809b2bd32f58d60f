/*
 * Replays recorded drawing objects onto an Android canvas and bitmap, choosing the drawing step
 * from each object's draw mode. concurrentDrawCanvas walks a copy of the list on the Default
 * dispatcher and hands each object to onDrawImage, which builds a new paint and then flood-fills,
 * strokes a path, draws a shape or scales a drawable into a rectangle. getRectF gives the bounds
 * for ovals, rectangles and stickers. Flood fills work on the bitmap argument, while every other
 * mode draws through the canvas argument.
 */
package com.dalvabex.stickmandrawanimation.image.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Point
import com.dalvabex.stickmandrawanimation.models.Shapes

import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.concurrentDrawCanvas(
    drawList: List<DrawObject>,
    extraCanvas: Canvas?,
    extraBitmap: Bitmap?,
) {
    withContext(Dispatchers.Default) {
        var previousModeTool: DrawMode = DrawMode.Brush
        try {
            // The list is copied into a queue and the loop runs over that copy; a
            // ConcurrentModificationException or NullPointerException caught below ends the replay
            // at the object where it was thrown.
            for (i in ConcurrentLinkedQueue(drawList)) {
                // A flood fill that directly follows another one is drawn in its own context
                if (previousModeTool is DrawMode.FloodFill && i.drawMode is DrawMode.FloodFill) {
                    withContext(Dispatchers.Default) {
                        onDrawImage(drawObject = i, canvas = extraCanvas, bitmap = extraBitmap)
                    }
                } else {
                    onDrawImage(drawObject = i, canvas = extraCanvas, bitmap = extraBitmap)
                }
                // Remembering the mode lets the next object detect two flood fills in a row;
                // starting from Brush means the first object never takes the nested branch.
                previousModeTool = i.drawMode
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}

/**
 * Orders two corner points into left/top minima and right/bottom maxima, then adds 50 to the right
 * and bottom edges: points (100,40) and (20,80) give left 20, top 40, right 150, bottom 130. Fewer
 * than two points fall back to a 1x1 rectangle at the origin.
 */
fun getRectF(points: List<Point>): RectF = try {
    RectF(
        if (points[0].x > points[1].x) points[1].x else points[0].x,
        if (points[0].y > points[1].y) points[1].y else points[0].y,
        (if (points[0].x > points[1].x) points[0].x else points[1].x) + 50,
        (if (points[0].y > points[1].y) points[0].y else points[1].y) + 50,
    )
} catch (e: IndexOutOfBoundsException) {
    e.printStackTrace()
    RectF(0f, 0f, 1f, 1f)
}

suspend fun Context.onDrawImage(
    drawObject: DrawObject,
    canvas: Canvas?,
    bitmap: Bitmap?,
) {
    // A fresh paint per object keeps color, width and eraser settings from carrying over between
    // objects.
    val paint = MyPaint()
    when (drawObject.drawMode) {
        is DrawMode.FloodFill -> {
            paint.isEraser = false
            if (drawObject.points.isNotEmpty() && bitmap != null) {
                // Only the first point seeds the fill, and toInt truncates its coordinates, so
                // 12.9 becomes pixel 12.
                val point = drawObject.points.first()
                ForestFireFloodFillAlgorithm().floodFill(
                    bitmap = bitmap,
                    x = point.x.toInt(),
                    y = point.y.toInt(),
                    color = drawObject.color,
                )
            }
        }

        is DrawMode.Brush, DrawMode.Eraser -> {
            val path = Path()
            paint.isEraser = drawObject.drawMode is DrawMode.Eraser
            // An eraser keeps the paint's own color; only brush strokes take the object's color.
            if (!paint.isEraser) paint.color = drawObject.color
            paint.strokeWidth = drawObject.brushSize
            drawObject.points.forEachIndexed { index, point ->
                if (index == 0) path.moveTo(point.x, point.y)
                path.lineTo(point.x, point.y)
            }
            canvas?.drawPath(path, paint)
            path.reset()
        }

        is DrawMode.Shape -> {
            paint.isEraser = false
            paint.color = drawObject.color
            paint.strokeWidth = drawObject.brushSize
            // Shapes need exactly two points; any other count draws nothing.
            if (drawObject.points.size == 2)
                when (drawObject.shape) {
                    is Shapes.Line -> {
                        drawObject.points.let {
                            canvas?.drawLine(
                                it[0].x,
                                it[0].y,
                                it[1].x,
                                it[1].y,
                                paint,
                            )
                        }
                    }

                    is Shapes.Oval -> {
                        canvas?.drawOval(
                            getRectF(drawObject.points),
                            paint,
                        )
                    }

                    is Shapes.Rect -> {
                        canvas?.drawRect(
                            getRectF(drawObject.points),
                            paint,
                        )
                    }

                    null -> Unit
                }
        }

        is DrawMode.Sticker, DrawMode.Gif -> {
            paint.isEraser = false
            if (drawObject.points.size != 2) {
                return
            }
            val dst = getRectF(drawObject.points)
            // The sticker drawable is looked up by name among drawable resources at draw time, and
            // drawBitmap with a null source rectangle scales the whole bitmap into dst.
            try {
                (AppCompatResources.getDrawable(
                    this, resources.getIdentifier(
                        drawObject.stickerName, "drawable", packageName
                    )
                )?.toBitmap())?.let { bitmap ->
                    canvas?.drawBitmap(bitmap, null, dst, paint)
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            } catch (e: java.lang.OutOfMemoryError) {
                e.printStackTrace()
                // A toast has to be shown from the main thread, so the out-of-memory message
                // switches to Main.
                withContext(Dispatchers.Main) {
                    showToast(R.string.out_of_memory_text)
                }
            }
        }
    }
}

fun Context.showToast(stringResources: Int) {
    // Takes a string resource id and shows it with the long duration.
    Toast.makeText(this, stringResources, Toast.LENGTH_LONG).show()
}
