/*
 * Saves a project through the context's saveProject helper. It passes the canvas view model's undo
 * list, the movie path and the GIF flag, with the draw view model's onStopSaveState as
 * onStopSaving.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.content.Context
import com.dalvabex.stickmandrawanimation.android.util.saveProject
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect

private suspend fun saveProjectWithUndo(context: Context, fragment: DrawTrainingFragment, project: DrawEffect.OnSaveProject, pathMovie: String) {

    val undoList = fragment.canvasViewModel.data.mUndoList

    context.saveProject(
        mUndoList = undoList,
        project = project.project,
        pathMovie = pathMovie,
        createGif = project.isCreateGif,
        onStopSaving = fragment.drawViewModel.event::onStopSaveState
    )
}
