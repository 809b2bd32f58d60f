/*
 * Compile-time constants: millisecond durations built from ONE_SECOND, position and count values,
 * a default frame rate, second-based durations and a zeroed clock string.
 */
package com.dalvabex.stickmandrawanimation.core.util

object Constants {
    const val ONE_SECOND = 1000L
    const val HALF_SECOND = 500L
    const val FIVE_SECONDS = 5L * ONE_SECOND
    /**
     * Millisecond spans: DAY is 86,400,000 and TWENTY_TWO_HOUR is 79,200,000.
     */
    const val DAY = 24L * 60L * 60L * ONE_SECOND
    const val TWENTY_TWO_HOUR = 22L * 60L * 60L * ONE_SECOND

    const val IS_TRUE = 1L
    const val FIRST_POSITION = 0
    const val PATTERN_POSITION_FIRST = 10
    const val PATTERN_POSITION_SECOND = 11
    const val PATTERN_POSITION_THIRD = 14
    const val PATTERN_POSITION_FOURTH = 15
    const val PATTERN_POSITION_FIFTH = 18

    const val STICKER_PACK_24H_NUMBER = 5
    const val STICKER_PACK_REWARD_NUMBER = 4

    const val COUNT_FREE_FRAMES = 7
    const val THREE_TIMES = 3

    const val DEFAULT_FPS = 8

    /**
     * The same two spans counted in seconds rather than milliseconds: 86,400 and 79,200.
     */
    const val IOS_DAY_IN_SECONDS = 24L * 60L * 60L
    const val IOS_TWENTY_TWO_HOUR_IN_SECONDS = 22L * 60L * 60L

    const val ZERO_TIME = "00:00:00"
}
