/*
 * Declares the callbacks an FpsEvent implementation must provide; being sealed, implementations
 * must be in this module and package.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.fps

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

sealed interface FpsEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onBackPressed()
    fun onBackPressedWithSaveFps()
    /**
     * The parameter is an fps value, and this declaration enforces no range on it.
     */
    fun onChangeDelayAnimation(newFps: Int)
    fun onShowSaleRewardDialog()
}
