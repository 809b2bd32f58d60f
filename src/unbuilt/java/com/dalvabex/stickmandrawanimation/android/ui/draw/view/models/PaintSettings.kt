/*
 * Holds brush settings for serialization: a colour, a stroke width, and an eraser flag stored as
 * an integer under "is_eraser".
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("paint_settings")
data class PaintSettings(
    val color: Int,
    val width: Float,
    @SerialName("is_eraser")
    val isEraser: Int
)
