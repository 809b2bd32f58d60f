/*
 * Extension members on the StickmanDatabase class reference return the schema object and construct
 * a StickmanDatabaseImpl over a given driver.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.shared.db.sql.StickmanDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<StickmanDatabase>.schema: SqlDriver.Schema
  get() = StickmanDatabaseImpl.Schema

internal fun KClass<StickmanDatabase>.newInstance(driver: SqlDriver): StickmanDatabase =
    StickmanDatabaseImpl(driver)
