/*
 * Defines the closed set of one-off effects for the crop screen, so a when over CropImageEffect
 * can be exhaustive without an else branch.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class CropImageEffect: BaseEffect() {
    data object OnShowInterstitial: CropImageEffect()
    data object OnShowNewFramesThanksDialog: CropImageEffect()
    data object OnShowSaleRewardDialog: CropImageEffect()
    /**
     * This object is the default of CropImageData.screenAfterInterstitial.
     */
    data object OnPopBackStack: CropImageEffect()
    data object OnPopBackStackApply: CropImageEffect()
}
