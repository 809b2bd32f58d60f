/*
 * Draws a faint red grid whose square cells are sized so that seven fit across the canvas's
 * shorter side. init must run first to work out the spacing and line counts from the canvas size,
 * and showGrid then draws vertical and horizontal lines from that shared state.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.grid

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.min

class GridDraw {
    private val gridSize = 7

    private val paintGrid: Paint = Paint().apply {
        color = Color.RED
        alpha = 50
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1f
    }

    private var xOffset = 0
    private var yOffset = 0
    private var gridSpacing = 0f
    private var xLines = 0
    private var yLines = 0

    /**
     * Example: a 700x1400 canvas gives spacing min(100, 200) = 100, so 7 vertical and 14
     * horizontal lines.
     */
    fun init(canvas: Canvas) {
        val width = canvas.width
        val height = canvas.height

        val spacingX = width.toFloat() / gridSize
        val spacingY = height.toFloat() / gridSize
        gridSpacing = min(spacingX, spacingY)

        xLines = (width / gridSpacing).toInt()
        yLines = (height / gridSpacing).toInt()
    }

    fun showGrid(canvas: Canvas) {
        // Counting from 1 skips the left and top edges; before init both counts are 0, so nothing
        // is drawn.
        for (i in 1..xLines) {
            canvas.drawLine(
                xOffset + i * gridSpacing,
                yOffset.toFloat(),
                xOffset + i * gridSpacing,
                canvas.height.toFloat(),
                paintGrid
            )
        }

        for (i in 1..yLines) {
            canvas.drawLine(
                xOffset.toFloat(),
                yOffset + i * gridSpacing,
                canvas.width.toFloat(),
                yOffset + i * gridSpacing,
                paintGrid
            )
        }
    }
}
