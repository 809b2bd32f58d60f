/*
 * One-off rating screen effect, asking the UI to open the store.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.rating

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class RatingEffect : BaseEffect() {

    data object OnOpenMarket : RatingEffect()
}
