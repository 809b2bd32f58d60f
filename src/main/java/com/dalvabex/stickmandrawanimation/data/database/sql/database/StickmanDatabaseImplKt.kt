/*
 * Internal extensions on KClass<StickmanDatabase> that the companion calls to get
 * StickmanDatabaseImpl's Schema and to build a new StickmanDatabaseImpl, passing the driver and
 * Events.Adapter through unchanged. JvmName sets the name of the JVM facade class.
 */
@file:JvmName("StickmanDatabaseImplKt")

package com.dalvabex.stickmandrawanimation.data.database.sql.database

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dalvabex.stickmandrawanimation.data.database.sql.Events
import com.dalvabex.stickmandrawanimation.data.database.sql.StickmanDatabase
import kotlin.reflect.KClass

internal fun KClass<StickmanDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    StickmanDatabaseImpl.Schema

internal fun KClass<StickmanDatabase>.newInstance(driver: SqlDriver, eventsAdapter: Events.Adapter): StickmanDatabase =
    StickmanDatabaseImpl(driver, eventsAdapter)
