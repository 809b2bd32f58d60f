/*
 * String keys for lessons, kept as compile-time constants, so Kotlin inlines each value where it
 * is used and callers must be rebuilt after a value changes. Each value is the constant's name in
 * lower case, and nothing enforces distinctness, so a duplicated string would compile and make two
 * names compare equal.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

@Suppress("MayBeConstant")
object Lesson {

    /**
     * The prefixes are matched as exact text: "light_", "medium_", "middle_" and "hard_" all
     * occur, and some keys have no prefix at all.
     */
    const val LIGHT_MAGIC_DANCE = "light_magic_dance"
    const val LIGHT_TALL_STICKMAN_DANCE = "light_tall_stickman_dance"
    const val LIGHT_STICKMAN_BASKETBALL = "light_stickman_basketball"
    const val MEDIUM_STICKMAN_BOXING = "medium_stickman_boxing"
    const val LIGHT_BUSH_STICKMAN = "light_bush_stickman"
    const val LIGHT_FIRE = "light_fire"
    const val LIGHT_STICKMAN_MACHETE = "light_stickman_machete"
    const val LIGHT_STICKMAN_NARUTO = "light_stickman_naruto"
    /**
     * MEDIUM_ and MIDDLE_ entries both exist with different spellings, so "medium_stickman_wizard"
     * and "middle_walk" do not share a prefix.
     */
    const val MEDIUM_STICKMAN_WIZARD = "medium_stickman_wizard"
    const val STANDING_GREETING = "standing_greeting"
    const val MIDDLE_WALK = "middle_walk"
    const val LIGHT_STICKMAN_DISLIKE = "light_stickman_dislike"
    const val MEDIUM_STICKMAN_SWORD = "medium_stickman_sword"
    const val LIGHT_STICKMAN_FIREBALL = "light_stickman_fireball"
    const val LIGHT_STICKMAN_DRUMS = "light_stickman_drums"
    const val LIGHT_STICKMAN_LIKE = "light_stickman_like"
    const val LIGHT_STICKMAN_HEARTS = "light_stickman_hearts"
    const val LIGHT_STICKMAN_TEASE = "light_stickman_tease"
    const val LIGHT_STICKMAN_FIGHT = "light_stickman_fight"
    const val LIGHT_STICKMAN_JUMP = "light_stickman_jump"
    const val MIDDLE_EXPLOSION = "middle_explosion"
    const val STICKMAN_STICK_HIT = "stickman_stick_hit"
    const val STICKMAN_AMERICAN_FOOTBALL = "stickman_american_football"
    const val STICKMAN_SANTA = "stickman_santa"
    const val CHICKEN_DANCE = "chicken_dance"
    const val HARD_DANCE = "hard_dance"
    const val LIGHT_STICKMAN_STICK = "light_stickman_stick"
    const val MIDDLE_CAT = "middle_cat"
    const val HARD_CAT = "hard_cat"
    const val HARD_WOLF = "hard_wolf"
    const val LIGHT_DUMPLINGS = "light_dumplings"
    const val MIDDLE_BONGOCAT = "middle_bongocat"
    const val MIDDLE_DISCODOG = "middle_discodog"
    const val LIGHT_STICKMAN_KENNY = "light_stickman_kenny"
    const val HARD_BEAR_RAINBOW = "hard_bear_rainbow"
    const val LIGHT_STICKMAN_FORTNIGHT = "light_stickman_fortnight"
    const val LIGHT_UFO = "light_ufo"
    const val LIGHT_BOAT = "light_boat"
    const val DANCING_TWERK = "dancing_twerk"
    const val LIGHT_STICKMAN_FOOTBALL = "light_stickman_football"
    const val LIGHT_GARLAND = "light_garland"
    const val MEDIUM_EGG = "medium_egg"
    const val LIGHT_FOX = "light_fox"
    const val LIGHT_DUCK = "light_duck"
    const val LIGHT_STICKMAN_FUNNY_GAIT = "light_stickman_funny_gait"

    const val LIGHT_FROG = "light_frog"
    const val LIGHT_BIRD = "light_bird"
    const val MEDIUM_DOG_COOL = "medium_dog_cool"
    const val MEDIUM_CAT_HUH = "medium_cat_huh"
    const val LIGHT_EMOJI = "light_emoji"
    const val LIGHT_GHOST = "light_ghost"
    const val SILLY_DANCING = "silly_dancing"
    const val SWING_DANCING = "swing_dancing"
    /**
     * CAPOEIRA and the dance entries around it carry no difficulty prefix, so a prefix check would
     * not match them.
     */
    const val CAPOEIRA = "capoeira"
    const val HIP_HOP_DANCING = "hip_hop_dancing"
    /**
     * HIP_HOP_DANCING, HIP_HOP_DANCING_2 and HIP_HOP_DANCING_3 are three separate keys; the
     * numeric suffix is part of the string.
     */
    const val HIP_HOP_DANCING_2 = "hip_hop_dancing_2"
    const val LOCKING_HIP_HOP_DANCE = "locking_hip_hop_dance"
    const val HIP_HOP_DANCING_3 = "hip_hop_dancing_3"
    const val WAVE_HIP_HOP_DANCE = "wave_hip_hop_dance"
    const val SNAKE_HIP_HOP_DANCE = "snake_hip_hop_dance"
    const val STICKMAN_DISAPPEARANCE = "stickman_disappearance"
}
