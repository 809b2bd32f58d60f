package com.dalvabex.stickmandrawanimation.ui.background

import android.content.ComponentCallbacks
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class AdEngineProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AdEngine> {
    public override operator fun invoke(): AdEngine {
        // The engine is resolved again on every invoke because nothing is cached here. A null
        // qualifier or null parameters pass straight to Koin.
        return callbacks.getKoinScope().get(AdEngine::class, qualifier, parameters)
    }
}
