package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack

/**
 * Suspend function object that passes each sticker pack list to the receiver's
 * updateStickerPackList.
 */
private class StickerPackListUpdater(
    private val receiver: DrawViewModel,
) : suspend (List<StickerPack>) -> Unit {

    override suspend fun invoke(list: List<StickerPack>) {
        receiver.updateStickerPackList(list)
    }
}
