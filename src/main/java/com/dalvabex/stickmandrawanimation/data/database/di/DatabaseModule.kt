/*
 * Builds the SQLDelight database and exposes it through Koin. The chain is one Android SQLite
 * driver, then StickmanDatabase with a JSON adapter for the events param column, then one query
 * object per table, then the repositories bound to their interfaces. A repository asks for its
 * queries, the queries ask for the database, and the database asks for the driver. Nothing is
 * created until the first of them is requested.
 */
package com.dalvabex.stickmandrawanimation.data.database.di

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dalvabex.stickmandrawanimation.data.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.backgrounds.BackgroundRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.humananimations.HumanAnimationsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.lastcolors.LastColorsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.lessons.LessonsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.myprojects.MyProjectsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.sql.Events
import com.dalvabex.stickmandrawanimation.data.database.sql.StickmanDatabase
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.content.repository.LastColorsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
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
    /**
     * Both directions use this one String-to-String map serializer, so mapOf("screen" to "menu")
     * is stored as {"screen":"menu"} and read back unchanged.
     */
    private val serializer = MapSerializer(String.serializer(), String.serializer())

    /**
     * Text that is not a JSON object of strings throws when the row is read.
     */
    override fun decode(databaseValue: String): Map<String, String> =
        Json.decodeFromString(serializer, databaseValue)

    /**
     * An empty map encodes to {}, which decode returns as an empty map.
     */
    override fun encode(value: Map<String, String>): String =
        Json.encodeToString(serializer, value)
}

/**
 * One driver and one database for the process. The driver creates the schema on first open and
 * migrates older versions up to StickmanDatabase.Schema.version.
 */
val databaseModule = module {
    // Everything below shares this single driver, so all queries and repositories work on one
    // connection to the file.
    single<SqlDriver> { AndroidSqliteDriver(StickmanDatabase.Schema, androidContext(), DATABASE_NAME) }
    // get() resolves the driver above. Events is the only table given an adapter because its param
    // column has a custom type.
    single { StickmanDatabase(get(), Events.Adapter(param_Adapter = EventParamAdapter)) }

    // Repositories take the query objects in their constructors.
    single { get<StickmanDatabase>().backgroundQueries }
    // Each query object here is the one owned by the single database, so every repository uses the
    // same driver and sees the others' writes.
    single { get<StickmanDatabase>().eventQueries }
    single { get<StickmanDatabase>().humanAnimationsQueries }
    single { get<StickmanDatabase>().lastColorsQueries }
    single { get<StickmanDatabase>().lessonsQueries }
    single { get<StickmanDatabase>().lockGifsQueries }
    single { get<StickmanDatabase>().lockStickersPackQueries }
    single { get<StickmanDatabase>().myProjectsQueries }

    // Constructor parameters are filled by type, so each repository gets the query object above,
    // and MyProjectsRepositoryImpl also gets AdsRepository from the core module.
    singleOf(::BackgroundRepositoryImpl) { bind<BackgroundRepository>() }
    singleOf(::HumanAnimationsRepositoryImpl) { bind<HumanAnimationsRepository>() }
    singleOf(::LastColorsRepositoryImpl) { bind<LastColorsRepository>() }
    singleOf(::LessonsRepositoryImpl) { bind<LessonsRepository>() }
    singleOf(::LockGifsRepositoryImpl) { bind<LockGifsRepository>() }
    singleOf(::LockStickersPackRepositoryImpl) { bind<LockStickersPackRepository>() }
    singleOf(::MyProjectsRepositoryImpl) { bind<MyProjectsRepository>() }
}
