/*
 * Draws a faint red square grid over a canvas. Call init with the view size before showGrid: init
 * sizes each cell so the shorter side holds seven cells and counts the lines that fit across and
 * down, and showGrid then strokes those lines.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.canvas

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class GridDraw {

    private val gridSize = 7
    private var xOffset = 0
    private var yOffset = 0

    private var gridSpacing: Float = 0.toFloat()
    private var xLines: Int = 0
    private var yLines: Int = 0

    private val paintGrid = Paint().apply {
        color = Color.RED
        alpha = 50
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 1f
    }

    fun init(w: Int, h: Int) {
        val minSide = minOf(w, h)
        // For example, 1080 by 1920 gives a spacing of about 154.3, so xLines is 7 and yLines is
        // 1920 / 154.3 truncated to 12.
        gridSpacing = minSide / gridSize.toFloat()
        xLines = (w / gridSpacing).toInt()
        yLines = (h / gridSpacing).toInt()
    }

    fun showGrid(canvas: Canvas) {
        // Starting at 1 skips a line on the top and left edges; before init both counts are zero,
        // so nothing is drawn.
        for (i in 1..xLines) {
            canvas.drawLine(xOffset + i * gridSpacing, yOffset.toFloat(), xOffset + i * gridSpacing,
                canvas.height.toFloat(), paintGrid)
        }

        for (i in 1..yLines) {
            canvas.drawLine(xOffset.toFloat(), yOffset + i * gridSpacing,
                canvas.width.toFloat(), yOffset + i * gridSpacing, paintGrid)
        }
    }

}
