/*
 * Suspending function that forwards each DrawState it receives to the fragment's renderDrawState,
 * without filtering or caching.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawState

internal class ObserveDrawStateRenderer(
    private val fragment: DrawTrainingFragment,
) : suspend (DrawState) -> Unit {
    override suspend fun invoke(state: DrawState) {
        fragment.renderDrawState(state)
    }
}
