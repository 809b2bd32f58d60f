/*
 * Fixed canvas format values: a float ratio per format, its integer sides and "w : h" labels,
 * one-based indices, and a ten percent factor.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

object CanvasFormat {
    // кадр
    const val FORMAT_1_1: Float = 1f
    /**
     * Each float is the short side over the long one: 3 / 4 = 0.75 and 9 / 16 = 0.5625.
     */
    const val FORMAT_4_3: Float = .75f
    const val FORMAT_16_9: Float = .5625f

    // кадр
    const val FORMAT_16: Int = 16
    const val STRING_FORMAT_16_9: String = "16 : 9"
    const val FORMAT_9: Int = 9

    const val STRING_FORMAT_1_1: String = "1 : 1"
    const val FORMAT_1: Int = 1

    const val STRING_FORMAT_4_3: String = "4 : 3"
    const val FORMAT_3: Int = 3
    const val FORMAT_4: Int = 4

    // индексы
    const val FIRST_FORMAT = FORMAT_1
    const val SECOND_FORMAT = 2
    const val THIRD_FORMAT = 3

    const val TEN_PERCENT = 0.1f
}
