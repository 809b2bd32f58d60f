/*
 * Converts locked sticker-pack rows into StickerPack models, copying id and icon; the Flow form
 * maps each emitted list and the list form maps each row.
 */
package com.dalvabex.stickmandrawanimation.mapper

import com.dalvabex.stickmandrawanimation.db.sql.Lock_stickers_pack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Boolean columns are stored as 1/0 in the database
private const val IS_LOCKED_TRUE = 1L

fun Flow<List<Lock_stickers_pack>>.mapToModel(): Flow<List<com.dalvabex.stickmandrawanimation.model.StickerPack>> {
    return this.map {
        it.toModeList()
    }
}

fun List<Lock_stickers_pack>.toModeList(): List<com.dalvabex.stickmandrawanimation.model.StickerPack> {
    return this.map {
        it.toModel()
    }
}

/**
 * is_locked becomes true only when it equals 1, so 0 or any other stored value reads as unlocked.
 */
fun Lock_stickers_pack.toModel(): com.dalvabex.stickmandrawanimation.model.StickerPack {
    return com.dalvabex.stickmandrawanimation.model.StickerPack(
        id = id.toInt(),
        icon = icon,
        isLocked = is_locked == IS_LOCKED_TRUE
    )
}
