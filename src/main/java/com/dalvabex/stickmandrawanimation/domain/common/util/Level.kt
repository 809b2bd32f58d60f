/*
 * String keys for levels; each value is "level_" plus the constant's name in lower case.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

@Suppress("MayBeConstant")
object Level {
    /**
     * The "level_" prefix keeps these apart from Lesson keys, e.g. "level_stickman_fight" versus
     * "light_stickman_fight".
     */
    const val STICKMAN_REST = "level_stickman_rest"
    const val STICKMAN_HOBBIES = "level_stickman_hobbies"
    const val STICKMAN = "level_stickman"
    const val ANIMALS = "level_animals"
    const val DANCE = "level_dance"
    const val REACTION = "level_reaction"
    const val FUNNY_CHARACTERS = "level_funny_characters"
    const val EMOTIONS = "level_emotions"
    const val CUTE_CHARACTERS = "level_cute_characters"
    const val STICKMAN_FIGHT = "level_stickman_fight"
    const val DIFFICULT = "level_difficult"
    const val STICKMAN_MOTION = "level_stickman_motion"
}
