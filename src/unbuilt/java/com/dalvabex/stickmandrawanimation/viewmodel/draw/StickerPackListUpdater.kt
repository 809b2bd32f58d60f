/*
 * Passes each sticker pack list unchanged to the view model's updateStickerPackList when invoked
 * as a suspending function.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.core.data.StickerPack

internal class StickerPackListUpdater(private val viewModel: DrawViewModel) {

    suspend operator fun invoke(packList: List<StickerPack>) {
        viewModel.updateStickerPackList(packList)
    }
}
