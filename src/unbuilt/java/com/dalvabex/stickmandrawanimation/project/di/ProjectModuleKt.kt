package com.dalvabex.stickmandrawanimation.project.di

import com.dalvabex.stickmandrawanimation.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.project.repository.DrawSettingsRepositoryImpl
import com.dalvabex.stickmandrawanimation.project.repository.ProjectRepositoryImpl
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val projectModule = module {
    // One shared instance whose constructor arguments Koin resolves; callers inject it as
    // ProjectRepository.
    singleOf(::ProjectRepositoryImpl) { bind<ProjectRepository>() }
    singleOf(::DrawSettingsRepositoryImpl) { bind<DrawSettingsRepository>() }
    // Registered without an interface, so callers must inject DeleteRepositoryImpl by its concrete
    // type.
    singleOf(::DeleteRepositoryImpl)
}
