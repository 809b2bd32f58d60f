/*
 * Closed set of one-shot fps screen effects for ads, dialogs and back navigation; being sealed
 * lets a when over it be exhaustive.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.fps

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class FpsEffect : BaseEffect() {
    data object OnShowInterstitial : FpsEffect()
    data object OnShowSaleRewardDialog : FpsEffect()
    data object OnShowNewFramesThanksDialog : FpsEffect()
    /**
     * Default value of FpsData.screenAfterInterstitial.
     */
    data object OnPopBackStack : FpsEffect()
}
