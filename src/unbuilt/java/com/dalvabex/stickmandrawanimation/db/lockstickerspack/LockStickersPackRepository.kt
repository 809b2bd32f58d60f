/*
 * Declares a stream of lockable sticker packs, an insert of a career sticker pack chosen by id,
 * and an update by id.
 */
package com.dalvabex.stickmandrawanimation.db.lockstickerspack

import com.dalvabex.stickmandrawanimation.model.StickerPack
import kotlinx.coroutines.flow.Flow

interface LockStickersPackRepository {
    fun getLockStickersPackList(): Flow<List<StickerPack>>

    fun insertStickerPackForCareerById(id: Int)

    fun updateLockStickersPack(id: Int)
}
