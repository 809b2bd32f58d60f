/*
 * Passes a gif list unchanged to the view model's updateGifList when invoked as a suspending
 * function.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.core.data.Gif

internal class GifListUpdater(private val viewModel: DrawViewModel) {

    suspend operator fun invoke(gifList: List<Gif>) {
        viewModel.updateGifList(gifList)
    }
}
