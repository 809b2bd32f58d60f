/*
 * Reads and updates rows of the backgrounds table through a SqlDriver. Each update sets one flag
 * column to 0 for a given id. It then notifies the getBackgrounds query list, so any Query built
 * by either getBackgrounds overload re-runs for its listeners. The no-argument getBackgrounds
 * wraps the mapper version to build Backgrounds objects.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Backgrounds
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

private class BackgroundQueriesImpl(
    private val database: StickmanDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), BackgroundQueries {
    /**
     * Holds the live getBackgrounds queries that notifyQueries walks after each update. Being
     * copy-on-write, the list can be iterated while queries are added or removed.
     */
    internal val getBackgrounds: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position in SELECT * order, so the mapper parameters must follow the
     * table's column order. Each !! throws if its column holds NULL.
     */
    override fun <T : Any> getBackgrounds(mapper: (
        _id: Long,
        backgrond_image: String,
        is_locked: Long,
        is_new: Long
    ) -> T): Query<T> = Query(1021231244, getBackgrounds, driver, "Background.sq", "getBackgrounds", "SELECT * FROM backgrounds") { cursor ->
        mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
    }

    override fun getBackgrounds(): Query<Backgrounds> = getBackgrounds { _id, backgrond_image, is_locked, is_new ->
        Backgrounds(
      _id,
      backgrond_image,
      is_locked,
      is_new
    )
    }

    override fun updateBackground(id: Long) {
        driver.execute(-1748783020, """UPDATE backgrounds SET is_locked=0 WHERE id=?""", 1) {
            bindLong(1, id)
        }
        notifyQueries(-1748783020) { database.backgroundQueries.getBackgrounds }
    }

    override fun deleteNewStateById(id: Long) {
        driver.execute(1317691851, """UPDATE backgrounds SET is_new=0 WHERE id=?""", 1) {
            bindLong(1, id)
        }
        notifyQueries(1317691851) { database.backgroundQueries.getBackgrounds }
    }
}
