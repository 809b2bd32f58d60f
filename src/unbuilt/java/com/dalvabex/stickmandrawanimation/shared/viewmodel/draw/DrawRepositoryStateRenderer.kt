package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState

/**
 * Suspend function object that passes each DrawRepositoryState to the receiver's
 * renderDrawRepositoryState.
 */
private class DrawRepositoryStateRenderer(
    private val receiver: DrawViewModel,
) : suspend (DrawRepositoryState) -> Unit {

    override suspend fun invoke(state: DrawRepositoryState) {
        receiver.renderDrawRepositoryState(state)
    }
}
