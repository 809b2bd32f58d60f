/*
 * Lists, as a sealed hierarchy, the one-off actions the start screen's view model can ask its view
 * to carry out: showing tooltips, menus, dialogs, ads or other screens, hiding menus, and saving a
 * background colour. Only two variants carry data; the rest are data objects with no payload.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect
import com.dalvabex.stickmandrawanimation.shared.model.TooltipButtonState

sealed class StartEffect: BaseEffect() {
    /**
     * All three fields have defaults, so this effect can be built with no arguments, and its
     * button state then starts as Opened.
     */
    data class OnShowLessonTooltip(
        val lesson: Project.Lesson = Project.Lesson(),
        val tooltipId: String = "",
        val tooltipButtonState: TooltipButtonState = TooltipButtonState.Opened
    ): StartEffect()
    /**
     * Unlike the tooltip effect, every field here is required, and as a data class it compares by
     * value.
     */
    data class SaveBackgroundColor(
        val colorBackground: Int,
        val width: Int,
        val height: Int,
        val backgroundPath: String,
        val pathFolderFrame: String,
    ): StartEffect()
    data object ShowSettingsMenu : StartEffect()
    data object ShowBillingDialog: StartEffect()
    data object ShowLevelMenu: StartEffect()
    data object OnShowDrawScreen: StartEffect()
    data object OnShowDeleteScreen: StartEffect()
    data object OnShowProjectSettingsScreen: StartEffect()
    data object OnShowShareScreen: StartEffect()
    data object OnShowShareVideoScreen: StartEffect()
    data object OnShowReward: StartEffect()
    data object OnShowInterstitial: StartEffect()
    data object OnShowSaleRewardDialog: StartEffect()
    data object OnShowRateDialog: StartEffect()
    data object OnShowNewFramesThanksDialog: StartEffect()
    data object HideLevelMenu: StartEffect()
    data object HideSettingsMenu: StartEffect()
    data object ShowPolicyInfoScreen: StartEffect()
    data object ShowNewProjectScreen: StartEffect()
}
