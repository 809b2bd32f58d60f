/*
 * Lists human animation rows and unlocks them by name. unlockHumanAnimation sets is_locked to 0 on
 * every row whose name matches. It then notifies the getHumanAnimations query list, so queries
 * from either overload re-run for their listeners.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.HumanAnimationsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Human_animations
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

private class HumanAnimationsQueriesImpl(
    private val database: StickmanDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), HumanAnimationsQueries {
    internal val getHumanAnimations: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Maps columns by position from SELECT *. Each !! throws if that column is NULL.
     */
    override fun <T : Any> getHumanAnimations(mapper: (
        id: Long,
        name: String,
        is_locked: Long
    ) -> T): Query<T> = Query(-326735569, getHumanAnimations, driver, "HumanAnimations.sq", "getHumanAnimations", "SELECT * FROM human_animations") { cursor ->
        mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
    }

    override fun getHumanAnimations(): Query<Human_animations> = getHumanAnimations { id, name, is_locked ->
        Human_animations(
      id,
      name,
      is_locked
    )
    }

    override fun unlockHumanAnimation(name: String) {
        driver.execute(-371145756, """UPDATE human_animations SET is_locked=0 WHERE name=?""", 1) {
            bindString(1, name)
        }
        // Runs after every call, even when no row had that name and nothing changed.
        notifyQueries(-371145756) { database.humanAnimationsQueries.getHumanAnimations }
    }
}
