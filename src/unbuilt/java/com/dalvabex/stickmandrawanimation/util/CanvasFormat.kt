/*
 * Groups canvas aspect-ratio constants: numeric format ids, ratio parts, fractions of shorter side
 * over longer side, and their display labels.
 */
package com.dalvabex.stickmandrawanimation.util

object CanvasFormat {

    const val FIRST_FORMAT = 1
    const val SECOND_FORMAT = 2
    const val THIRD_FORMAT = 3

    const val FORMAT_1 = 1
    const val FORMAT_1_1 = 1f
    const val FORMAT_3 = 3
    const val FORMAT_4 = 4
    /**
     * 3/4 = 0.75, the fraction for a 4:3 canvas.
     */
    const val FORMAT_4_3 = 3f / 4f
    const val FORMAT_9 = 9
    const val FORMAT_16 = 16
    /**
     * 9/16 = 0.5625, the fraction for a 16:9 canvas.
     */
    const val FORMAT_16_9 = 9f / FORMAT_16

    const val STRING_FORMAT_1_1 = "1 : 1"
    const val STRING_FORMAT_4_3 = "4 : 3"
    const val STRING_FORMAT_16_9 = "16 : 9"

    const val TEN_PERCENT = 0.1f
}
