/*
 * Provides the app-wide data singletons: default SharedPreferences, a Settings instance from
 * provideSettings, one main-thread coroutine scope, and the repositories and tutorial source bound
 * to their interfaces. singleOf fills each constructor's parameters from the graph by type, so
 * those dependencies must be registered in some loaded module.
 */
package com.dalvabex.stickmandrawanimation.data.core.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.dalvabex.stickmandrawanimation.data.core.repository.ads.AdsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.core.repository.settings.SettingsRepositoryImp
import com.dalvabex.stickmandrawanimation.data.core.repository.subscription.SubscriptionRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.core.repository.tutorial.TutorialDataSource
import com.dalvabex.stickmandrawanimation.data.core.repository.tutorial.TutorialDataSourceImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.subscription.repository.SubscriptionRepository
import com.russhwolf.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val coreModule = module {
    // The default preferences file, so values stored by earlier versions are still found.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single<Settings> { provideSettings() }

    // One app-wide scope on the main thread; work launched in it outlives any view model.
    single<CoroutineScope> { MainScope() }

    // Koin builds each single on first request, then hands the same object to every caller of the
    // interface.
    singleOf(::AdsRepositoryImpl) { bind<AdsRepository>() }
    singleOf(::SettingsRepositoryImp) { bind<SettingsRepository>() }
    singleOf(::SubscriptionRepositoryImpl) { bind<SubscriptionRepository>() }
    singleOf(::TutorialDataSourceImpl) { bind<TutorialDataSource>() }
}
