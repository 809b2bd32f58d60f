/*
 * Turns DrawFragment.renderDrawEffect into a suspending callback that hands each DrawEffect to the
 * fragment.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect

internal class DrawEffectRenderer(private val fragment: DrawFragment) : suspend (DrawEffect) -> Unit {
    override suspend fun invoke(effect: DrawEffect) = fragment.renderDrawEffect(effect)
}
