/*
 * Koin definition for SplashViewModel that pulls the ads and settings repositories from the scope
 * it is called with.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.viewmodel.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless object form of a definition lambda, so it can be reused across registrations.
 */
internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SplashViewModel {
        // Ads is resolved before settings, and the first lookup to fail stops construction.
        return SplashViewModel(
            adsRepository = scope.get<AdsRepository>(),
            settingsRepository = scope.get<SettingsRepository>()
        )
    }
}
