/*
 * Extension members on the StickmanDatabase class object return the schema and build a database
 * from a driver, so callers never name the implementation class.
 */
@file:JvmName("StickmanDatabaseImplKt")

package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.StickmanDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public val KClass<StickmanDatabase>.schema: SqlDriver.Schema
  get() = StickmanDatabaseImpl.Schema

public fun KClass<StickmanDatabase>.newInstance(driver: SqlDriver): StickmanDatabase =
    StickmanDatabaseImpl(driver)
