/*
 * Registers five use-case implementations with Koin so they can be injected by their interface
 * types; each is a factory, so every request builds a fresh instance whose constructor arguments
 * Koin resolves from other loaded definitions.
 */
package com.dalvabex.stickmandrawanimation.di

import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCaseImpl
import com.dalvabex.stickmandrawanimation.usecase.lessons.GetLessonsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.GetLessonsUseCaseImpl
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCaseImpl
import com.dalvabex.stickmandrawanimation.usecase.projects.GetProjectsFlowUseCase
import com.dalvabex.stickmandrawanimation.usecase.projects.GetProjectsFlowUseCaseImpl
import com.dalvabex.stickmandrawanimation.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.usecase.wholedraw.IsWholeFramesDrawnUseCaseImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * These definitions take effect only once this module is loaded into Koin, for example through
 * startKoin.
 */
val domainContentModule = module {
    // Without bind, only the Impl class is resolvable, and asking for the interface fails at
    // runtime.
    factoryOf(::GetLessonsUseCaseImpl) { bind<GetLessonsUseCase>() }
    factoryOf(::IsCurrentLessonBlackUseCaseImpl) { bind<IsCurrentLessonBlackUseCase>() }
    factoryOf(::UpdateLastColorsUseCaseImpl) { bind<UpdateLastColorsUseCase>() }
    factoryOf(::GetProjectsFlowUseCaseImpl) { bind<GetProjectsFlowUseCase>() }
    factoryOf(::IsWholeFramesDrawnUseCaseImpl) { bind<IsWholeFramesDrawnUseCase>() }
}
