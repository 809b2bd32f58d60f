/*
 * Koin definition that builds a PolicyViewModel from ads, settings and analytics dependencies
 * resolved out of the calling scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.policy.PolicyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as an object, so every registration shares this single stateless instance.
 */
internal object PolicyViewModelDefinition : Function2<Scope, ParametersHolder, PolicyViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): PolicyViewModel {
        // If any of the three types cannot be resolved, get throws and no view model is returned.
        return PolicyViewModel(
            adsRepository = scope.get<AdsRepository>(),
            settingsRepository = scope.get<SettingsRepository>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>()
        )
    }
}
