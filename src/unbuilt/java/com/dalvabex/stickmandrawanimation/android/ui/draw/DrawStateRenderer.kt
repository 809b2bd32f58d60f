/*
 * Turns DrawFragment.renderDrawState into a suspending callback that hands each DrawState to the
 * fragment.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawState

internal class DrawStateRenderer(private val fragment: DrawFragment) : suspend (DrawState) -> Unit {
    override suspend fun invoke(state: DrawState) = fragment.renderDrawState(state)
}
