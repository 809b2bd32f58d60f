/*
 * Pairs an Android Point with an integer color value.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import android.graphics.Point

data class PointAndColor(
    val point: Point,
    val color: Int
)
