package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun DrawViewModel.applyIsScroll(isScroll: Boolean) {
    if (!isScroll) {
        // When scrolling stops, wait 100 ms before the onion may show again.
        delay(100)
    }

    _state.update {
        it.copy(isShowOnion = data.isShowOnion && !isScroll)
    }
    setOnionPosition(drawRepository.getActiveFrame())
}
