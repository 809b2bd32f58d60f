/*
 * Creates a NewStickersViewModel for Koin, resolving its five dependencies from the calling scope
 * by type, with no qualifier and no injection parameters, so each type needs an unqualified
 * binding in that scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.viewmodel.newstickers.NewStickersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewStickersViewModelDefinition : Function2<Scope, ParametersHolder, NewStickersViewModel> {
  /**
   * The parameters holder is unused. Named arguments keep each lookup matched to its parameter if
   * the constructor reorders them. Lookups run top to bottom, so the first unbound type stops
   * creation with a Koin error.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewStickersViewModel =
      NewStickersViewModel(adsRepository = scope.get(AdsRepository::class,
      null, null), lockStickersPackRepository = scope.get(LockStickersPackRepository::class,
      null, null), analyticsUseCases = scope.get(AnalyticsUseCases::class,
      null, null), settingsRepository = scope.get(SettingsRepository::class,
      null, null), toolTutorialRepository = scope.get(ToolTutorialRepository::class,
      null, null))
}
