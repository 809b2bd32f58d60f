/*
 * Adapts DrawEvent.onSendAdRewFail, bound to one event, into a (String, Int) -> Unit callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DrawOnShowRewardFail(event: DrawEvent) : FunctionReferenceImpl(2, event, DrawEvent::class.java, "onSendAdRewFail", "onSendAdRewFail(Ljava/lang/String;I)V", 0), (String, Int) -> Unit {
    /**
     * Each call passes both arguments straight to the stored event.
     */
    override fun invoke(p1: String, p2: Int) {
        (receiver as DrawEvent).onSendAdRewFail(p1, p2)
    }
}
