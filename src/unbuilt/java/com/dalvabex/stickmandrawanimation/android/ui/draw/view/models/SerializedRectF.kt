/*
 * Plain serializable holder of left, top, right and bottom edges as floats.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw.view.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rect_f")
data class SerializedRectF(
    val l: Float,
    val t: Float,
    val r: Float,
    val b: Float
)
