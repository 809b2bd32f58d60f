package com.dalvabex.stickmandrawanimation.data.database.repository.events

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dalvabex.stickmandrawanimation.data.database.sql.EventQueries
import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

internal class EventsLocalDataSourceImpl(
    private val eventQueries: EventQueries
) : EventsLocalDataSource {

    override fun isEmptyEventsCash(): Boolean = eventQueries.getEvents().executeAsList().isEmpty()

    /**
     * The table keeps params as text, so each value is stored as its toString text, and is_cache
     * is set to mark the event as sent from the cache. The row id is given by the table.
     */
    override fun addEventToCache(analyticEvent: AnalyticEvent) {
        eventQueries.insertData(
            id = null,
            name = analyticEvent.name,
            param_ = (analyticEvent.param + (IS_CACHE to true)).mapValues { it.value.toString() },
            version = analyticEvent.version
        )
    }

    override fun removeEventFromCache(id: Long) {
        eventQueries.deleteEvent(id)
    }

    /**
     * Re-queried on Dispatchers.IO after each table change; each event carries its row id as
     * dbId.
     */
    override fun getLocalEvents(): Flow<List<AnalyticEvent>> = eventQueries
        .getEvents { id, name, param, version ->
            AnalyticEvent(
                name = name,
                param = param,
                version = version,
                dbId = id
            )
        }
        .asFlow()
        .mapToList(Dispatchers.IO)

    private companion object {
        const val IS_CACHE = "is_cache"
    }
}
