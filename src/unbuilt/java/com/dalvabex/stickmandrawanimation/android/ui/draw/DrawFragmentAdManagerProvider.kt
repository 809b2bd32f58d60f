/*
 * Resolves an AdManagerAndroid lazily from the Koin scope of a given ComponentCallbacks, passing
 * the optional qualifier and parameter producer through on every call.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.ComponentCallbacks
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DrawFragmentAdManagerProvider(private val callbacks: ComponentCallbacks,
                                    private val qualifier: Qualifier?,
                                    private val parameters: (() -> ParametersHolder)?) : Function0<AdManagerAndroid> {
    /**
     * The lookup runs on each call, not at construction, so the component's scope must exist by
     * then.
     */
    override fun invoke(): AdManagerAndroid {
        return callbacks.getKoinScope().get(AdManagerAndroid::class,qualifier,parameters)
    }
}
