/*
 * Wires a PreviewTrainingViewModel with nine dependencies from the Koin scope. The first six are
 * the ads, draw settings, settings, project and storage repositories plus analytics use cases. The
 * last three are the IsIosUseCase, IsCurrentLessonBlackUseCase and UpdateLastColorsUseCase use
 * cases.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.viewmodel.previewtraining.PreviewTrainingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has Koin's definition signature, so a module can register it in place of an inline lambda.
 */
internal object PreviewTrainingViewModelDefinition : Function2<Scope, ParametersHolder, PreviewTrainingViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): PreviewTrainingViewModel {
        // Kotlin evaluates these named arguments in the order written, so resolution runs from the
        // ads repository down to UpdateLastColorsUseCase. The first type with no definition makes
        // get throw, and the remaining lookups are skipped. Adding a constructor parameter
        // therefore also requires a matching definition somewhere this scope can reach.
        return PreviewTrainingViewModel(
            adsRepository = scope.get<AdsRepository>(),
            drawSettingsRepository = scope.get<DrawSettingsRepository>(),
            analyticsUseCases = scope.get<AnalyticsUseCases>(),
            settingsRepository = scope.get<SettingsRepository>(),
            projectRepository = scope.get<ProjectRepository>(),
            storageRepository = scope.get<StorageRepository>(),

            isIosUseCase = scope.get<IsIosUseCase>(),
            isCurrentLessonBlackUseCase = scope.get<IsCurrentLessonBlackUseCase>(),
            updateLastColorsUseCase = scope.get<UpdateLastColorsUseCase>()
        )
    }
}
