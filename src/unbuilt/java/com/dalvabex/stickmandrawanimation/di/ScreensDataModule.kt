/*
 * Declares the start screen repository binding.
 */
package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.repository.StartScreenRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val screensDataModule = module {
    // One shared implementation instance, resolvable as StartScreenRepository.
    singleOf(::StartScreenRepositoryImpl) { bind<StartScreenRepository>() }
}
