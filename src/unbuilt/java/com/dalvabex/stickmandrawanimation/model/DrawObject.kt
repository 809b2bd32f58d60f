/*
 * Holds one drawing element as kotlinx-serializable data; every property has a default, so keys
 * missing from the input decode to those defaults.
 */
package com.dalvabex.stickmandrawanimation.model

import android.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name stands in for the class name wherever the serializer records the type.
 */
@SerialName("draw_object_data")
@Serializable
data class DrawObject constructor(
    val color: Int = Color.BLACK,
    @SerialName("brush_size") val brushSize: Float = 10f,
    var points: MutableList<Point> = mutableListOf(),
    @SerialName("draw_mode_data") val drawMode: DrawMode = DrawMode.Brush,
    @SerialName("shape_data") val shape: Shapes = Shapes.None,
    @SerialName("sticker_name") val stickerName: String = ""
)
