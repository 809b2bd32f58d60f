package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Forwards a Boolean scroll flag to DrawEvent.onSetIsScroll as a (Boolean) -> Unit callback.
 */
internal class SetIsScrollHandler(private val event: DrawEvent) : (Boolean) -> Unit {
    override fun invoke(isScroll: Boolean) = event.onSetIsScroll(isScroll)
}
