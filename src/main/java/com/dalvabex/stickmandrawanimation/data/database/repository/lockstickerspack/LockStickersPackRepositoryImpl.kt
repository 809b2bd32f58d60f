/*
 * Serves the sticker pack contract the same way as the gif repository. A SQLDelight query is
 * turned into a flow that emits again on table changes. Each list is sorted by id and mapped with
 * the adsRepository flag. Updates go straight to the generated query.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LockStickersPackRepositoryImpl(
    private val lockStickersPackQueries: LockStickersPackQueries,
    private val adsRepository: AdsRepository
) : LockStickersPackRepository {

    /**
     * The list is loaded on Dispatchers.IO for every emission. Sorting by ascending id gives a
     * stable order, so packs with ids 2, 5, 1 are emitted as 1, 2, 5.
     */
    override fun getLockStickersPackList(): Flow<List<StickerPack>> = lockStickersPackQueries
        .getLockStickersPack()
        .asFlow()
        .mapToList(Dispatchers.IO)
        .map { it.sortedBy { item -> item.id } }
        .mapToModel(adsRepository.isAdsFreeByMoney)

    /**
     * Converts to Long for the generated query and runs on the caller's thread.
     */
    override fun updateLockStickersPack(id: Int) {
        lockStickersPackQueries.updateLockStickersPack(id.toLong())
    }
}
