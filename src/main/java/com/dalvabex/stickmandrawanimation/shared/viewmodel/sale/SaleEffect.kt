/*
 * Closed set of one-off sale-screen effects; because it is sealed, a when over them can be
 * exhaustive without else.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.sale

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class SaleEffect : BaseEffect() {
    data object ShowStartScreen    : SaleEffect()
    data object OnShowInterstitial : SaleEffect()
    data object OnShowSaleRewardDialog    : SaleEffect()
}
