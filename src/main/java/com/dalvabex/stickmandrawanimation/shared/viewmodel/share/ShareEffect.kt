/*
 * Defines a closed set of effects: ten argument-free data objects and one data class that carries
 * share parameters.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.share

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * Because the class is sealed, a when over ShareEffect can be exhaustive without an else branch.
 */
sealed class ShareEffect : BaseEffect() {
    data object OnShowHomeScreen : ShareEffect()

    data object OnClearPlayer : ShareEffect()

    data object OnPlayVideo : ShareEffect()

    data object OnStopPlayVideo : ShareEffect()

    data object OnShowLevelDialog : ShareEffect()

    data object OnShowWantToChangeDialog : ShareEffect()

    data object OnShowLevelUpDialog : ShareEffect()

    data object OnShowWatermarkDialog : ShareEffect()

    data object OnShowSaleRewardDialog : ShareEffect()

    data object OnShowNewFramesThanksDialog : ShareEffect()

    /**
     * Every field has a default, so OnShareResult() alone gives name MyAnimation, the preset
     * hashtag, no background and socialMediaId -1.
     */
    data class OnShareResult(
        val name: String = "MyAnimation",
        val hashTag: String = "#StickmanDrawAnimation",
        val isWithBackground: Boolean = false,
        val socialMediaId: Int = -1,
    ) : ShareEffect()
}
