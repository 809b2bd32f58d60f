/*
 * Declares the database entry point, with one query group per table and the transaction methods
 * from Transacter. Its companion supplies the schema and builds an instance from a SqlDriver, and
 * both delegate to helpers called on the interface's class reference.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql

import com.dalvabex.stickmandrawanimation.db.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.db.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.db.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.db.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.db.sql.MyProjectsQueries
import com.dalvabex.stickmandrawanimation.db.sql.TrainingQueries
import com.dalvabex.stickmandrawanimation.shared.db.sql.shared.getSchema
import com.dalvabex.stickmandrawanimation.shared.db.sql.shared.newInstance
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
    /**
     * This is a getter with no backing field, so getSchema runs again on every read.
     */
    val Schema: SqlDriver.Schema
      get() = StickmanDatabase::class.getSchema()

    /**
     * Lets callers write StickmanDatabase(driver) as if calling a constructor, with the driver
     * passed on to newInstance.
     */
    operator fun invoke(driver: SqlDriver): StickmanDatabase =
        StickmanDatabase::class.newInstance(driver)
  }
}
