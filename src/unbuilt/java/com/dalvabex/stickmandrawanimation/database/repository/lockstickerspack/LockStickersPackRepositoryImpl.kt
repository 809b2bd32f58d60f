/*
 * Serves LockStickersPackQueries rows as a live list of StickerPack models and forwards id-based
 * updates to the same queries object. It mirrors the gif repository: every updateLockStickersPack
 * call makes SQLDelight notify getLockStickersPackList, which then re-queries and emits a new
 * sorted list. AdsRepository supplies the value passed to the model mapping.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack

import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.database.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LockStickersPackRepositoryImpl(
    private val lockStickersPackQueries: LockStickersPackQueries,
    private val adsRepository: AdsRepository,
) : LockStickersPackRepository {

    override fun getLockStickersPackList(): Flow<List<StickerPack>> {
        // Rows are sorted by id after each re-query, so packs with ids 3, 1, 2 are emitted as 1,
        // 2, 3. The isAdsFreeByMoney() result is taken when the flow is created, so collectors of
        // an existing flow keep that value.
        return lockStickersPackQueries.getLockStickersPack().asFlow().mapToList().map { list ->
            list.sortedBy { it.id }
        }.mapToModel(adsRepository.isAdsFreeByMoney())
    }

    override fun updateLockStickersPack(id: Int) {
        // The Int id is widened to the Long that the generated query expects, and the write blocks
        // the calling thread until it completes.
        lockStickersPackQueries.updateLockStickersPack(id.toLong())
    }
}
