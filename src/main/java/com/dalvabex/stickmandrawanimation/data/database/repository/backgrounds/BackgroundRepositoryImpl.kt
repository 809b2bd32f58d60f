/*
 * Implements the background contract over SQLDelight queries. Reads become a flow that re-runs the
 * query when its data changes, and each write widens the Int id to Long.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.backgrounds

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.sql.BackgroundQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BackgroundRepositoryImpl(
    private val backgroundQueries: BackgroundQueries,
) : BackgroundRepository {
    /**
     * Each emission is the full result list, fetched on Dispatchers.IO, so collectors receive a
     * fresh list after every change notification.
     */
    override fun getBackgrounds(): Flow<List<Background>> = backgroundQueries.getBackgrounds()
        .asFlow()
        .mapToList(context = Dispatchers.IO)
        .map {
            // Sorts ascending by id before mapping, so rows returned as 3, 1, 2 arrive as 1, 2, 3.
            it.sortedBy { it.id }
        }
        .mapToModel()

    override fun unlockBackgroundById(backgroundId: Int) {
        backgroundQueries.updateBackground(backgroundId.toLong())
    }

    override fun deleteNewStateById(backgroundId: Int) {
        backgroundQueries.deleteNewStateById(backgroundId.toLong())
    }
}
