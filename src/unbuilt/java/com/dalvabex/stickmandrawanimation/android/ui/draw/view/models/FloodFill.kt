/*
 * A serializable drawing step that flood-fills from a stored pixel point with a colour; the serial
 * name "flood_fill" tags it among DrawObject subtypes.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.ForestFireFloodFillAlgorithm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("flood_fill")
class FloodFill constructor(private val point: Pair<Int, Int>, val color: Int) : DrawObject() {

    override fun draw(canvas: Canvas, bitmap: Bitmap, context: Context) {
        // Writes into the given bitmap rather than through the canvas, and creates a new algorithm
        // object on each call, so no fill state carries over between draws.
        ForestFireFloodFillAlgorithm().floodFill(bitmap, point.first, point.second, color)
    }
}
