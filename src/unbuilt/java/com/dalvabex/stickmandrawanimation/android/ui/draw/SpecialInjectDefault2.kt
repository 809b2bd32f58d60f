/*
 * A zero-argument function that looks up a BillingManager in the Koin scope of the stored
 * component on every call, using the stored qualifier and parameters.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.ComponentCallbacks
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SpecialInjectDefault2(val thisInject: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<BillingManager?> {
    override fun invoke(): BillingManager? = thisInject.getKoinScope().get<BillingManager>(BillingManager::class, qualifier, parameters)
}
