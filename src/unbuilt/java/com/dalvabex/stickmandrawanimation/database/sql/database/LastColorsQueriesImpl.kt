/*
 * Reads the last_colors table and rewrites the color stored in one row by id. Reads return a Query
 * that maps each row through a caller lambda; updateLastColors runs one UPDATE and then notifies
 * the getLastColors list so listening queries re-run.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.database.sql.Last_colors
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LastColorsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LastColorsQueries {
  internal val getLastColors: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T): Query<T> =
      Query(-660853041, getLastColors, driver, "LastColors.sq", "getLastColors",
      "SELECT * FROM last_colors", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  })

  public override fun getLastColors(): Query<Last_colors> = getLastColors { id, color ->
    Last_colors(
      id,
      color
    )
  }

  /**
   * Updates only an existing row and inserts none; color binds to the first placeholder and id to
   * the second.
   */
  public override fun updateLastColors(color: Long, id: Long) {
    driver.execute(1780755772, """UPDATE last_colors SET color=? WHERE id=?""", 2) {
      bindLong(1, color)
      bindLong(2, id)
    }
    notifyQueries(1780755772, {database.lastColorsQueries.getLastColors })
  }
}
