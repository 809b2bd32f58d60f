/*
 * Lists the five drawing tools: brush, eraser, flood fill, shape and sticker.
 */
package com.dalvabex.stickmandrawanimation.ui

enum class DrawMode {
    BRUSH,
    ERASER,
    FLOOD_FILL,
    SHAPE,
    STICKER
}
