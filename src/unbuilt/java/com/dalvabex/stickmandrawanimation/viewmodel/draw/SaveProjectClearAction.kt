/*
 * Callable that stops save-state tracking, can empty the image list, and clears the undo and redo
 * lists when isIosUseCase is true.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

internal class SaveProjectClearAction(
    private val model: DrawViewModel,
    private val isClearImageList: Boolean
) : () -> Unit {
    override fun invoke() {
        model.onStopSaveState()
        if (isClearImageList) model.imageHelper.onClearImageList()
        if (model.isIosUseCase()) {
            model.data.mUndoList.clear()
            model.data.mRedoList.clear()
        }
    }
}
