package com.dalvabex.stickmandrawanimation.resource

/**
 * Maps a level id, one of the Level constants, to the title shown for that level.
 */
interface LevelNameString {
    fun getLevelName(levelId: String): String
}
