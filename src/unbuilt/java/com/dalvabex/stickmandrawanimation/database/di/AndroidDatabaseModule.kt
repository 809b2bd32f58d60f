/*
 * Builds the SQLDelight StickmanDatabase inside a Koin scope, backing it with an Android SQLite
 * driver that uses the scope's Context and the given database file name.
 */
package com.dalvabex.stickmandrawanimation.database.di

import android.content.Context
import com.dalvabex.stickmandrawanimation.database.sql.StickmanDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.koin.core.scope.Scope

fun Scope.provideDatabase(databaseName: String): StickmanDatabase {
    val driver = AndroidSqliteDriver(
        schema = StickmanDatabase.Schema,
        context = get<Context>(),
        name = databaseName
    )
    return StickmanDatabase(driver)
}
