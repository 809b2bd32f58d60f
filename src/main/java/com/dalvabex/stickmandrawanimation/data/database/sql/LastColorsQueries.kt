/*
 * Reads and rewrites the last_colors table: getLastColors builds a Query that re-runs when the
 * table is notified, and updateLastColors changes one row's color by id, then notifies listeners
 * of last_colors.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class LastColorsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T): Query<T> =
      Query(23_992_263, arrayOf("last_colors"), driver, "LastColors.sq", "getLastColors",
      "SELECT last_colors.id, last_colors.color FROM last_colors") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  public fun getLastColors(): Query<Last_colors> = getLastColors { id, color ->
    Last_colors(
      id,
      color
    )
  }

  public fun updateLastColors(color: Long, id: Long): QueryResult<Long> {
    // Binds are positional: index 0 fills the color placeholder and 1 the id; an id with no row
    // updates nothing.
    val result = driver.execute(-1_382_416_060, """UPDATE last_colors SET color=? WHERE id=?""", 2) {
          bindLong(0, color)
          bindLong(1, id)
        }
    notifyQueries(-1_382_416_060) { emit ->
      emit("last_colors")
    }
    return result
  }
}
