package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.datasource.FirebaseLocalDataSource
import com.dalvabex.stickmandrawanimation.repository.AnalyticsCountRepository
import com.dalvabex.stickmandrawanimation.repository.AnalyticsCountRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.repository.AnalyticsRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataAnalyticsCommonModule = module {
    // One instance is shared across the Koin context and can be injected as AnalyticsRepository.
    singleOf(::AnalyticsRepositoryImpl) { bind<AnalyticsRepository>() }
    // Factory: every injection builds a new instance, so consumers never share its state.
    factoryOf(::AnalyticsCountRepositoryImpl) { bind<AnalyticsCountRepository>() }
    factoryOf(::FirebaseLocalDataSource)
}
