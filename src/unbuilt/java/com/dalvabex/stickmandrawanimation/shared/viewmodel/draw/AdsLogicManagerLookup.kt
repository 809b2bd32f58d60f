package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AdsLogicManagerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdsLogicManager {
    override fun invoke(): AdsLogicManager {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        // Each call looks it up again.
        val scope = component.let {
            if (this.component is KoinScopeComponent) {
                this.component.scope
            } else {
                this.component.getKoin().scopeRegistry.rootScope
            }
        }
        return scope.get(AdsLogicManager::class, this.qualifier, this.parameters)
    }
}
