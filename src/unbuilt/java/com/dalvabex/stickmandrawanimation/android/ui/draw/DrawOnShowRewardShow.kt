/*
 * Adapts DrawEvent.onSendAdRewShow, bound to one event, into a single-String callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DrawOnShowRewardShow(event: DrawEvent) : FunctionReferenceImpl(1, event, DrawEvent::class.java, "onSendAdRewShow", "onSendAdRewShow(Ljava/lang/String;)V", 0), (String) -> Unit {
    /**
     * Each call forwards its one argument to the stored event.
     */
    override fun invoke(p1: String) {
        (receiver as DrawEvent).onSendAdRewShow(p1)
    }
}
