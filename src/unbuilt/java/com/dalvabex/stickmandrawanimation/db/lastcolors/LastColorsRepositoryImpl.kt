/*
 * Stores recent colors as SQLDelight rows and exposes them as a Flow, sorted again by id after
 * every change to the table.
 */
package com.dalvabex.stickmandrawanimation.db.lastcolors

import com.dalvabex.stickmandrawanimation.db.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.mapper.mapToModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LastColorsRepositoryImpl(private val lastColorsQueries: LastColorsQueries) :
    LastColorsRepository {
    override fun updateLastColorsList(listColors: List<Int>, color: Int) {
        // New color goes to slot 0, every existing color shifts one slot down
        var previousColor = color

        // Only listColors.size slots are written, so the last old color drops out: [A, B, C] with
        // X gives X, A, B, and an empty list writes nothing.
        for (i in listColors.indices) {
            lastColorsQueries.updateLastColors(previousColor, i)
            previousColor = listColors[i]
        }
    }

    override fun getLastColorList(): Flow<List<Int>> {
        return lastColorsQueries.getLastColors()
            .asFlow()
            .mapToList()
            .map { it.sortedBy { lastColor -> lastColor.id } }
            .mapToModel()
    }
}
