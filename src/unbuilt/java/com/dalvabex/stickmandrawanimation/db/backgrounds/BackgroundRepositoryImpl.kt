/*
 * Implements the background repository by passing each operation to the SQLDelight-generated
 * BackgroundQueries. getBackgrounds builds a reactive chain that runs the query again whenever its
 * tables change, while isNewBackgroundExist runs the same query once, synchronously.
 */
package com.dalvabex.stickmandrawanimation.db.backgrounds

import com.dalvabex.stickmandrawanimation.db.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.mapper.toModeList
import com.dalvabex.stickmandrawanimation.model.Background
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BackgroundRepositoryImpl(private val backgroundQueries: BackgroundQueries) :
    BackgroundRepository {
    override fun getBackgrounds(): Flow<List<Background>> {

        // Rows are sorted by backgroundId in memory, so the emitted list is in ascending id order
        // whatever order the query returns.
        return backgroundQueries.getBackgrounds()
            .asFlow()
            .mapToList()
            .map { it.sortedBy { background -> background.backgroundId } }
            .mapToModel()
    }

    /**
     * Blocks the calling thread, and an empty table gives false.
     */
    override fun isNewBackgroundExist(): Boolean =
        backgroundQueries
            .getBackgrounds()
            .executeAsList()
            .toModeList()
            .any { it.isNew }

    override fun deleteNewStateById(backgroundId: Int) {
        backgroundQueries.deleteNewStateById(backgroundId)
    }

    override fun unlockBackgroundById(backgroundId: Int) {
        backgroundQueries.updateBackground(backgroundId)
    }
}
