/*
 * Describes one drawn element for kotlinx.serialization: its color, brush size, a mutable point
 * list, draw mode, shape and sticker name, each with a default.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only points has no SerialName, so it is written under its property name, and it is the only
 * property that can be reassigned.
 */
@Serializable
@SerialName("draw_object_data")
data class DrawObject(
    @SerialName("color") val color: Int = 0xFF000000.toInt(),
    @SerialName("brush_size") val brushSize: Float = 10f,
    var points: MutableList<Point> = mutableListOf(),
    @SerialName("draw_mode_data") val drawMode: DrawMode = DrawMode.Brush,
    @SerialName("shape_data") val shape: Shapes = Shapes.None,
    @SerialName("sticker_name") val stickerName: String = ""
)
