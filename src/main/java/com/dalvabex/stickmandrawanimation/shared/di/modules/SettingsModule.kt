package com.dalvabex.stickmandrawanimation.shared.di.modules

import com.dalvabex.stickmandrawanimation.data.database.repository.migration.MigrationRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.database.repository.MigrationRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Values kept in Settings outside the core repositories, and the ad display rules read with them.
 */
val settingsModule = module {
    singleOf(::MigrationRepositoryImpl) { bind<MigrationRepository>() }
    // One shared instance, so isStartScreenLoaded is seen by every screen.
    singleOf(::AdsLogicManager)
}
