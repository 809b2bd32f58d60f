/*
 * Holds compile-time constants grouped by comment headings: sticker pack counts and a reward key,
 * durations in milliseconds and seconds, long-valued boolean flags, list positions and a default
 * frame rate.
 */
package com.dalvabex.stickmandrawanimation.data.core.util

/***
 * Global constants
 */
object Constants {

    // STICKER PACKS
    const val STICKER_PACK_24H_NUMBER = 5
    const val STICKERPACK_BOOM_REWARD = "stickerpack_boom"
    const val STICKER_PACK_REWARD_NUMBER = 4


    // TIME
    const val DAY = 1000L * 60L * 60L * 24L
    /**
     * Unlike DAY, the IOS_ durations are in seconds: 86,400 for a day and 79,200 for twenty-two
     * hours.
     */
    const val IOS_DAY_IN_SECONDS = 60L * 60L * 24L
    const val IOS_TWENTY_TWO_HOUR_IN_SECONDS = 60L * 60L * 22L
    const val ZERO_TIME = "00:00:00"
    /**
     * This is the millisecond form of twenty-two hours: 79,200,000.
     */
    const val TWENTY_TWO_HOUR = 1000L * 60L * 60L * 22L
    const val FIVE_SECONDS = 1000L * 5L
    const val HALF_SECOND = 500L
    const val ONE_SECOND = 1000L

    // COUNT FREE FRAMES
    const val COUNT_FREE_FRAMES = 7

    // BOOLEANS
    const val IS_TRUE = 1L
    /**
     * Booleans are kept as Long values, with 1 for true and 0 for false.
     */
    const val IS_FALSE = 0L

    // FIRST POSITION
    const val FIRST_POSITION = 0


    // PATTERN POSITIONS
    const val PATTERN_POSITION_FIRST = 10
    const val PATTERN_POSITION_SECOND = 11
    const val PATTERN_POSITION_THIRD = 14
    const val PATTERN_POSITION_FOURTH = 15
    const val PATTERN_POSITION_FIFTH = 18
    const val FIRST_AI_POSITION = 1

    const val DEFAULT_FPS = 8

}
