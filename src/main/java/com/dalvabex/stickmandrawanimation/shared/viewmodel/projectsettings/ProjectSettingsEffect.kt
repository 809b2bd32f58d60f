/*
 * Lists the one-shot effects the project settings logic can send to its screen, each a data object
 * carrying no data.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * Being sealed, this set is closed, so a when over these effects needs no else branch.
 */
sealed class ProjectSettingsEffect : BaseEffect() {

    data object OnShowFpsScreen : ProjectSettingsEffect()

    data object OnShowNewFramesThanksDialog : ProjectSettingsEffect()

    data object OnShowBackgroundChooseScreen : ProjectSettingsEffect()

    data object OnPopBackStack : ProjectSettingsEffect()

    data object OnShowSaleRewardDialog : ProjectSettingsEffect()

    data object OnShowKeyboard : ProjectSettingsEffect()
}
