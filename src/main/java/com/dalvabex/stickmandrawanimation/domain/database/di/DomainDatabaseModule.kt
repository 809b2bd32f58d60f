/*
 * Declares a Koin module that lets other code inject the database migration-check use case through
 * its interface.
 */
package com.dalvabex.stickmandrawanimation.domain.database.di

import com.dalvabex.stickmandrawanimation.domain.database.usecase.CheckMigrationUseCase
import com.dalvabex.stickmandrawanimation.domain.database.usecase.CheckMigrationUseCaseImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val domainDatabaseModule = module {

    // factoryOf builds a new implementation on every request, resolving its constructor arguments
    // from Koin; bind makes it resolvable as the interface.
    factoryOf(::CheckMigrationUseCaseImpl) { bind<CheckMigrationUseCase>() }

}
