package com.dalvabex.stickmandrawanimation.data.variant.di

import com.dalvabex.stickmandrawanimation.data.variant.repository.TestRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataTestCommonModule = module {

    // One shared instance, resolvable as TestRepositoryImpl or TestRepository; constructor
    // arguments are injected.
    singleOf(::TestRepositoryImpl) { bind<TestRepository>() }

    // Shared, so isStartScreenLoaded is the same for every screen that reads it.
    singleOf(::AdsLogicManager)
}
