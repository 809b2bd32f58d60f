package com.dalvabex.stickmandrawanimation.di

import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * Returns the dependency registered for [clazz], passing the class's simple name as a parameter.
 */
fun <T> Koin.getDependency(clazz: KClass<*>): T = get(clazz, null) {
    // simpleName is null for anonymous classes, so the parameter is null then.
    parametersOf(clazz.simpleName)
}
