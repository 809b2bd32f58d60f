package com.dalvabex.stickmandrawanimation.data.database.di

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dalvabex.stickmandrawanimation.data.database.sql.Events
import com.dalvabex.stickmandrawanimation.data.database.sql.StickmanDatabase
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * File name of the SQLite database in the app's databases folder. Changing it starts a new, empty
 * database instead of migrating the existing one.
 */
const val DATABASE_NAME = "stickman.db"

/**
 * The events param column holds the map as a JSON object string, so decode inverts encode.
 */
private object EventParamAdapter : ColumnAdapter<Map<String, String>, String> {
    private val serializer = MapSerializer(String.serializer(), String.serializer())

    override fun decode(databaseValue: String): Map<String, String> =
        Json.decodeFromString(serializer, databaseValue)

    override fun encode(value: Map<String, String>): String =
        Json.encodeToString(serializer, value)
}

/**
 * One driver and one database for the process. The driver creates the schema on first open and
 * migrates older versions up to StickmanDatabase.Schema.version.
 */
val databaseModule = module {
    single<SqlDriver> { AndroidSqliteDriver(StickmanDatabase.Schema, androidContext(), DATABASE_NAME) }
    single { StickmanDatabase(get(), Events.Adapter(param_Adapter = EventParamAdapter)) }

    // Repositories take the query objects in their constructors.
    single { get<StickmanDatabase>().backgroundQueries }
    single { get<StickmanDatabase>().eventQueries }
    single { get<StickmanDatabase>().humanAnimationsQueries }
    single { get<StickmanDatabase>().lastColorsQueries }
    single { get<StickmanDatabase>().lessonsQueries }
    single { get<StickmanDatabase>().lockGifsQueries }
    single { get<StickmanDatabase>().lockStickersPackQueries }
    single { get<StickmanDatabase>().myProjectsQueries }
}
