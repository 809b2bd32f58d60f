/*
 * Produces a RatingViewModel for Koin from the ads repository, analytics use cases and
 * IsIosUseCase, each taken from the scope handed to invoke.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.viewmodel.rating.RatingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 object, this can be given to a module as the view model's definition.
 */
internal object RatingViewModelDefinition : Function2<Scope, ParametersHolder, RatingViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): RatingViewModel {
        // A missing definition for any one of these types aborts construction with an exception
        // from get.
        return RatingViewModel(
            adsRepository = scope.get<AdsRepository>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>(),
            isIosUseCase = scope.get<IsIosUseCase>()
        )
    }
}
