/*
 * Reads and updates rows of the backgrounds table through a SqlDriver. getBackgrounds returns a
 * Query that re-runs when the backgrounds table is notified. Each update method sets one column to
 * 0 on the row with the given id and then emits "backgrounds", so any live getBackgrounds query
 * refreshes.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class BackgroundQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Maps each cursor row by column position; the !! calls throw if any column comes back null.
   */
  public fun <T : Any> getBackgrounds(mapper: (
    id: Long,
    backgrond_image: String,
    is_locked: Long,
    is_new: Long,
  ) -> T): Query<T> = Query(1_021_231_244, arrayOf("backgrounds"), driver, "Background.sq",
      "getBackgrounds", "SELECT backgrounds.id, backgrounds.backgrond_image, backgrounds.is_locked, backgrounds.is_new FROM backgrounds") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun getBackgrounds(): Query<Backgrounds> = getBackgrounds { id, backgrond_image,
      is_locked, is_new ->
    Backgrounds(
      id,
      backgrond_image,
      is_locked,
      is_new
    )
  }

  public fun updateBackground(id: Long): QueryResult<Long> {
    val result = driver.execute(-1_748_783_020,
        """UPDATE backgrounds SET is_locked=0 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // Without this notification, observers of getBackgrounds would keep showing the old is_locked
    // value.
    notifyQueries(-1_748_783_020) { emit ->
      emit("backgrounds")
    }
    return result
  }

  public fun deleteNewStateById(id: Long): QueryResult<Long> {
    val result = driver.execute(1_317_691_851, """UPDATE backgrounds SET is_new=0 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1_317_691_851) { emit ->
      emit("backgrounds")
    }
    return result
  }
}
