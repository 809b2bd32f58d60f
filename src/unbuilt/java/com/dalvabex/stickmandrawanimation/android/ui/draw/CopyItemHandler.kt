/*
 * Wraps DrawEvent.onCopyItem as an (Int) -> Unit callback that forwards the given position.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class CopyItemHandler(private val event: DrawEvent) : (Int) -> Unit {
    override fun invoke(position: Int) = event.onCopyItem(position)
}
