/*
 * Hands a new undo list to the canvas view model, then stops the loading state and sets the frame
 * position through the draw view model.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.ui.draw.view.models.DrawObject

internal class OnLoadProjectUpdateUndoLambda(
    private val fragment: DrawTrainingFragment,
) : Function1<List<List<DrawObject>>, Unit> {

    override fun invoke(newUdoList: List<List<DrawObject>>) {
        fragment.canvasViewModel.event.updateUndoList(newUdoList)
        fragment.drawViewModel.event.onStopLoadingState()
        fragment.drawViewModel.event.setFramePosition()
    }
}
