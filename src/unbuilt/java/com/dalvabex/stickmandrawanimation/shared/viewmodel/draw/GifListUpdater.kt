package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif

/**
 * Suspend function object that passes each gif list to the receiver's updateGifList.
 */
private class GifListUpdater(
    private val receiver: DrawViewModel,
) : suspend (List<Gif>) -> Unit {

    override suspend fun invoke(list: List<Gif>) {
        receiver.updateGifList(list)
    }
}
