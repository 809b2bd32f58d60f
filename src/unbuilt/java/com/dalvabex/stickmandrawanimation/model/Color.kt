/*
 * Marks an Int color value as belonging either to the brush or to the background.
 */
package com.dalvabex.stickmandrawanimation.model

sealed class Color {

    data class Brush(val color: Int) : Color()

    data class Background(val color: Int) : Color()
}
