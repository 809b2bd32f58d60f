/*
 * Suspending function that hands each CanvasEffect it receives to the fragment's
 * renderCanvasEffect; it holds only the fragment.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect

internal class ObserveCanvasEffectRenderer(
    private val fragment: DrawTrainingFragment,
) : suspend (CanvasEffect) -> Unit {
    override suspend fun invoke(effect: CanvasEffect) {
        fragment.renderCanvasEffect(effect)
    }
}
