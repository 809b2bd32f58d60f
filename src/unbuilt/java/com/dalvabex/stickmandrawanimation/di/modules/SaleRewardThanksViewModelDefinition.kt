/*
 * Builds a SaleRewardThanksViewModel whose only dependency is the tool tutorial repository
 * resolved from the Koin scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.viewmodel.salerewardthanks.SaleRewardThanksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature so that it can be registered directly.
 */
internal object SaleRewardThanksViewModelDefinition : Function2<Scope, ParametersHolder, SaleRewardThanksViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SaleRewardThanksViewModel {
        // Fails with an exception from get if no ToolTutorialRepository is resolvable in this
        // scope.
        return SaleRewardThanksViewModel(
            toolTutorialRepository = scope.get<ToolTutorialRepository>()
        )
    }
}
