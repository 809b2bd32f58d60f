/*
 * Holds a negative brush size and a "_background" name suffix, both for background handling.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

object CommonConstants {
    const val BACKGROUND_BRUSH_SIZE = -10f
    const val BACKGROUND_PREFIX = "_background"
}
