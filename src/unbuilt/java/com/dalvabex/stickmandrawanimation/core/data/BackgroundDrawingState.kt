/*
 * Three background modes; only Pattern carries data, a background image string.
 */
package com.dalvabex.stickmandrawanimation.core.data

sealed class BackgroundDrawingState {
    object Color : BackgroundDrawingState()
    object Image : BackgroundDrawingState()
    data class Pattern(val backgroundImage: String) : BackgroundDrawingState()
}
