package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEvent

/**
 * Bound to this event object, it forwards both arguments unchanged to onSendAdRewPaid.
 */
internal class RewardAdPaidFunction(
    backgroundChooseEvent: BackgroundChooseEvent
) : (String, Float) -> Unit by backgroundChooseEvent::onSendAdRewPaid
