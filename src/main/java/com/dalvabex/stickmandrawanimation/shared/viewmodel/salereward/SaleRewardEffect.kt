/*
 * One-shot actions the UI performs for the sale reward screen: navigate back, show either ad type,
 * or thank the user.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salereward

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class SaleRewardEffect: BaseEffect() {
    data object OnPopBackStack: SaleRewardEffect()
    data object OnShowReward: SaleRewardEffect()
    data object OnShowInterstitial: SaleRewardEffect()
    data object OnShowThanksDialog: SaleRewardEffect()
}
