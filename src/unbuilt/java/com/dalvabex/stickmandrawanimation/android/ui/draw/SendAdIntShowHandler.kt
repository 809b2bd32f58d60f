package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Passes a placement string to DrawEvent.onSendAdIntShow, acting as a (String) -> Unit callback.
 */
internal class SendAdIntShowHandler(private val event: DrawEvent) : (String) -> Unit {
    override fun invoke(placement: String) = event.onSendAdIntShow(placement)
}
