/*
 * Holds canvas aspect-ratio constants: float ratios, their display labels, format indices and the
 * bare ratio terms.
 */
package com.dalvabex.stickmandrawanimation.core.util

object CanvasFormat {

    const val FORMAT_1_1 = 1f

    /**
     * Equals 9 / 16, the short side over the long side, as 4 : 3 below is 3 / 4.
     */
    const val FORMAT_16_9 = .5625f

    const val FORMAT_4_3 = .75f

    const val STRING_FORMAT_1_1 = "1 : 1"

    const val STRING_FORMAT_4_3 = "4 : 3"

    const val STRING_FORMAT_16_9 = "16 : 9"

    const val TEN_PERCENT = .10f

    const val FIRST_FORMAT = 1

    const val SECOND_FORMAT = 2

    const val THIRD_FORMAT = 3

    const val FORMAT_1 = 1

    const val FORMAT_3 = 3

    const val FORMAT_4 = 4

    const val FORMAT_9 = 9

    const val FORMAT_16 = 16
}
