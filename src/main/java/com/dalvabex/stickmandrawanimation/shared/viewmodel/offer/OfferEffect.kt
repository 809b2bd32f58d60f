/*
 * One-shot offer screen effect; its only case leads to the start screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.offer

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

sealed class OfferEffect : BaseEffect() {
    data object ShowStartScreen : OfferEffect()
}
