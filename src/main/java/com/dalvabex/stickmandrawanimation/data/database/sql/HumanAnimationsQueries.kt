package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class HumanAnimationsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in SELECT order. A NULL in any of them throws while mapping.
   */
  public fun <T : Any> getHumanAnimations(mapper: (
    id: Long,
    name: String,
    is_locked: Long,
  ) -> T): Query<T> = Query(-326_735_569, arrayOf("human_animations"), driver,
      "HumanAnimations.sq", "getHumanAnimations", "SELECT human_animations.id, human_animations.name, human_animations.is_locked FROM human_animations") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun getHumanAnimations(): Query<Human_animations> = getHumanAnimations { id, name,
      is_locked ->
    Human_animations(
      id,
      name,
      is_locked
    )
  }

  /**
   * Matches by name, not id, so every row with that name is unlocked. An unknown name changes
   * nothing.
   */
  public fun unlockHumanAnimation(name: String): QueryResult<Long> {
    val result = driver.execute(-371_145_756,
        """UPDATE human_animations SET is_locked=0 WHERE name=?""", 1) {
          bindString(0, name)
        }
    notifyQueries(-371_145_756) { emit ->
      emit("human_animations")
    }
    return result
  }
}
