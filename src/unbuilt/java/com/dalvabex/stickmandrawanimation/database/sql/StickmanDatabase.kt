/*
 * Groups every query interface under one database object built from an SqlDriver. The companion
 * gets the schema and the implementation through extension members on the class.
 */
package com.dalvabex.stickmandrawanimation.database.sql

import com.dalvabex.stickmandrawanimation.database.sql.database.newInstance
import com.dalvabex.stickmandrawanimation.database.sql.database.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface StickmanDatabase : Transacter {
  val backgroundQueries: BackgroundQueries

  val lastColorsQueries: LastColorsQueries

  val lockGifsQueries: LockGifsQueries

  val lockStickersPackQueries: LockStickersPackQueries

  val myProjectsQueries: MyProjectsQueries

  val trainingQueries: TrainingQueries

  companion object {
    val schema: SqlDriver.Schema
      get() = StickmanDatabase::class.schema

    /**
     * Lets callers write StickmanDatabase(driver) as if calling a constructor.
     */
    operator fun invoke(driver: SqlDriver): StickmanDatabase =
        StickmanDatabase::class.newInstance(driver)
  }
}
