/*
 * Sets onion-skin visibility for scrolling, then re-anchors the onion at the active frame.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun setIsScroll(isScroll: Boolean, model: DrawViewModel) {
    // Only when scrolling ends, a 100 ms pause runs before the onion reappears.
    if (!isScroll) delay(100)
    // The onion skin stays hidden while scrolling
    model._state.update { it.copy(isShowOnion = model.data.isShowOnion && !isScroll) }
    model.setOnionPosition(model.data.activeFrame)
}
