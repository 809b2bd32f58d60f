package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEvent

/**
 * Bound to this event object, it forwards both arguments unchanged to onSendAdRewFail.
 */
internal class RewardAdFailFunction(
    backgroundChooseEvent: BackgroundChooseEvent
) : (String, Int) -> Unit by backgroundChooseEvent::onSendAdRewFail
