package com.dalvabex.stickmandrawanimation.core.analytics.di

import com.dalvabex.stickmandrawanimation.core.analytics.FirebaseDataSourceImpl
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseDataSource
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val coreAnalyticsModule = module {
    // One instance, so the remote config flags it reads stay visible to every caller.
    singleOf(::FirebaseDataSourceImpl) { bind<FirebaseDataSource>() }
}
