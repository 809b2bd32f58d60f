/*
 * Checks that every Koin definition StickmanApp registers at startup can be instantiated, and
 * fails with the type name of the first one that cannot.
 */
package com.dalvabex.stickmandrawanimation

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    /** StickmanApp's own graph builds every binding it declares: repositories, use cases, view models. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyBindingResolves() {
        val koin = GlobalContext.get()
        // Several registry keys can point at one definition, so distinct() keeps each definition
        // once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The lower bound keeps an empty or partial graph from passing with nothing checked.
        assertTrue(definitions.size > 50)
        definitions.forEach { definition ->
            val instance = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .getOrElse { throw AssertionError("${definition.primaryType.simpleName} does not resolve", it) }
            assertNotNull(instance)
        }
    }
}
