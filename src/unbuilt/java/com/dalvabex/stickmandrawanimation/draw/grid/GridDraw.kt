/*
 * Draws a faint red grid over a canvas. init sizes square cells so that the shorter canvas side
 * holds seven of them and counts the lines for each axis. showGrid then draws that many vertical
 * and horizontal lines. init must run before showGrid, or both counts stay zero and nothing is
 * drawn.
 */
package com.dalvabex.stickmandrawanimation.draw.grid

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.min

class GridDraw {

    private var gridSpacing: Float = 0.toFloat()
    private var xLines = 0
    private var xOffset = 0
    private var yLines = 0
    private var yOffset = 0
    private val gridSize = 7
    private val paintGrid: Paint = Paint().apply {
        color = Color.RED
        alpha = 50
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1f
    }

    fun init(canvas: Canvas) {
        val width = canvas.width
        val height = canvas.height

        // Example: a 700×1400 canvas gives a spacing of 100, so 7 vertical lines and 14 horizontal
        // lines.
        gridSpacing = min(width, height) / gridSize.toFloat()
        xLines = (width / gridSpacing).toInt()
        yLines = (height / gridSpacing).toInt()
    }

    fun showGrid(canvas: Canvas) {
        for (x in 1..xLines) {
            val startX = xOffset + x * gridSpacing
            canvas.drawLine(
                startX,
                yOffset.toFloat(),
                startX,
                canvas.height.toFloat(), paintGrid
            )
        }
        for (y in 1..yLines) {
            val startY = yOffset + y * gridSpacing
            canvas.drawLine(
                xOffset.toFloat(),
                startY,
                canvas.width.toFloat(),
                startY, paintGrid
            )
        }
    }

}
