/*
 * Creates a SaleRewardViewModel for Koin from four scope-resolved dependencies: ads, settings,
 * analytics and the tool tutorial repository, each looked up by class with no qualifier.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.salereward.SaleRewardViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaleRewardViewModelDefinition : Function2<Scope, ParametersHolder, SaleRewardViewModel> {
  /**
   * The parameters holder is not read. Named arguments keep each lookup matched to its parameter,
   * and a missing binding makes Koin throw before the view model is built.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaleRewardViewModel = SaleRewardViewModel(
      adsRepository = scope.get(AdsRepository::class,
      null, null), settingsRepository = scope.get(SettingsRepository::class,
      null, null), analyticsUseCases = scope.get(AnalyticsUseCases::class,
      null, null), toolTutorialRepository = scope.get(ToolTutorialRepository::class,
      null, null))
}
