/*
 * Wraps the draw event handler as a one-argument function so each clicked sticker pack is
 * forwarded unchanged.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.model.StickerPack
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class InitAdapterStickerPackItemReference(
    private val event: DrawEvent,
) : Function1<StickerPack, Unit> {
    override fun invoke(pack: StickerPack) {
        event.onClickStickerPackItem(pack)
    }
}
