/*
 * A serializable sealed marker type for drawing objects; its implementations must be in this
 * module and package.
 */
package com.dalvabex.stickmandrawanimation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("draw_object")
sealed interface DrawInterfaceObject
