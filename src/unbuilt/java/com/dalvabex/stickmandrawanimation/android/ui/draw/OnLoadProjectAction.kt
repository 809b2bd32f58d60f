/*
 * Suspending action that runs loadProject with the frame count and frame folder from an
 * OnLoadProject effect.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.util.loadProject
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEffect
import kotlinx.coroutines.CoroutineScope

internal class OnLoadProjectAction(
    private val project: DrawEffect.OnLoadProject,
    private val fragment: DrawTrainingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the canvas view model's current undo list plus a fresh
        // OnLoadProjectUpdateUndoLambda as the callback.
        loadProject(
            project.frameCount, project.projectFolderFrame,
            fragment.canvasViewModel.data.mUndoList,
            OnLoadProjectUpdateUndoLambda(fragment)
        )
    }
}
