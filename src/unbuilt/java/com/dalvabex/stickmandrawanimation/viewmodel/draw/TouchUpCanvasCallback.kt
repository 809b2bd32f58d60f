package com.dalvabex.stickmandrawanimation.viewmodel.draw

/**
 * Callable that refreshes the undo and redo button state through the view model.
 */
internal class TouchUpCanvasCallback(
    private val viewModel: DrawViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateUndoRedoButtons()
    }
}
