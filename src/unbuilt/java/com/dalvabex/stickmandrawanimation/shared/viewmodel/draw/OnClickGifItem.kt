package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.shared.model.DrawReward

private suspend fun DrawViewModel.onClickGifItem(gif: Gif) {
    // A locked gif stores a reward named "gif_<id>" (id 7 gives "gif_7") and asks for the reward.
    // An unlocked gif is selected.
    if (gif.isLocked) {
        data.drawReward = DrawReward.Gif(
            "gif_${gif.id}",
            gif.id,
        )
        _effect.emit(DrawEffect.OnShowReward)
    } else {
        selectGif(gif.id)
    }
}
