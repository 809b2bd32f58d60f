/*
 * Declares one event callback, invoked when the user claims the reward.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframesthanks

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface NewFramesThanksEvent : BaseEvent {
    fun onClickGetReward()
}
