/*
 * Turns a Level id into the level's display title, read from the Context's string resources in
 * their current configuration.
 */
package com.dalvabex.stickmandrawanimation.resource

import android.content.Context
import com.dalvabex.stickmandrawanimation.domain.common.util.Level

/**
 * The Context is used only for getString, so titles follow whatever locale that Context's
 * resources carry.
 */
class LevelNameStringImpl(private val context: Context): LevelNameString {
    /**
     * Every Level id has its own title; any other id falls back to the stickman level title.
     */
    override fun getLevelName(levelId: String): String = when (levelId) {
        // Branches are tested top to bottom with equals; an id equal to none of these eleven
        // constants reaches else rather than failing.
        Level.STICKMAN_REST -> context.getString(R.string.level_stickman_rest_text)
        Level.STICKMAN_HOBBIES -> context.getString(R.string.level_stickman_hobbies_text)
        Level.ANIMALS -> context.getString(R.string.level_animals_text)
        Level.DANCE -> context.getString(R.string.level_dance_text)
        Level.REACTION -> context.getString(R.string.level_reaction_text)
        Level.FUNNY_CHARACTERS -> context.getString(R.string.level_funny_characters_text)
        Level.EMOTIONS -> context.getString(R.string.level_emotions_text)
        Level.CUTE_CHARACTERS -> context.getString(R.string.level_cute_characters_text)
        Level.STICKMAN_FIGHT -> context.getString(R.string.level_stickman_fight_text)
        Level.DIFFICULT -> context.getString(R.string.level_difficult_text)
        Level.STICKMAN_MOTION -> context.getString(R.string.level_stickman_motion_text)
        else -> context.getString(R.string.level_stickman_text)
    }
}
