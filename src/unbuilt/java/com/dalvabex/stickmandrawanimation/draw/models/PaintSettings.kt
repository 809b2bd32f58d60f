/*
 * Describes a stroke's paint as a color, a width and an integer eraser value, serialized under
 * short one-letter names.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("ps")
data class PaintSettings(
    @SerialName("c")
    val color: Int,
    @SerialName("w")
    val width: Float,
    @SerialName("e")
    val isEraser: Int
)
