/*
 * Builds a modifier that, on every draw, turns the shape into an outline at the current size and
 * paints it with the Android framework shadow layer.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a blurred shadow of the shape in the given colour behind the content, moved down by
 * offsetY.
 */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Dp,
    offsetY: Dp,
): Modifier = drawBehind {
    val outline = shape.createOutline(size, layoutDirection, this)
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        // The fill is fully transparent so only the shadow shows; the shadow keeps the given
        // colour.
        this.color = color.copy(alpha = 0f).toArgb()
        // Blur and offset go from dp to pixels: a blur of 8.dp at density 2 gives a 16 px radius;
        // the x offset is always 0.
        setShadowLayer(blur.toPx(), 0f, offsetY.toPx(), color.toArgb())
    }
    drawIntoCanvas { canvas -> canvas.drawOutline(outline, paint) }
}
