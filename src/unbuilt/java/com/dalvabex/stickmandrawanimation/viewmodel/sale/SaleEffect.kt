/*
 * Sealed set of three sale-screen effects: show an interstitial, show a reward dialog, or show the
 * start screen.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.sale

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class SaleEffect : BaseEffect() {
    data object OnShowInterstitial : SaleEffect()
    data object OnShowSaleRewardDialog : SaleEffect()
    data object ShowStartScreen : SaleEffect()
}
