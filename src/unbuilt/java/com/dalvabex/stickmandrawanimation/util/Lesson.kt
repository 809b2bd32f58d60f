/*
 * Lists lesson identifiers as string constants. Each value is the lowercase snake_case form of its
 * constant name, and the prefix groups the lessons into light, middle and hard levels.
 */
package com.dalvabex.stickmandrawanimation.util

object Lesson {
    const val LIGHT_STICKMAN_FORTNIGHT = "light_stickman_fortnight"
    const val LIGHT_STICKMAN_NARUTO = "light_stickman_naruto"
    const val LIGHT_BIRD = "light_bird"
    const val LIGHT_FOX = "light_fox"
    const val LIGHT_FROG = "light_frog"
    const val LIGHT_BOAT = "light_boat"
    const val LIGHT_FIRE = "light_fire"
    const val LIGHT_GARLAND = "light_garland"
    const val LIGHT_GHOST = "light_ghost"
    const val MIDDLE_WALK = "middle_walk"
    const val MIDDLE_EXPLOSION = "middle_explosion"
    const val MIDDLE_CAT = "middle_cat"
    const val HARD_CAT = "hard_cat"
    const val HARD_WOLF = "hard_wolf"
    const val HARD_DANCE = "hard_dance"
}
