/*
 * Closed set of four one-off policy outcomes: show the start or sale screen, an interstitial, or
 * the sale reward dialog.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policy

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class PolicyEffect : BaseEffect() {
    data object ShowStartScreen : PolicyEffect()

    data object ShowSaleScreen : PolicyEffect()

    data object OnShowInterstitial : PolicyEffect()

    data object OnShowSaleRewardDialog : PolicyEffect()
}
