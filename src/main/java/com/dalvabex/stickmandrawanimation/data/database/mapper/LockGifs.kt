/*
 * Builds Gif models from locked-gif rows, one at a time, as a list or per Flow emission, with the
 * ads-free flag deciding lock state.
 */
package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.core.data.GifRes
import com.dalvabex.stickmandrawanimation.data.database.sql.Lock_gifs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_LOCKED_TRUE = 1L

fun Flow<List<Lock_gifs>>.mapToModel(isAdsFreeByMoney: Boolean): Flow<List<Gif>> {
    return map { it.toModeList(isAdsFreeByMoney) }
}

fun List<Lock_gifs>.toModeList(isAdsFreeByMoney: Boolean): List<Gif> {
    return map { it.toModel(isAdsFreeByMoney) }
}

fun Lock_gifs.toModel(isAdsFreeByMoney: Boolean): Gif {
    return Gif(
        id    = id.toInt(),
        imageNames = GifRes.resGifPack[id.toInt()],
        isChecked = false,
        isLocked = !isAdsFreeByMoney && is_locked == IS_LOCKED_TRUE
    )
}
