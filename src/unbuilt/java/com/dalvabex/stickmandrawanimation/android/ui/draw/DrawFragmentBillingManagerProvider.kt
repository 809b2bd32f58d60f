/*
 * Supplies a BillingManager from the Koin scope of a ComponentCallbacks whenever invoked,
 * forwarding the optional qualifier and parameters unchanged.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.ComponentCallbacks
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DrawFragmentBillingManagerProvider(private val callbacks: ComponentCallbacks,
                                    private val qualifier: Qualifier?,
                                    private val parameters: (() -> ParametersHolder)?) : Function0<BillingManager> {
    /**
     * Each invoke repeats the scope lookup; whether the same instance comes back depends on how
     * the Koin module defines BillingManager.
     */
    override fun invoke(): BillingManager {
        return callbacks.getKoinScope().get(BillingManager::class,qualifier,parameters)
    }
}
