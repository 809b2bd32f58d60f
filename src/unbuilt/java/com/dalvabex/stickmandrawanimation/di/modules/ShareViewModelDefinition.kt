/*
 * Creates a ShareViewModel for Koin by resolving eight dependencies from the calling scope by
 * class, unqualified and without parameters. These include the storage, image helper, project and
 * tutorial repositories and IsIosUseCase. The object matches Koin's definition function type,
 * mapping Scope and ParametersHolder to an instance, so it can be registered directly.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.viewmodel.share.ShareViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareViewModelDefinition : Function2<Scope, ParametersHolder, ShareViewModel> {
  /**
   * Lookups run in the written order before the constructor is called, so the first unregistered
   * type aborts creation with a Koin error; injection parameters are ignored.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareViewModel = ShareViewModel(adsRepository
      = scope.get(AdsRepository::class, null, null),
      analyticsUseCases = scope.get(AnalyticsUseCases::class,
      null, null), storageRepository = scope.get(StorageRepository::class,
      null, null), imageHelper = scope.get(ImageHelper::class,
      null, null), settingsRepository = scope.get(SettingsRepository::class,
      null, null), projectRepository = scope.get(ProjectRepository::class,
      null, null), tutorialRepository = scope.get(TutorialRepository::class,
      null, null), isIosUseCase = scope.get(IsIosUseCase::class,
      null, null))
}
