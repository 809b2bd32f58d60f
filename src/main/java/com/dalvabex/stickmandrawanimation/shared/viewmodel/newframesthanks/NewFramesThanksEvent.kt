/*
 * Single action the thanks screen sends when the user claims the reward.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframesthanks

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface NewFramesThanksEvent : BaseEvent {
    fun onClickGetReward()
}
