/*
 * Backs the background repository with generated SQL queries, exposing the background table as a
 * live flow and through one-off synchronous reads and writes. The new-item check and both updates
 * run their query directly on the caller's thread.
 */
package com.dalvabex.stickmandrawanimation.database.repository.backgrounds

import com.dalvabex.stickmandrawanimation.core.data.Background
import com.dalvabex.stickmandrawanimation.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.database.mapper.toModeList
import com.dalvabex.stickmandrawanimation.database.sql.BackgroundQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BackgroundRepositoryImpl(
    private val backgroundQueries: BackgroundQueries
) : BackgroundRepository {
    /**
     * Re-queries and re-emits whenever the query is notified of a change, sorting by itemId before
     * mapping to models.
     */
    override fun getBackgrounds(): Flow<List<Background>> {
        return backgroundQueries.getBackgrounds()
            .asFlow()
            .mapToList()
            .map {
                it.sortedBy { background -> background.itemId } // keeps the elements in a stable order
            }.mapToModel()
    }

    override fun isNewBackgroundExist(): Boolean {
        // Loads and converts the full list each call; an empty table or no new item yields false.
        val isNewCheck = backgroundQueries.getBackgrounds().executeAsList().toModeList().firstOrNull { it.isNew }
        return isNewCheck != null
    }

    override fun unlockBackgroundById(backgroundId: Int) {
        backgroundQueries.updateBackground(backgroundId)
    }

    override fun deleteNewStateById(backgroundId: Int) {
        backgroundQueries.deleteNewStateById(backgroundId)
    }
}
