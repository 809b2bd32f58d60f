/*
 * Declares three one-off effects that carry no payload, each a singleton data object.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.fps

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * Sealed, so a when over these effects needs no else branch.
 */
sealed class FpsEffect : BaseEffect() {
    data object OnPopBackStack : FpsEffect()
    data object OnShowNewFramesThanksDialog : FpsEffect()
    data object OnShowSaleRewardDialog : FpsEffect()
}
