/*
 * Registers the content-domain use cases with Koin so callers can request an interface and receive
 * its implementation. Every entry uses factoryOf, so each injection creates a fresh instance. Its
 * constructor arguments are resolved from the same graph, so modules supplying them must be loaded
 * too.
 */
package com.dalvabex.stickmandrawanimation.domain.content.di

import com.dalvabex.stickmandrawanimation.domain.content.usecase.animations.GetHumanAnimationsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.animations.GetHumanAnimationsUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.CompleteLessonUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.CompleteLessonUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.GetLessonsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.GetLessonsUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.GetLevelStateProgressUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.GetLevelStateProgressUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.IsShowLevelUpScreen
import com.dalvabex.stickmandrawanimation.domain.content.usecase.level.IsShowLevelUpScreenImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetLastProjectLesson
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetLastProjectLessonImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetProjectsFlowUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetProjectsFlowUseCaseImpl
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCaseImpl

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Declared as a top-level value so the app's Koin setup can include it in its module list.
 */
val domainContentModule = module {
    // factoryOf builds a new GetLessonsUseCaseImpl per injection, so state it holds is not shared
    // between callers. bind adds GetLessonsUseCase as an extra type, so requesting the interface
    // finds this definition.
    factoryOf(::GetLessonsUseCaseImpl) {
        bind<GetLessonsUseCase>()
    }
    factoryOf(::IsCurrentLessonBlackUseCaseImpl) {
        bind<IsCurrentLessonBlackUseCase>()
    }
    factoryOf(::UpdateLastColorsUseCaseImpl) {
        bind<UpdateLastColorsUseCase>()
    }

    factoryOf(::GetProjectsFlowUseCaseImpl) {
        bind<GetProjectsFlowUseCase>()
    }

    factoryOf(::IsWholeFramesDrawnUseCaseImpl) {
        bind<IsWholeFramesDrawnUseCase>()
    }

    factoryOf(::CompleteLessonUseCaseImpl) {
        bind<CompleteLessonUseCase>()
    }

    factoryOf(::GetHumanAnimationsUseCaseImpl) {
        bind<GetHumanAnimationsUseCase>()
    }

    factoryOf(::GetLevelStateProgressUseCaseImpl) {
        bind<GetLevelStateProgressUseCase>()
    }

    // These names lack the UseCase suffix, so injection sites must request IsShowLevelUpScreen by
    // exactly that name.
    factoryOf(::IsShowLevelUpScreenImpl) {
        bind<IsShowLevelUpScreen>()
    }

    // bind adds the interface alongside the primary type, so both GetLastProjectLesson and
    // GetLastProjectLessonImpl resolve to a new instance of this factory.
    factoryOf(::GetLastProjectLessonImpl) {
        bind<GetLastProjectLesson>()
    }
}
