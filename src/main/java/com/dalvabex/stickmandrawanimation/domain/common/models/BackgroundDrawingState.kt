/*
 * The background's drawing mode: an image, a color, or a pattern that names its background image.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

sealed class BackgroundDrawingState {
    data object Image : BackgroundDrawingState()

    data object Color : BackgroundDrawingState()

    data class Pattern(
        val backgroundImage: String,
    ) : BackgroundDrawingState()
}
