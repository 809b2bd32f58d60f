/*
 * One-shot effects a format screen acts on; every case is a data object with no payload, so equal
 * cases compare equal.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.format

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class FormatEffect : BaseEffect() {
    data object OnShowInterstitial : FormatEffect()
    data object OnPopBackStack : FormatEffect()
    data object OnShowNewFramesThanksDialog: FormatEffect()
    data object OnShowSaleRewardDialog: FormatEffect()
}
