/*
 * Creates a ProjectSettingsViewModel for Koin by resolving seven dependencies from the calling
 * scope by class, with no qualifier or parameters. These include the background and project
 * repositories and the storage and image helpers. Each invocation yields a fresh view model, while
 * the dependencies come as they are registered.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.projectsettings.ProjectSettingsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProjectSettingsViewModelDefinition : Function2<Scope, ParametersHolder, ProjectSettingsViewModel> {
  /**
   * Injection parameters are ignored, so per-call values passed at injection never reach the
   * constructor. Named arguments tie each lookup to its parameter regardless of constructor order.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProjectSettingsViewModel =
      ProjectSettingsViewModel(adsRepository = scope.get(AdsRepository::class,
      null, null), backgroundRepository = scope.get(BackgroundRepository::class,
      null, null), analyticsUseCases = scope.get(AnalyticsUseCases::class,
      null, null), storageRepository = scope.get(StorageRepository::class,
      null, null), imageHelper = scope.get(ImageHelper::class,
      null, null), settingsRepository = scope.get(SettingsRepository::class,
      null, null), projectRepository = scope.get(ProjectRepository::class,
      null, null))
}
