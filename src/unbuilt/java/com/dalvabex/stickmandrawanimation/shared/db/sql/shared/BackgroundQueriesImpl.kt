/*
 * Runs the statements on the backgrounds table. One select maps each row to a Backgrounds object
 * or to any type the caller's mapper builds. Two updates each clear one flag, is_new or is_locked,
 * for a single id. After each update, notifyQueries receives the getBackgrounds listener list,
 * reached through the database, so queries made by the select learn that their data changed.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.db.sql.Backgrounds
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BackgroundQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BackgroundQueries {
  /**
   * Holds the live queries made by getBackgrounds, and every update notifies them.
   */
  internal val getBackgrounds: MutableList<Query<*>> = copyOnWriteList()

  override fun deleteNewStateById(id: Long) {
    // Sets is_new to 0. If no row has this id, nothing changes, but the listeners are still
    // notified.
    driver.execute(-1427485152, """UPDATE backgrounds SET is_new=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-1427485152, { database.backgroundQueries.getBackgrounds })
  }

  override fun getBackgrounds(): Query<Backgrounds> = getBackgrounds { id, backgrond_image, is_new,
      is_locked ->
    Backgrounds(
        id,
        backgrond_image,
        is_new,
        is_locked
    )
  }

  /**
   * The select uses *, so the mapper reads columns by position 0 to 3 in table order, and !!
   * throws if any column holds NULL.
   */
  override fun <T : Any> getBackgrounds(mapper: (
    id: Long,
    backgrond_image: String,
    is_new: Long,
    is_locked: Long
  ) -> T) : Query<T> = Query(727981921, getBackgrounds, driver, "Background.sq", "getBackgrounds", "SELECT * FROM backgrounds") { cursor -> 
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun updateBackground(id: Long) {
    // Sets is_locked to 0 for one row, then notifies the same listener list as deleteNewStateById.
    driver.execute(-93540887, """UPDATE backgrounds SET is_locked=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-93540887, { database.backgroundQueries.getBackgrounds })
  }
}
