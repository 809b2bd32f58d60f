/*
 * Redraws one frame after an undo or redo step. The active frame goes back onto the drawing
 * canvas, and any other frame goes out as a small preview effect.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import android.graphics.Bitmap
import com.dalvabex.stickmandrawanimation.util.previewFolder
import kotlin.collections.getOrNull

internal suspend fun renderStepBack(
    currentFrame: Int,
    model: DrawViewModel
) {
    // Only the frame being edited is reloaded into the canvas; other indices just refresh their
    // preview.
    if (currentFrame == model.data.activeFrame) {
        val frame = model.imageHelper.imageList.getOrNull(model.data.activeFrame)
        if (frame != null) {
            model._effect.emit(
                DrawEffect.OnUndoDrawCanvas(
                    imageBitmap = frame
                )
            )
        }
    } else {
        // When the changed frame sits just before the active one, the onion position is reset to
        // the active frame.
        if (currentFrame == model.data.activeFrame - 1) {
            model.setOnionPosition(model.data.activeFrame)
        }
        // With getOrNull, an index past the list's end emits nothing.
        val frame = model.imageHelper.imageList.getOrNull(currentFrame)
        if (frame != null) {
            model._effect.emit(
                DrawEffect.OnSetOutsideGifFrame(
                    index = currentFrame,
                    frame = frame,
                    width = model.projectRepository.currentProject.width / 10,
                    height = model.projectRepository.currentProject.height / 10,
                    previewFolder = previewFolder(
                        model.projectRepository.currentProject.folder,
                        currentFrame
                    )
                )
            )
        }
    }
}
