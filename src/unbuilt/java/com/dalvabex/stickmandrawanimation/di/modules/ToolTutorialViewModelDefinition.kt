/*
 * Creates a ToolTutorialViewModel from the tool tutorial repository, ads repository and analytics
 * use cases, all looked up by type in the invoking Koin scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.tooltutorial.ToolTutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the scope-and-parameters function Koin expects for a definition, so a module can use
 * it directly.
 */
internal object ToolTutorialViewModelDefinition : Function2<Scope, ParametersHolder, ToolTutorialViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ToolTutorialViewModel {
        // The three lookups run in the order written, and get throws on the first type the scope
        // cannot resolve.
        return ToolTutorialViewModel(
            toolTutorialRepository = scope.get<ToolTutorialRepository>(),
            adsRepository = scope.get<AdsRepository>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>()
        )
    }
}
