/*
 * Handles a tap on a gif: a locked gif stores a reward keyed "gif_" plus its id and then asks for
 * the reward screen, while an unlocked gif is selected.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.core.data.Gif
import com.dalvabex.stickmandrawanimation.model.DrawReward

internal class GifItemClick(
    private val gif: Gif,
    private val viewModel: DrawViewModel
) {

    suspend fun click() {
        if (gif.isLocked) {
            viewModel.data.drawReward = DrawReward.Gif("gif_" + gif.id, gif.id)
            viewModel._effect.emit(DrawEffect.OnShowReward)
        } else {
            viewModel.selectGif(gif.id)
        }
    }
}
