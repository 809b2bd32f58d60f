/*
 * Backs the sticker pack repository with SQLDelight queries. Reads give a StickerPack list each
 * time the data changes, inserts choose a fixed query by id, and updates pass the id as a Long.
 */
package com.dalvabex.stickmandrawanimation.db.lockstickerspack

import com.dalvabex.stickmandrawanimation.db.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.model.StickerPack
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LockStickersPackRepositoryImpl(
    private val lockStickersPackQueries: LockStickersPackQueries
) : LockStickersPackRepository {

    override fun getLockStickersPackList(): Flow<List<StickerPack>> {
        // This works like the gif stream: it runs again on each change, sorts by id in ascending
        // order, and maps to StickerPack models.
        return lockStickersPackQueries.getLockStickersPack()
            .asFlow()
            .mapToList()
            .map { it.sortedBy { lockStickerPack -> lockStickerPack.id } }
            .mapToModel()
    }

    override fun insertStickerPackForCareerById(id: Int) {
        // Only ids 0 and 1 insert anything: 0 runs insertNewStickerPack7 and 1 runs
        // insertNewStickerPack8. Any other id, such as 2 or -1, does nothing.
        when (id) {
            0 -> lockStickersPackQueries.insertNewStickerPack7()
            1 -> lockStickersPackQueries.insertNewStickerPack8()
            else -> Unit
        }
    }

    override fun updateLockStickersPack(id: Int) {
        // The Int id is widened to Long for the generated query's parameter.
        lockStickersPackQueries.updateLockStickersPack(id = id.toLong())
    }
}
