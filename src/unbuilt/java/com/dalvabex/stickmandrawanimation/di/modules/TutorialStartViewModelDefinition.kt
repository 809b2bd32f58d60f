/*
 * Supplies a TutorialStartViewModel built from the tutorial repository and analytics use cases,
 * both taken from the Koin scope passed to invoke.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.tutorialstart.TutorialStartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object with Koin's definition signature, ready to register as this view model's factory.
 */
internal object TutorialStartViewModelDefinition : Function2<Scope, ParametersHolder, TutorialStartViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): TutorialStartViewModel {
        // Each get throws if its type has no reachable definition, so no partial view model is
        // built.
        return TutorialStartViewModel(
            tutorialRepository = scope.get<TutorialRepository>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>()
        )
    }
}
