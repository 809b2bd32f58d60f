/*
 * Registers in Koin how the start screen repository is provided to code that asks for it.
 */
package com.dalvabex.stickmandrawanimation.data.screens.di

import com.dalvabex.stickmandrawanimation.data.screens.repository.StartScreenRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val screensDataModule = module {

    // singleOf keeps one shared StartScreenRepositoryImpl, with constructor arguments resolved by
    // Koin, and exposes it as StartScreenRepository.
    singleOf(::StartScreenRepositoryImpl) { bind<StartScreenRepository>() }
}
