/*
 * Declares a Koin module that maps analytics, event-cache and location interfaces to their
 * implementations and sets how long each instance lives. Callers ask for the interface, and Koin
 * builds the implementation, filling its constructor arguments from bindings in any loaded module.
 */
package com.dalvabex.stickmandrawanimation.data.analytics.di

import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseLocalDataSource
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseLocalDataSourceImpl
import com.dalvabex.stickmandrawanimation.data.analytics.repository.AnalyticsCountRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.analytics.repository.AnalyticsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.database.repository.events.EventsLocalDataSource
import com.dalvabex.stickmandrawanimation.data.database.repository.events.EventsLocalDataSourceImpl
import com.dalvabex.stickmandrawanimation.data.location.repository.LocationRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.AnalyticsCountRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.LocationRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import com.dalvabex.stickmandrawanimation.data.location.datasource.LocationDataSource
import com.dalvabex.stickmandrawanimation.data.location.datasource.LocationDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataAnalyticsCommonModule = module {
    // singleOf keeps one AnalyticsRepositoryImpl for the life of the Koin container, shared by
    // every injection point.
    singleOf(::AnalyticsRepositoryImpl) { bind<AnalyticsRepository>() }
    // factoryOf builds a new instance for each request, so any state it holds is not shared
    // between callers.
    factoryOf(::AnalyticsCountRepositoryImpl) { bind<AnalyticsCountRepository>() }
    factoryOf(::FirebaseLocalDataSourceImpl) { bind<FirebaseLocalDataSource>() }
    // The offline event cache over the events table.
    singleOf(::EventsLocalDataSourceImpl) { bind<EventsLocalDataSource>() }
    // The country check behind the remote config setup; the LocationDataSource is bound with the
    // ad managers.
    singleOf(::LocationRepositoryImpl) { bind<LocationRepository>() }
    // The constructor needs the Android context plus three dependencies picked by the qualifiers
    // "google", "yandex" and "mock", and one more found by type. If androidContext was not set at
    // Koin startup, or a qualifier has no matching binding, resolution fails the first time this
    // is injected.
    single<LocationDataSource> {
        LocationDataSourceImpl(androidContext(), get(named("google")), get(named("yandex")), get(named("mock")), get())
    }
}
