/*
 * Creates a NeedOpenFramesViewModel from four dependencies held in the calling Koin scope:
 * analytics use cases plus the settings, ads and project repositories.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.needopenframes.NeedOpenFramesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This stateless singleton object can be handed to a module declaration as the factory for this
 * view model.
 */
internal object NeedOpenFramesViewModelDefinition : Function2<Scope, ParametersHolder, NeedOpenFramesViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): NeedOpenFramesViewModel {
        // Arguments are evaluated top to bottom, so if an earlier type has no definition, get
        // throws and the later lookups never run.
        return NeedOpenFramesViewModel(
            analyticsUseCases = scope.get<AnalyticsUseCases>(),
            settingsRepository = scope.get<SettingsRepository>(),
            adsRepository = scope.get<AdsRepository>(),
            projectRepository = scope.get<ProjectRepository>()
        )
    }
}
