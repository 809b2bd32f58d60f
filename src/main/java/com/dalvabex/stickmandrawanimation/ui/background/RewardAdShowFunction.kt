package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEvent

/**
 * Bound to this event object, it forwards the string unchanged to onSendAdRewShow.
 */
internal class RewardAdShowFunction(
    backgroundChooseEvent: BackgroundChooseEvent
) : (String) -> Unit by backgroundChooseEvent::onSendAdRewShow
