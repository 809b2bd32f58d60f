/*
 * Builds Gif models from lock rows; the Flow and list forms delegate down to the per-row mapping.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Lock_gifs
import com.dalvabex.stickmandrawanimation.model.Gif
import com.dalvabex.stickmandrawanimation.model.GifRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Boolean columns are stored as 1/0 in the database
private const val IS_LOCKED_TRUE = 1L

fun Flow<List<Lock_gifs>>.mapToModel(): Flow<List<Gif>> {
    return this.map {
        it.toModeList()
    }
}

fun List<Lock_gifs>.toModeList(): List<Gif> {
    return this.map {
        it.toModel()
    }
}

/**
 * The row id is used as the key into resGifPack; selection is not stored, so each Gif starts
 * unselected.
 */
fun Lock_gifs.toModel(): Gif {
    return Gif(
        id = id.toInt(),
        img = GifRes.resGifPack[id.toInt()],
        isSelected = false,
        isLocked = is_locked == IS_LOCKED_TRUE
    )
}
