/*
 * Defines the closed set of drawing tools as a serializable sealed class, each tool a singleton
 * object that kotlinx.serialization tells apart by its SerialName.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("draw_mode")
sealed class DrawMode {
    /**
     * Encoded under "brash", not the object's name, and decoding matches that string, so changing
     * it changes how stored values decode.
     */
    @Serializable
    @SerialName("brash")
    data object Brush : DrawMode()

    @Serializable
    @SerialName("eraser")
    data object Eraser : DrawMode()

    @Serializable
    @SerialName("flood_fill")
    data object FloodFill : DrawMode()

    @Serializable
    @SerialName("shape")
    data object Shape : DrawMode()

    @Serializable
    @SerialName("file_image")
    data object FileImage : DrawMode()

    @Serializable
    @SerialName("sticker")
    data object Sticker : DrawMode()

    @Serializable
    @SerialName("gif")
    data object Gif : DrawMode()

    @Serializable
    @SerialName("pipette")
    data object Pipette : DrawMode()
}
