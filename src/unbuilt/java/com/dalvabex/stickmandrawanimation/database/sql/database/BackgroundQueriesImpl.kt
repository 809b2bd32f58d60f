/*
 * Reads the backgrounds table and clears two of its flag columns by id through an SqlDriver. Reads
 * return a Query that maps each row through a caller lambda; each write runs one UPDATE and then
 * notifies the getBackgrounds list so listening queries re-run.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.database.sql.Backgrounds
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class BackgroundQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), BackgroundQueries {
  internal val getBackgrounds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position from SELECT *, so the table order must be id, image, is_new,
   * is_locked; a null in any column fails the !! check.
   */
  public override fun <T : Any> getBackgrounds(mapper: (
    id: Long,
    backgrond_image: String,
    isNew: Long,
    isLocked: Long
  ) -> T): Query<T> = Query(1265863300, getBackgrounds, driver, "Background.sq", "getBackgrounds",
      "SELECT * FROM backgrounds", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  })

  public override fun getBackgrounds(): Query<Backgrounds> = getBackgrounds { id, backgrond_image,
      isNew, isLocked ->
    Backgrounds(
      id,
      backgrond_image,
      isNew,
      isLocked
    )
  }

  public override fun deleteNewStateById(id: Long) {
    driver.execute(288976835, """UPDATE backgrounds SET is_new=0 WHERE id=?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(288976835, {database.backgroundQueries.getBackgrounds })
  }

  /**
   * Sets is_locked to 0 for this id; the notification runs even when no row matches.
   */
  public override fun updateBackground(id: Long) {
    driver.execute(1414388812, """UPDATE backgrounds SET is_locked=0 WHERE id=?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1414388812, {database.backgroundQueries.getBackgrounds })
  }
}
