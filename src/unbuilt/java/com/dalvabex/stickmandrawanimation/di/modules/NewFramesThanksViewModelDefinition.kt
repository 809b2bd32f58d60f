/*
 * Supplies a NewFramesThanksViewModel built from the settings repository and the locked sticker
 * pack repository, both fetched from the Koin scope passed to invoke.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.viewmodel.newframesthanks.NewFramesThanksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's two-argument definition shape so that a module can register it directly.
 */
internal object NewFramesThanksViewModelDefinition : Function2<Scope, ParametersHolder, NewFramesThanksViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): NewFramesThanksViewModel {
        // Each lookup is by type alone, with no qualifier.
        return NewFramesThanksViewModel(
            settingsRepository = scope.get<SettingsRepository>(),
            lockStickersPackRepository = scope.get<LockStickersPackRepository>()
        )
    }
}
