/*
 * Koin module that provides one shared ImageHelperImpl wherever ImageHelper is injected, with Koin
 * resolving its constructor arguments.
 */
package com.dalvabex.stickmandrawanimation.data.project.di

import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelperImpl

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val imageModule = module {
    singleOf(::ImageHelperImpl) { bind<ImageHelper>() }
}
