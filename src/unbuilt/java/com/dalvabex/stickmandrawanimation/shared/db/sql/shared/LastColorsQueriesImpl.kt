/*
 * Reads and writes the last_colors table. A select maps each row's id and color, and an update
 * replaces the color stored under one id. After the update, the getLastColors listener list is
 * notified so that queries from the select pick up the new color. The update only changes rows
 * that already exist and inserts none.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.db.sql.Last_colors
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LastColorsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LastColorsQueries {
  internal val getLastColors: MutableList<Query<*>> = copyOnWriteList()

  override fun getLastColors(): Query<Last_colors> = getLastColors { id, color ->
    Last_colors(
        id,
        color
    )
  }

  /**
   * Reads id from column 0 and color from column 1, and !! throws if either is NULL.
   */
  override fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T) : Query<T> =
      Query(-1509488046, getLastColors, driver, "LastColors.sq", "getLastColors", "SELECT * FROM last_colors") {
      cursor -> 
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun updateLastColors(
    color: Long,
    id: Long
  ) {
    // Binding follows the order of the placeholders: color fills the first ?, and id fills the
    // second. If a caller swapped the arguments, the id would be written as the color.
    driver.execute(272826073, """UPDATE last_colors SET color=? WHERE id=?""", 2) {
          bindLong(1, color)
          bindLong(2, id)
        }
    notifyQueries(272826073, { database.lastColorsQueries.getLastColors })
  }
}
