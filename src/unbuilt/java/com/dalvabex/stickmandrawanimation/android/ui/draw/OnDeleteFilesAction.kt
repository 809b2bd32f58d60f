/*
 * Suspending action that deletes the files named by an OnDeleteFiles effect, one after another;
 * the same position keys both the frame folder and the preview folder, while positionJson keys
 * only the frame folder.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.android.util.deleteFile
import com.dalvabex.stickmandrawanimation.android.viewmodel.CanvasEffect
import kotlinx.coroutines.CoroutineScope

internal class OnDeleteFilesAction(
    private val files: CanvasEffect.OnDeleteFiles
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removes the frame image, its json data and its preview
        deleteFile(files.pathFrameFolder, files.position)
        deleteFile(files.pathFrameFolder, files.positionJson)
        deleteFile(files.previewFolder, files.position)
    }
}
