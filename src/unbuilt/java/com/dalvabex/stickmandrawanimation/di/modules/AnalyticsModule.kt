/*
 * Koin module that provides one shared analytics manager and one shared location manager; the
 * location manager is built from the Android context and two ad managers.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.advertising.LocationManager
import com.dalvabex.stickmandrawanimation.advertising.LocationManagerImpl
import com.dalvabex.stickmandrawanimation.analytics.AnalyticsManager
import com.dalvabex.stickmandrawanimation.analytics.AnalyticsManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val analyticsModule = module {
    singleOf(::AnalyticsManagerImpl) { bind<AnalyticsManager>() }

    single<LocationManager> {
        // Resolving this fails unless ad managers qualified google and yandex are registered in a
        // loaded Koin module.
        LocationManagerImpl(
            context = androidContext(),
            googleAdManager = get(named("google")),
            yandexAdManager = get(named("yandex"))
        )
    }
}
