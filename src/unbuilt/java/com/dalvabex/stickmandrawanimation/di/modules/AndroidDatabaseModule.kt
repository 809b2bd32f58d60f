/*
 * Opens the named SQLite file through an Android SQLDelight driver and wraps it in the generated
 * database.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import android.content.Context
import com.dalvabex.stickmandrawanimation.shared.db.sql.StickmanDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.koin.core.scope.Scope

fun Scope.provideDatabase(databaseName: String): StickmanDatabase {
    // Needs a Context already registered in this Koin scope.
    val driver = AndroidSqliteDriver(
        schema = StickmanDatabase.Schema,
        context = get<Context>(),
        name = databaseName
    )

    return StickmanDatabase(driver)
}
