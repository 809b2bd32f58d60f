/*
 * One-shot effect of the rating screen, whose only case opens the market.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.rating

import com.dalvabex.stickmandrawanimation.base.BaseEffect

sealed class RatingEffect : BaseEffect() {

    data object OnOpenMarket : RatingEffect()
}
