/*
 * Reads lock gif rows through the generated SQLDelight queries as a live stream of Gif models, and
 * forwards id-based updates to the same queries object.
 */
package com.dalvabex.stickmandrawanimation.db.lockgifs

import com.dalvabex.stickmandrawanimation.db.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.model.Gif
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LockGifsRepositoryImpl(
    private val lockGifsPackQueries: LockGifsQueries
) : LockGifsRepository {

    override fun getLockGifsList(): Flow<List<Gif>> {
        // Each time SQLDelight reports a change to the queried tables, the query runs again. The
        // rows are sorted by id in ascending order and then turned into Gif models by the mapper's
        // mapToModel.
        return lockGifsPackQueries.getLockGifs()
            .asFlow()
            .mapToList()
            .map { it.sortedBy { lockGif -> lockGif.id } }
            .mapToModel()
    }

    override fun updateLockGifs(id: Int) {
        // The Int id goes straight in as the unLockId argument, with no conversion.
        lockGifsPackQueries.updateLockGifs(unLockId = id)
    }
}
