package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.model.StickerPack
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

/**
 * Forwards each StickerPack it receives to DrawEvent.onClickStickerPackItem, acting as a
 * (StickerPack) -> Unit callback.
 */
internal class StickerPackItemClickHandler(private val event: DrawEvent) : (StickerPack) -> Unit {
    override fun invoke(item: StickerPack) = event.onClickStickerPackItem(item)
}
