/*
 * One-shot crop effects as a sealed set of singleton objects, so a when over CropImageEffect can
 * cover every case without an else branch.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class CropImageEffect : BaseEffect() {

    data object OnShowNewFramesThanksDialog : CropImageEffect()

    data object OnShowSaleRewardDialog : CropImageEffect()

    data object OnPopBackStack : CropImageEffect()

    data object OnPopBackStackApply : CropImageEffect()
}
