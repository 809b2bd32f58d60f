/*
 * Serves the gif contract from SQLDelight queries. Reads run again each time the query's tables
 * change. Each result is sorted by id and passed through mapToModel with the adsRepository flag.
 * Writes call the update query directly.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LockGifsRepositoryImpl(
    private val lockGifsPackQueries: LockGifsQueries,
    private val adsRepository: AdsRepository
) : LockGifsRepository {

    /**
     * Each change notice runs the query again on Dispatchers.IO. The ascending id sort fixes the
     * order of the emitted list, so rows returned as ids 3, 1, 2 come out as 1, 2, 3.
     */
    override fun getLockGifsList(): Flow<List<Gif>> = lockGifsPackQueries
        .getLockGifs()
        .asFlow()
        .mapToList(Dispatchers.IO)
        .map { it.sortedBy { item -> item.id } }
        .mapToModel(adsRepository.isAdsFreeByMoney)

    /**
     * The id is widened to Long because the generated query takes a Long; no dispatcher switch
     * happens here.
     */
    override fun updateLockGifs(id: Int) {
        lockGifsPackQueries.updateLockGifs(id.toLong())
    }
}
