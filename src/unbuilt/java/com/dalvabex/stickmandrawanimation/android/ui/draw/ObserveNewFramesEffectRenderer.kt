/*
 * Suspending function that forwards each NewFramesEffect it receives to the draw training
 * fragment's renderNewFramesEffect, unchanged and unfiltered.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.newframes.NewFramesEffect

internal class ObserveNewFramesEffectRenderer(
    private val fragment: DrawTrainingFragment,
) : suspend (NewFramesEffect) -> Unit {
    override suspend fun invoke(effect: NewFramesEffect) {
        fragment.renderNewFramesEffect(effect)
    }
}
