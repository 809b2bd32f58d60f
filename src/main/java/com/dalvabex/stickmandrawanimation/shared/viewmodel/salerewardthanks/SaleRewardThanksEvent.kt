/*
 * Declares the one call a listener can make to close the thanks screen.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.salerewardthanks

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface SaleRewardThanksEvent : BaseEvent {
    fun onCloseThanksScreen()
}
