/*
 * Converts rows of the sticker-pack lock table into StickerPack models, one at a time, as a list,
 * or over each list a Flow emits. A pack reads as locked only when its stored flag equals 1 and
 * isAdsFreeByMoney is false. The list form then moves its last pack to the second place.
 */
package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.database.sql.Lock_stickers_pack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val IS_LOCKED_TRUE = 1L

internal fun Lock_stickers_pack.toModel(isAdsFreeByMoney: Boolean) = StickerPack(
        id = id.toInt(),
        icon = icon,
        isLocked = !isAdsFreeByMoney && is_locked == IS_LOCKED_TRUE
)

internal fun List<Lock_stickers_pack>.toModeList(isAdsFreeByMoney: Boolean) =
        map { it.toModel(isAdsFreeByMoney) }
                .changePosition()

// Moves the last pack to the second position.
private fun List<StickerPack>.changePosition(): List<StickerPack> {
    val itemCopy = toMutableList()

    // Example: [A, B, C] becomes [A, C, B, C] after the insert, then [A, C, B] after the last
    // element is removed. With a single pack, the copy is appended after it and then removed, so
    // the list stays the same.
    itemCopy.add(1, itemCopy[itemCopy.lastIndex])
    itemCopy.removeAt(itemCopy.lastIndex)

    return itemCopy
}

fun Flow<List<Lock_stickers_pack>>.mapToModel(isAdsFreeByMoney: Boolean) = map { list ->
    list.toModeList(isAdsFreeByMoney)
}
