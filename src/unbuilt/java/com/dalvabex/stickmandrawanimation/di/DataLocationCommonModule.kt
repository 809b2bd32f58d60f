/*
 * Declares a Koin module that binds LocationRepositoryImpl as one shared LocationRepository, with
 * its constructor arguments resolved by type.
 */
package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.repository.LocationRepository
import com.dalvabex.stickmandrawanimation.repository.LocationRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataLocationCommonModule = module {
    singleOf(::LocationRepositoryImpl) { bind<LocationRepository>() }
}
