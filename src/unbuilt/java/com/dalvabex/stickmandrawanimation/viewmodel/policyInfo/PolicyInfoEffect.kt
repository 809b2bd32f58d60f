/*
 * Closed set of five screen effects, so a when over them needs no else branch; PolicyInfoData
 * stores one as screenAfterInterstitial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class PolicyInfoEffect: BaseEffect() {
    data object OnShowInterstitial: PolicyInfoEffect()
    data object ShowPolicyScreen: PolicyInfoEffect()
    data object OnShowSaleRewardDialog: PolicyInfoEffect()
    data object OnShowNewFramesThanksDialog: PolicyInfoEffect()
    data object OnPopBackStack: PolicyInfoEffect()
}
