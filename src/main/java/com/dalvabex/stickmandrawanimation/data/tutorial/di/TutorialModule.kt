/*
 * Registers ToolTutorialRepositoryImpl with Koin as one shared instance bound to
 * ToolTutorialRepository, with its constructor dependencies resolved from the container.
 */
package com.dalvabex.stickmandrawanimation.data.tutorial.di

import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val tutorialModule = module {
    singleOf(::ToolTutorialRepositoryImpl) { bind<ToolTutorialRepository>() }
}
