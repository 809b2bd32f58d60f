/*
 * Adapts DrawEvent.onSendAdRewPaid, bound to one event, into a (String, Float) -> Unit callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DrawOnShowRewardPaid(event: DrawEvent) : FunctionReferenceImpl(2, event, DrawEvent::class.java, "onSendAdRewPaid", "onSendAdRewPaid(Ljava/lang/String;F)V", 0), (String, Float) -> Unit {
    /**
     * Each call relays both arguments unchanged to the stored event.
     */
    override fun invoke(p1: String, p2: Float) {
        (receiver as DrawEvent).onSendAdRewPaid(p1, p2)
    }
}
