package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import kotlinx.coroutines.delay

private suspend fun DrawViewModel.observeAdsFreeEffect() {
    // Pauses half a second, then counts one interstitial before emitting the sale-reward dialog
    // effect.
    delay(500)
    adsRepository.interstitialCount++
    _effect.emit(DrawEffect.OnShowSaleRewardDialog)
}
