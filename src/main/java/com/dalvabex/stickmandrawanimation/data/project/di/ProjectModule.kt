/*
 * A Koin module that registers the project data-layer repositories as singletons. Four of them are
 * also bound to a domain interface, and three are reachable only by their own class. Koin fills
 * each constructor from its graph, so dependencies such as the Context that StorageRepositoryImpl
 * takes must come from a module loaded alongside this one.
 */
package com.dalvabex.stickmandrawanimation.data.project.di

import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.DrawRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.DrawSettingsRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.ExitLessonRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.ProjectRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.ShareRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.StorageRepositoryImpl
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Nothing here resolves unless this module is loaded into Koin.
 */
val projectModule = module {
    // One shared instance whose constructor arguments Koin resolves; callers inject it as
    // ProjectRepository.
    singleOf(::ProjectRepositoryImpl) { bind<ProjectRepository>() }
    // bind adds the interface as a second lookup type; the instance can still be injected by its
    // concrete class.
    singleOf(::DrawSettingsRepositoryImpl) { bind<DrawSettingsRepository>() }
    // Its only constructor argument is a Context, which Koin must already be able to supply.
    singleOf(::StorageRepositoryImpl) { bind<StorageRepository>() }
    singleOf(::DrawRepositoryImpl) { bind<DrawRepository>() }
    // Registered without an interface, so callers inject these by their concrete types.
    singleOf(::DeleteRepositoryImpl)
    singleOf(::ExitLessonRepositoryImpl)
    // The three unbound singletons are created on first injection, like the others here.
    singleOf(::ShareRepositoryImpl)
}
