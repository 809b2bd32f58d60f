/*
 * Routes each NewFramesEffect to DrawFragment.renderNewFramesEffect as a suspending function
 * object that callers invoke directly.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect

internal class NewFramesEffectRenderer(private val fragment: DrawFragment) :
    suspend (NewFramesEffect) -> Unit {
    override suspend fun invoke(effect: NewFramesEffect) = fragment.renderNewFramesEffect(effect)
}
