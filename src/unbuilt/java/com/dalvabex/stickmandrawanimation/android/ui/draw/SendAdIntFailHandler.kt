package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Forwards a placement string and an Int code to DrawEvent.onSendAdIntFail as a two-argument
 * callback.
 */
internal class SendAdIntFailHandler(private val event: DrawEvent) : (String, Int) -> Unit {
    override fun invoke(placement: String, code: Int) = event.onSendAdIntFail(placement, code)
}
