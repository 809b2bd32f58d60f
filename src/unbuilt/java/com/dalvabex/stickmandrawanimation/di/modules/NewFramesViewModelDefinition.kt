/*
 * Builds a NewFramesViewModel for Koin from the SettingsRepository found in the calling scope.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewFramesViewModelDefinition : Function2<Scope, ParametersHolder, NewFramesViewModel> {
  /**
   * The argument is positional, so SettingsRepository must stay the first constructor parameter;
   * injection parameters are ignored.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewFramesViewModel =
      NewFramesViewModel(scope.get(SettingsRepository::class,
      null, null))
}
