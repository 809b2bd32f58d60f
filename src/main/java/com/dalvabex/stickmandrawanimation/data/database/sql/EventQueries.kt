/*
 * Stores and reads event records in the events table, each with a name, a string-map param and an
 * optional version. eventsAdapter.param_Adapter encodes the map to one string on insert and
 * decodes it on read, so encode and decode must match. Every write emits "events", so live
 * getEvents queries re-run.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class EventQueries(
  driver: SqlDriver,
  private val eventsAdapter: Events.Adapter,
) : TransacterImpl(driver) {
  /**
   * Column 2 is decoded into a map; version is read without !!, so a null version passes through
   * as null.
   */
  public fun <T : Any> getEvents(mapper: (
    id: Long,
    name: String,
    param: Map<String, String>,
    version: String?,
  ) -> T): Query<T> = Query(470_201_064, arrayOf("events"), driver, "Event.sq", "getEvents",
      "SELECT events.id, events.name, events.param, events.version FROM events") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      eventsAdapter.param_Adapter.decode(cursor.getString(2)!!),
      cursor.getString(3)
    )
  }

  public fun getEvents(): Query<Events> = getEvents { id, name, param_, version ->
    Events(
      id,
      name,
      param_,
      version
    )
  }

  public fun insertData(
    id: Long?,
    name: String,
    param_: Map<String, String>,
    version: String?,
  ): QueryResult<Long> {
    // With no column list, the four bound values must follow the table's column order: id, name,
    // param, version.
    val result = driver.execute(-1_298_313_654, """INSERT INTO events VALUES (?, ?, ?, ?)""", 4) {
          bindLong(0, id)
          bindString(1, name)
          bindString(2, eventsAdapter.param_Adapter.encode(param_))
          bindString(3, version)
        }
    notifyQueries(-1_298_313_654) { emit ->
      emit("events")
    }
    return result
  }

  public fun deleteEvent(id: Long): QueryResult<Long> {
    val result = driver.execute(1_684_810_824, """DELETE FROM events WHERE id=?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1_684_810_824) { emit ->
      emit("events")
    }
    return result
  }

  public fun deleteAllEvents(): QueryResult<Long> {
    // With zero parameters no binder is passed, and every row is removed.
    val result = driver.execute(-1_959_789_368, """DELETE FROM events""", 0)
    notifyQueries(-1_959_789_368) { emit ->
      emit("events")
    }
    return result
  }
}
