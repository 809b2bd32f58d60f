/*
 * Holds a negative brush-size constant, -10f, under the background name.
 */
package com.dalvabex.stickmandrawanimation.util

object CommonConstants {
    const val BACKGROUND_BRUSH_SIZE = -10f
}
