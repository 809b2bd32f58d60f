/*
 * Keeps a rectangle's left, top, right and bottom edges as plain floats so they can be serialized.
 */
package com.dalvabex.stickmandrawanimation.draw.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("rf")
data class SerializedRectF(
    val l: Float,
    val t: Float,
    val r: Float,
    val b: Float
)
