/*
 * Reads the last_colors table and overwrites the color of one row by id. Each update notifies the
 * getLastColors query list, so queries from either overload re-run for their listeners. This class
 * has no insert or delete, so it only changes rows that already exist.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Last_colors
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

private class LastColorsQueriesImpl(
    private val database: StickmanDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), LastColorsQueries {
    internal val getLastColors: MutableList<Query<*>> = copyOnWriteList()

    override fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T): Query<T> = Query(23992263, getLastColors, driver, "LastColors.sq", "getLastColors", "SELECT * FROM last_colors") { cursor ->
        mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
    }

    override fun getLastColors(): Query<Last_colors> = getLastColors { id, color ->
        Last_colors(
      id,
      color
    )
    }

    override fun updateLastColors(color: Long, id: Long) {
        // Placeholder 1 is color and placeholder 2 is id, matching the parameter order of
        // updateLastColors. An id with no row updates nothing but still triggers the notification.
        driver.execute(-1382416060, """UPDATE last_colors SET color=? WHERE id=?""", 2) {
            bindLong(1, color)
            bindLong(2, id)
        }
        notifyQueries(-1382416060) { database.lastColorsQueries.getLastColors }
    }
}
