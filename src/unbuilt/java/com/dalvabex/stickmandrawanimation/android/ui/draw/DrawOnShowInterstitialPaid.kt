/*
 * Adapts DrawEvent.onSendAdIntPaid, bound to one event, into a (String, Float) -> Unit callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DrawOnShowInterstitialPaid(event: DrawEvent) : FunctionReferenceImpl(2, event, DrawEvent::class.java, "onSendAdIntPaid", "onSendAdIntPaid(Ljava/lang/String;F)V", 0), (String, Float) -> Unit {
    /**
     * Each call forwards both arguments unchanged to the stored event.
     */
    override fun invoke(p1: String, p2: Float) {
        (receiver as DrawEvent).onSendAdIntPaid(p1, p2)
    }
}
