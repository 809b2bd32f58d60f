/*
 * Lists the one-shot effects the policy-info screen can emit; since the class is sealed, a when
 * over PolicyInfoEffect can be exhaustive without an else branch.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class PolicyInfoEffect : BaseEffect() {
    data object OnPopBackStack: PolicyInfoEffect()
    data object OnShowSaleRewardDialog: PolicyInfoEffect()
    data object OnShowNewFramesThanksDialog: PolicyInfoEffect()
    data object ShowPolicyScreen : PolicyInfoEffect()
}
