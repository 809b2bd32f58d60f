package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCasesImpl
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.SetupRemoteConfigUseCase
import com.dalvabex.stickmandrawanimation.usecase.SetupRemoteConfigUseCaseImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val domainRemoteConfigModule = module {

    //analytics
    singleOf(::AnalyticsUseCasesImpl) { bind<AnalyticsUseCases>() }

    // With no bind, this is only resolvable by its concrete class.
    factoryOf(::IsIosUseCase)

    // Each injection gets a fresh instance, unlike the shared analytics single.
    factoryOf(::SetupRemoteConfigUseCaseImpl) { bind<SetupRemoteConfigUseCase>() }

}
