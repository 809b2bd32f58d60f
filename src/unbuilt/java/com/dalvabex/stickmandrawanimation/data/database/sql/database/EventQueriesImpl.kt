/*
 * Stores, lists and deletes event rows. The eventsAdapter's param_Adapter turns the param_ map
 * into a single string column on write and back into a map on read. Every insert or delete
 * notifies the getEvents query list, so Query objects from either getEvents overload re-run for
 * their listeners.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.EventQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Events
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

private class EventQueriesImpl(
    private val database: StickmanDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), EventQueries {
    internal val getEvents: MutableList<Query<*>> = copyOnWriteList()

    /**
     * version is read without !!, so a NULL column reaches the mapper as null. The other three
     * columns throw if they are NULL.
     */
    override fun <T : Any> getEvents(mapper: (
        id: Long,
        name: String,
        param_: Map<String, String>,
        version: String?
    ) -> T): Query<T> = Query(470201064, getEvents, driver, "Event.sq", "getEvents", "SELECT * FROM events") { cursor ->
        mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      database.eventsAdapter.param_Adapter.decode(cursor.getString(2)!!),
      cursor.getString(3)
    )
    }

    override fun getEvents(): Query<Events> = getEvents { id, name, param_, version ->
        Events(
      id,
      name,
      param_,
      version
    )
    }

    override fun deleteEvent(id: Long) {
        driver.execute(1684810824, """DELETE FROM events WHERE id=?""", 1) {
            bindLong(1, id)
        }
        // Listeners are notified even when no row matched the id.
        notifyQueries(1684810824) { database.eventQueries.getEvents }
    }

    override fun insertData(
        id: Long?,
        name: String,
        param_: Map<String, String>,
        version: String?
    ) {
        // Binds all four columns by position. A null id or version is bound as SQL NULL.
        driver.execute(-1298313654, """INSERT INTO events VALUES (?, ?, ?, ?)""", 4) {
            bindLong(1, id)
            bindString(2, name)
            bindString(3, database.eventsAdapter.param_Adapter.encode(param_))
            bindString(4, version)
        }
        notifyQueries(-1298313654) { database.eventQueries.getEvents }
    }
}
