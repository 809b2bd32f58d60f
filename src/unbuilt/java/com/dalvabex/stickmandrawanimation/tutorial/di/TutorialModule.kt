/*
 * Registers the two tutorial repositories with Koin as singletons, so every injection of either
 * interface returns one shared instance.
 */
package com.dalvabex.stickmandrawanimation.tutorial.di

import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepositoryImpl
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val tutorialModule = module {
    // bind exposes the implementation under its interface type; constructor parameters are
    // resolved from the container.
    singleOf(::TutorialRepositoryImpl) { bind<TutorialRepository>() }
    singleOf(::ToolTutorialRepositoryImpl) { bind<ToolTutorialRepository>() }
}
