/*
 * Serves LockGifsQueries rows as a live list of Gif models and forwards id-based updates to the
 * same queries object. Because SQLDelight notifies the query's observers after a write through
 * these queries, each updateLockGifs call makes getLockGifsList emit a fresh, re-sorted list to
 * its collectors.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lockgifs

import com.dalvabex.stickmandrawanimation.core.data.Gif
import com.dalvabex.stickmandrawanimation.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.database.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LockGifsRepositoryImpl(
    private val lockGifsPackQueries: LockGifsQueries,
    private val adsRepository: AdsRepository,
) : LockGifsRepository {

    override fun getLockGifsList(): Flow<List<Gif>> {
        // The list is re-queried on every change notification and sorted by id in memory, with
        // stable order for equal ids, so SQL row order does not matter. isAdsFreeByMoney() is
        // called once, when this flow is built, not on each emission.
        return lockGifsPackQueries.getLockGifs().asFlow().mapToList().map { list ->
            list.sortedBy { it.id }
        }.mapToModel(adsRepository.isAdsFreeByMoney())
    }

    override fun updateLockGifs(id: Int) {
        // SQLDelight binds INTEGER columns as Long, so the Int id is widened, e.g. 7 becomes 7L.
        // The write runs on the caller's thread.
        lockGifsPackQueries.updateLockGifs(id.toLong())
    }
}
