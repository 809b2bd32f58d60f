package com.dalvabex.stickmandrawanimation.ui.cropimage.cropwindow.edge

/**
 * The four edges of the crop window; each holds its coordinate in the image's pixels.
 */
enum class Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    var coordinate: Float = 0f

    fun offset(distance: Float) {
        coordinate += distance
    }

    companion object {
        val width: Float get() = RIGHT.coordinate - LEFT.coordinate
        val height: Float get() = BOTTOM.coordinate - TOP.coordinate
    }
}
