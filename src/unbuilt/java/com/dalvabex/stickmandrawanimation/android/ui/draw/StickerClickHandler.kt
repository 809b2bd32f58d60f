package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Forwards each Sticker it receives to DrawEvent.onClickSticker, acting as a (Sticker) -> Unit
 * callback.
 */
internal class StickerClickHandler(private val event: DrawEvent) : (Sticker) -> Unit {
    override fun invoke(item: Sticker) = event.onClickSticker(item)
}
