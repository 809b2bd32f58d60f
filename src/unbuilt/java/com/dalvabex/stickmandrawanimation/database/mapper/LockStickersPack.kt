/*
 * Turns stored sticker-pack rows into StickerPack models, singly, as a list or per Flow emission;
 * lists also get their last pack moved to index 1.
 */
package com.dalvabex.stickmandrawanimation.database.mapper

import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.database.sql.Lock_stickers_pack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_LOCKED_TRUE = 1L

fun Flow<List<Lock_stickers_pack>>.mapToModel(isAdsFreeByMoney: Boolean): Flow<List<StickerPack>> {
    return map { it.toModeList(isAdsFreeByMoney) }
}

// Moves the last pack to the second position.
private fun List<StickerPack>.changePosition(): List<StickerPack> {
    val updateList = this.toMutableList()
    val lastItem   = updateList[updateList.lastIndex]
    // For [A, B, C, D], inserting D at index 1 gives [A, D, B, C, D], and dropping the final entry
    // leaves [A, D, B, C].
    updateList.add(1, lastItem)
    updateList.removeAt(updateList.lastIndex)
    return updateList
}

fun List<Lock_stickers_pack>.toModeList(isAdsFreeByMoney: Boolean): List<StickerPack> {
    return map { it.toModel(isAdsFreeByMoney) }.changePosition()
}

/**
 * A pack is locked only when ads were not removed by payment and is_locked equals 1; any other
 * stored value reads as unlocked.
 */
fun Lock_stickers_pack.toModel(isAdsFreeByMoney: Boolean): StickerPack {
    return StickerPack(
        id = id.toInt(),
        icon = icon,
        isLock = !isAdsFreeByMoney && is_locked == IS_LOCKED_TRUE,
    )
}
