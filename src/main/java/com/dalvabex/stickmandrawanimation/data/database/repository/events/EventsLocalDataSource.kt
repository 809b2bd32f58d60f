/*
 * Defines the local cache contract for analytic events: an emptiness check, adding an event,
 * removing one by its Long id, and observing cached events as a flow.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.events

import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import kotlinx.coroutines.flow.Flow

interface EventsLocalDataSource {
    fun isEmptyEventsCash(): Boolean

    fun addEventToCache(analyticEvent: AnalyticEvent)
    fun removeEventFromCache(id: Long)
    fun getLocalEvents(): Flow<List<AnalyticEvent>>
}
