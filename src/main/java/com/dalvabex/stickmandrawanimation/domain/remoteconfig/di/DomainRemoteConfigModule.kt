/*
 * Registers the analytics and remote-config use cases in a Koin module, so that consumers can
 * inject them. The analytics ones are singles, shared for the life of the Koin container. The
 * remaining ones are factories.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.di

import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.AnalyticsUseCasesImpl
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCasesImpl
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SetupRemoteConfigUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SetupRemoteConfigUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.UpdateRemoteConfigUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.UpdateRemoteConfigUseCaseImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Definitions are built lazily on first request, and Koin fills each constructor from other
 * definitions in the graph.
 */
val domainRemoteConfigModule = module {

    //analytics
    singleOf(::AnalyticsUseCasesImpl) { bind<AnalyticsUseCases>() }
    // If a constructor dependency is not declared in a loaded module, resolution fails at runtime.
    singleOf(::SendAnalyticsEventUseCasesImpl) { bind<SendAnalyticsEventUseCases>() }

    // With no bind, this is only resolvable by its concrete class.
    factoryOf(::IsIosUseCase)

    // Each injection gets a fresh instance, unlike the shared analytics singles.
    factoryOf(::SetupRemoteConfigUseCaseImpl) { bind<SetupRemoteConfigUseCase>() }
    // bind adds the interface as a second type, so the interface and the Impl class both resolve
    // to this definition.
    factoryOf(::UpdateRemoteConfigUseCaseImpl) { bind<UpdateRemoteConfigUseCase>() }

}
