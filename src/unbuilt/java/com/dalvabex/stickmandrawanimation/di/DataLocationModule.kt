/*
 * Provides one shared LocationDataSource through Koin, built from the Android context and four
 * injected dependencies.
 */
package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.datasource.LocationDataSource
import com.dalvabex.stickmandrawanimation.datasource.LocationDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataLocationModule = module {
    single<LocationDataSource> {
        // Each named lookup needs a definition with that exact qualifier, or Koin fails on first
        // request.
        LocationDataSourceImpl(
            androidContext(),
            get(named("google")),
            get(named("yandex")),
            get(named("mock")),
            get(),
        )
    }
}
