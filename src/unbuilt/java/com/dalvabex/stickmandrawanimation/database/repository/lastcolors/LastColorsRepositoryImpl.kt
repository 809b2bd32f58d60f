/*
 * Keeps the most recent colors, read from the database as a sorted flow and cached in memory for
 * suspend reads. Only collecting the flow fills the cache, and updates write each color back by
 * its position.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lastcolors

import com.dalvabex.stickmandrawanimation.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.database.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.repository.LastColorsRepository
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LastColorsRepositoryImpl(
    val lastColorsQueries: LastColorsQueries
): LastColorsRepository {

    /**
     * Empty means either nothing has been collected yet or the table has no rows, so both cases
     * query again on the next read.
     */
    private var cashColors = emptyList<Int>()

    override suspend fun getLastColors(): List<Int> {
        var colors = cashColors
        if(colors.isEmpty()){
            // the flow refreshes the cache itself via onEach
            colors = getLastColorsFlow().first()
        }
        return colors

    }

    override fun getLastColorsFlow(): Flow<List<Int>> {
        return lastColorsQueries.getLastColors()
            .asFlow()
            .flowOn(Dispatchers.IO)
            .mapToList()
            .map {
                it.sortedBy { sqlLastColor -> sqlLastColor.id }
            }.mapToModel()
            .onEach {
                cashColors = it
            }
    }

    override suspend fun updateLastColors(colors: List<Int>) {
        withContext(Dispatchers.IO){
            // The list index becomes the slot id, so [10, 20] writes colorId 10 to indexId 0 and
            // colorId 20 to indexId 1.
            colors.forEachIndexed { index, color ->
                lastColorsQueries.updateLastColors(
                    colorId = color,
                    indexId = index,
                )
            }
        }
    }
}
