/*
 * Emits a redo effect carrying the image at the active frame, which must be a valid imageList
 * index.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

internal class RedoCanvasEmitter(private val viewModel: DrawViewModel, private val data: DrawData) {
    suspend fun emit() {
        viewModel._effect.emit(DrawEffect.OnRedoDrawCanvas(viewModel.imageHelper.imageList[data.activeFrame]))
    }
}
