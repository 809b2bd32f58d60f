/*
 * A serializable pair of float coordinates, used as the element type of the points list in
 * DrawObject.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("point")
data class Point(val x: Float, val y: Float)
