package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.repository.TestRepository
import com.dalvabex.stickmandrawanimation.repository.TestRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataTestCommonModule = module {

    // One shared instance, resolvable as TestRepositoryImpl or TestRepository; constructor
    // arguments are injected.
    singleOf(::TestRepositoryImpl) { bind<TestRepository>() }
}
