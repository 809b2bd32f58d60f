package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEvent

/**
 * Bound to this event object, it forwards the string unchanged to onSendAdRewStart.
 */
internal class RewardAdStartFunction(
    backgroundChooseEvent: BackgroundChooseEvent
) : (String) -> Unit by backgroundChooseEvent::onSendAdRewStart
