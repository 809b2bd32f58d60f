/*
 * Registers three string-resource providers in a Koin module, each as one shared instance resolved
 * through its interface.
 */
package com.dalvabex.stickmandrawanimation.resource.di

import com.dalvabex.stickmandrawanimation.resource.LessonNameString
import com.dalvabex.stickmandrawanimation.resource.LessonNameStringImpl
import com.dalvabex.stickmandrawanimation.resource.LessonTooltipString
import com.dalvabex.stickmandrawanimation.resource.LessonTooltipStringImpl
import com.dalvabex.stickmandrawanimation.resource.LevelNameString
import com.dalvabex.stickmandrawanimation.resource.LevelNameStringImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val resourcesModule = module {
    // Each get() resolves the constructor argument from another loaded module, and bind exposes
    // the Impl under its interface type.
    single { LessonNameStringImpl(get()) } bind LessonNameString::class
    single { LevelNameStringImpl(get()) } bind LevelNameString::class
    single { LessonTooltipStringImpl(get()) } bind LessonTooltipString::class
}
