/*
 * Turns the draw event handler into a one-argument function that passes each sticker straight to
 * onClickSticker.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class InitAdapterStickerReference(
    private val event: DrawEvent,
) : Function1<Sticker, Unit> {
    override fun invoke(sticker: Sticker) {
        event.onClickSticker(sticker)
    }
}
