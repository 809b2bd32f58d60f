/*
 * Draws a translucent red grid of square cells over the canvas. init must be called with the frame
 * size before showGrid, because until then the line counts are zero and nothing is drawn.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.view.canvas

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

internal class GridDraw {
    private var gridSpacing = 0f
    private val gridSize = 7
    private var xOffset = 0
    private var yOffset = 0
    private var xLines = 0
    private var yLines = 0
    private val paintGrid: Paint = Paint().apply {
        color = Color.RED
        alpha = 50
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1F
    }

    fun init(frameWidth: Int, frameHeight: Int) {
        // The smaller side is split into seven cells: a 700x1400 frame gives a spacing of 100,
        // with 7 vertical and 14 horizontal lines.
        gridSpacing = (minOf(frameWidth, frameHeight) / gridSize.toFloat())
        xLines = (frameWidth / gridSpacing).toInt()
        yLines = (frameHeight / gridSpacing).toInt()
    }

    fun showGrid(canvas: Canvas) {
        // The loop starts at 1, so no line is drawn on the left or top edge at offset zero.
        for (i in 1..xLines) {
            val x = xOffset + i * gridSpacing
            canvas.drawLine(
                x,
                yOffset.toFloat(),
                x,
                canvas.height.toFloat(),
                paintGrid
            )
        }
        for (j in 1..yLines) {
            val y = yOffset.toFloat() + j * gridSpacing
            canvas.drawLine(
                xOffset.toFloat(),
                y,
                canvas.width.toFloat(),
                y,
                paintGrid
            )
        }
    }
}
