/*
 * A zero-argument function that ignores its stored component, qualifier and parameters and always
 * returns null.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SpecialInjectDefault1(val thisInject: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
