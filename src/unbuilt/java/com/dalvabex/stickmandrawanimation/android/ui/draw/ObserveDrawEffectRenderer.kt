/*
 * Suspending function that passes each DrawEffect it receives to the fragment's renderDrawEffect
 * and does nothing else.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect

internal class ObserveDrawEffectRenderer(
    private val fragment: DrawTrainingFragment,
) : suspend (DrawEffect) -> Unit {
    override suspend fun invoke(effect: DrawEffect) {
        fragment.renderDrawEffect(effect)
    }
}
