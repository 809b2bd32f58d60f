/*
 * Lists the four singleton effects the sale reward screen can emit; as data objects, each compares
 * equal only to itself and prints its own name.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class SaleRewardEffect : BaseEffect() {
    data object OnPopBackStack : SaleRewardEffect()
    data object OnShowReward : SaleRewardEffect()
    data object OnShowThanksDialog : SaleRewardEffect()
    data object OnShowInterstitial : SaleRewardEffect()
}
