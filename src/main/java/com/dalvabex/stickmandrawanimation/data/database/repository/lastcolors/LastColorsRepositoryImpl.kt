/*
 * Keeps recent colors in a SQLDelight table and mirrors the latest list in memory. The flow
 * re-queries when the table changes, sorts the rows by id, converts them and caches each emission.
 * Writes update the cache first, then the rows.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lastcolors

import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow
import com.dalvabex.stickmandrawanimation.data.database.mapper.mapToModel
import com.dalvabex.stickmandrawanimation.data.database.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.domain.content.repository.LastColorsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class LastColorsRepositoryImpl(
    private val lastColorsQueries: LastColorsQueries,
) : LastColorsRepository {

    private var cashColors: List<Int> = emptyList()

    /**
     * An empty cache, whether not yet loaded or from an empty table, makes this wait for the
     * flow's first emission, which also fills the cache through onEach.
     */
    override suspend fun getLastColors(): List<Int> = cashColors.ifEmpty { getLastColorsFlow().first() }

    override fun getLastColorsFlow(): Flow<List<Int>> {
        return lastColorsQueries.getLastColors()
            .asFlow()
            .flowOn(Dispatchers.IO)
            .mapToList(Dispatchers.IO)
            .map { lastColors ->
                lastColors.sortedBy { it.id }
            }
            .mapToModel()
            .onEach { colors ->
                cashColors = colors
            }
    }

    override suspend fun updateLastColors(colors: List<Int>) {
        withContext(Dispatchers.IO) {
            // The cache is set before the database writes, so getLastColors returns the new list
            // without waiting for them.
            cashColors = colors
            // Each color goes out with its list position, so three colors issue updates with
            // positions 0, 1 and 2.
            colors.forEachIndexed { index, colorArgb ->
                lastColorsQueries.updateLastColors(colorArgb.toLong(), index.toLong())
            }
        }
    }
}
